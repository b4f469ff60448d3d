/*
 * Connects BaseRecyclerAdapter's convert callback to an onBind that also receives the holder's
 * view type, so subclasses with several row layouts can branch on it.
 */
package anda.travel.view.refreshview;

import android.content.Context;
import android.support.annotation.LayoutRes;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * The adapter of an ExRefreshView's list: pages are set with setAll and added with addAll.
 */
public abstract class RefreshAdapter<T> extends BaseRecyclerAdapter<T> {

    public RefreshAdapter(Context context, List<T> data, @LayoutRes int layoutRes) {
        super(context, data, layoutRes);
    }

    public abstract void onBind(BaseViewHolder holder, int position, int viewType, T item);

    @Override
    public void convert(BaseViewHolder holder, int layoutResId, int position, T item) {
        // The layoutResId from convert is dropped; the view type comes from the holder instead.
        onBind(holder, position, holder.getItemViewType(), item);
    }
}
