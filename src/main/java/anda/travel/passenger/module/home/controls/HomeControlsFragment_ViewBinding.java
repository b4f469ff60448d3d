package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.DragImageView;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds HomeControlsFragment's views and its title-bar and cancel clicks.
 */
public class HomeControlsFragment_ViewBinding<T extends HomeControlsFragment> implements Unbinder {
    protected T target;
    private View viewHeadLeft;
    private View viewHeadRight;
    private View viewWaitingCancel;

    public HomeControlsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxHeadTitle = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'mTxHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
        viewHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
        target.mIvDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'mIvDrag'", DragImageView.class);
        target.mTvHomeADTop = Utils.findRequiredViewAsType(source, R.id.tv_home_ad_top, "field 'mTvHomeADTop'", TextView.class);
        target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
        target.mLlWaitingOrder = Utils.findRequiredView(source, R.id.ll_waiting_order, "field 'mLlWaitingOrder'");
        target.mTvWaitingRoute = Utils.findRequiredViewAsType(source, R.id.tv_waiting_route, "field 'mTvWaitingRoute'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_waiting_cancel, "method 'onClick'");
        viewWaitingCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mIvHeadLeft = null;
        target.mTxHeadTitle = null;
        target.mIvHeadRight = null;
        target.mTlCarTypes = null;
        target.mIvDrag = null;
        target.mTvHomeADTop = null;
        target.mTvHomeNetworkErrorTip = null;
        target.mLlWaitingOrder = null;
        target.mTvWaitingRoute = null;

        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewHeadRight.setOnClickListener(null);
        viewHeadRight = null;
        viewWaitingCancel.setOnClickListener(null);
        viewWaitingCancel = null;
        this.target = null;
    }
}
