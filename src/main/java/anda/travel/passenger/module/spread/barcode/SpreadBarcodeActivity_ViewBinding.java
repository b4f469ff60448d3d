/*
 * Connects SpreadBarcodeActivity to its layout. It finds the barcode and close views in source,
 * stores them in the activity's fields, and routes clicks on close and save to onViewClicked
 * through debouncing listeners. unbind undoes this once: it clears the fields and listeners and
 * drops the target, so a second call throws.
 */
package anda.travel.passenger.module.spread.barcode;

import anda.travel.passenger.R;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpreadBarcodeActivity_ViewBinding<T extends SpreadBarcodeActivity>
    implements Unbinder {
  protected T target;

  private View ivCloseView;
  private View btnSaveView;

  public SpreadBarcodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from the layout, and the quoted text
    // names what needed it.
    target.ivBarcode =
        Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The raw views are kept so unbind can detach their listeners.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBarcode = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;


    this.target = null;
  }
}
