/*
 * Connects SpreadGiftActivity's layout to its fields and click handler. The constructor looks up
 * the head view and the bottom bar, and routes clicks on both spread buttons to onViewClicked.
 * unbind reverses all of it. A layout missing any of these ids throws at bind time rather than
 * later.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpreadGiftActivity_ViewBinding<T extends SpreadGiftActivity> implements Unbinder {
  protected T target;

  private View viewSpreadBarcode;

  private View viewSpreadNow;

  public SpreadGiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_spread_barcode, "method 'onViewClicked'");
    viewSpreadBarcode = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which then
    // tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spread_now, "method 'onViewClicked'");
    viewSpreadNow = view;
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
    // A second unbind throws; the activity calls unbind once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_view = null;
    target.ll_bottom = null;

    // The listeners are cleared so the buttons stop holding a reference to the activity.
    viewSpreadBarcode.setOnClickListener(null);
    viewSpreadBarcode = null;
    viewSpreadNow.setOnClickListener(null);
    viewSpreadNow = null;

    this.target = null;
  }
}
