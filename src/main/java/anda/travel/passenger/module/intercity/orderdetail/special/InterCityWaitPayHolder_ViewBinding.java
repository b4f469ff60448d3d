/*
 * Butter Knife binding for the wait-pay panel. The constructor finds eleven views in the source
 * root, assigns them to the holder's fields, and wires the location, cancel and confirm views to
 * the holder's single onViewClicked. The three clickable views are also kept here so that unbind
 * can remove their listeners. unbind then nulls every field, leaving the holder with no views, and
 * a second call throws.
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
 * Binds the wait-pay panel's views and its location, pay and cancel clicks.
 */
public class InterCityWaitPayHolder_ViewBinding<T extends InterCityWaitPayHolder> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can still reach the clickable views after the holder's fields are
     * cleared.
     */
    private View viewImgLocation;
    private View viewTvConfirm;
    private View viewTvCancel;

    public InterCityWaitPayHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvOrderTips'", TextView.class);
        // findRequiredView throws if the id is missing, and castView throws if the view is not an
        // ImageView. Both messages name the field.
        view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
        target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
        viewImgLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_time, "field 'tvUseCarTime'", TextView.class);
        target.tvUseCarType = Utils.findRequiredViewAsType(source, R.id.tv_use_car_type, "field 'tvUseCarType'", TextView.class);
        // The field name and the id differ here: tvCarModel reads the tv_seats view, so renaming
        // either side means updating the other to match.
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvCarModel'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvReckonMoney = Utils.findRequiredViewAsType(source, R.id.tv_reckon_money, "field 'tvReckonMoney'", TextView.class);
        // Likewise, tvCouponTip is the tv_recharge view, which is separate from tvRechargeTip on
        // tv_recharge_tip.
        target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvCouponTip'", TextView.class);
        target.tvRechargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'tvRechargeTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // DebouncingOnClickListener suppresses a quick repeat click, so a double tap on cancel or
        // confirm does not reach onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvOrderTips = null;
        target.imgLocation = null;
        target.tvUseCarTime = null;
        target.tvUseCarType = null;
        target.tvCarModel = null;
        target.tvPerson = null;
        target.tvReckonMoney = null;
        target.tvCouponTip = null;
        target.tvRechargeTip = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Each listener is cleared before its reference is dropped, so the views stop holding the
        // anonymous listeners, and through them the target.
        viewImgLocation.setOnClickListener(null);
        viewImgLocation = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        this.target = null;
    }
}
