/*
 * ButterKnife view binding for SelectBankActivity: the constructor finds the recycler_view view in
 * the source view and stores it in mRecyclerView, and unbind clears it again. ButterKnife.bind
 * creates the binding; unbind may be called only once.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectBankActivity_ViewBinding<T extends SelectBankActivity> implements Unbinder {
  protected T target;

  public SelectBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view must exist and be a RecyclerView; if it is missing or of another type, this throws
    // and names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
