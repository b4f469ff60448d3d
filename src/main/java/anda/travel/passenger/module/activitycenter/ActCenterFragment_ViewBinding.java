/*
 * ButterKnife binding. The constructor looks up the list and the empty view in the inflated source
 * and assigns them to the fragment. unbind clears both fields so the fragment no longer holds the
 * views.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ActCenterFragment's list and empty view.
 */
public class ActCenterFragment_ViewBinding<T extends ActCenterFragment> implements Unbinder {
    protected T target;

    public ActCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the field in its message.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.llEmpty = null;

        this.target = null;
    }
}
