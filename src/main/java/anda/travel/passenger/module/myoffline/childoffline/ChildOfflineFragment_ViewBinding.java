/*
 * Connects ChildOfflineFragment's header, level text and refresh list to their layout views, and
 * clears those fields again on unbind.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ChildOfflineFragment's title bar, level count and list.
 */
public class ChildOfflineFragment_ViewBinding<T extends ChildOfflineFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws when the id is absent from source or the view has another type, so
     * binding fails at once instead of leaving a field null.
     */
    public ChildOfflineFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", ExRefreshView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;
        target.mTvLevel = null;
        target.rvList = null;

        this.target = null;
    }
}
