/*
 * Shows the items of data in rows inflated from layoutRes, with at most one header view at adapter
 * position 0 that is never bound. Subclasses fill each row in convert. onBindViewHolder shifts the
 * adapter position by the header count before indexing data, so convert and the click listener see
 * indexes that start at 0 in data. The list is held and not copied: setAll and addAll change it in
 * place, and a change made to it elsewhere shows only after refresh.
 */
package anda.travel.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anda.travel.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * A list of rows of one layout, with an optional header above them. A click listener is set
 * either for the whole row or for one view of it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Negative, so it cannot clash with the row type 0. onCreateViewHolder uses it to return the
     * header view instead of inflating a row.
     */
    private static final int TYPE_HEADER = -1;

    protected Context context;
    protected List<T> data;
    private final int layoutRes;
    private View header;
    /**
     * View.NO_ID means the whole row takes the click. Any other id names one child view of the
     * row.
     */
    private int clickViewId = View.NO_ID;
    private OnItemClickListener<T> listener;

    public BaseRecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    /**
     * layoutResId is always the adapter's layoutRes, and position is the index into data, already
     * shifted past the header.
     */
    public abstract void convert(BaseViewHolder holder, int layoutResId, int position, T item);

    public Context getContext() {
        return context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        setOnItemClickListener(View.NO_ID, listener);
    }

    public void setOnItemClickListener(@IdRes int clickViewId, OnItemClickListener<T> listener) {
        this.clickViewId = clickViewId;
        this.listener = listener;
    }

    /**
     * Clears the held list and then refills it, so items must not be that same list, or it ends up
     * empty.
     */
    public void setAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header is set. Every other position
        // is row type 0.
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        // Example: a header and 5 items give a count of 6.
        return headerCount() + data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same header View object is handed to every header holder created.
            return new BaseViewHolder(header);
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int adapterPosition) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        // Example: with a header, adapter position 3 is data index 2; without one it stays 3.
        int position = adapterPosition - headerCount();
        T item = data.get(position);
        convert(holder, layoutRes, position, item);
        // With a clickViewId set, the row must contain a view with that id, or getView gives null
        // and setOnClickListener throws.
        View clickView = clickViewId == View.NO_ID ? holder.itemView : holder.getView(clickViewId);
        // The listener field is read at click time, so a listener set after binding still gets the
        // click. position and item are fixed when the row is bound.
        clickView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(position, view, item);
            }
        });
    }
}
