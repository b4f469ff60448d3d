/*
 * Binds BarcodeActivity's views. The constructor finds three required views in the source view,
 * casts them and stores them in the target's fields. It sends clicks on the close view to
 * onViewClicked through a debouncing listener. unbind nulls those fields, removes the listener and
 * may run only once.
 */
package anda.travel.passenger.module.promotion.barcode;

import anda.travel.passenger.R;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarcodeActivity_ViewBinding<T extends BarcodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View closeView;

  public BarcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", AppCompatImageView.class);
    View view;
    // The description text goes into the error that is thrown if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBarcode = Utils.findRequiredViewAsType(source, R.id.rl_barcode, "field 'rlBarcode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBarcode = null;
    target.ivClose = null;
    target.rlBarcode = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
