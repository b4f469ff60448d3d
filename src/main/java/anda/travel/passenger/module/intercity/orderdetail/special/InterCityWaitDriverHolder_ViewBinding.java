/*
 * Butter Knife binding for the wait-for-driver panel. The constructor finds the tip text, the
 * location icon and the cancel button in the given root view, stores them on the holder, and sends
 * both clicks to the holder's onViewClicked. unbind reverses all of this and may run only once.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the wait-for-driver panel's views and its location and cancel clicks.
 */
public class InterCityWaitDriverHolder_ViewBinding<T extends InterCityWaitDriverHolder> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listener, because the anonymous listener holds a
     * reference to target.
     */
    private View viewImgLocation;
    private View viewTvCancelOrder;

    public InterCityWaitDriverHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The findRequired methods throw if the layout has no view with this id, and the message
        // names the field.
        target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvOrderTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
        target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
        viewImgLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCancel is bound from tv_cancel_order. One onViewClicked receives both clicks, so it
        // has to tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancel'", TextView.class);
        viewTvCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvOrderTips = null;
        target.imgLocation = null;
        target.tvCancel = null;

        viewImgLocation.setOnClickListener(null);
        viewImgLocation = null;
        viewTvCancelOrder.setOnClickListener(null);
        viewTvCancelOrder = null;
        this.target = null;
    }
}
