/*
 * Binds PCouponActivity's views. The constructor finds the title, the list and two clickable views
 * in the source view, stores them in the target's fields, and attaches debouncing click listeners
 * that pass the tapped view to onViewClicked. unbind reverses all of this and works once per
 * binding.
 */
package anda.travel.passenger.module.promotion.coupon;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PCouponActivity_ViewBinding<T extends PCouponActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can clear their listeners; the title and list views
   * need no listener.
   */
  private View tvToMoreCouponView;
  private View ivCloseView;

  public PCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_more_coupon, "field 'tvToMoreCoupon' and method 'onViewClicked'");
    target.tvToMoreCoupon = Utils.castView(view, R.id.tv_to_more_coupon, "field 'tvToMoreCoupon'", TextView.class);
    tvToMoreCouponView = view;
    // The tapped view p0 is passed through, because onViewClicked chooses its action by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponTitle = null;
    target.rvCoupon = null;
    target.tvToMoreCoupon = null;
    target.ivClose = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    tvToMoreCouponView.setOnClickListener(null);
    tvToMoreCouponView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
