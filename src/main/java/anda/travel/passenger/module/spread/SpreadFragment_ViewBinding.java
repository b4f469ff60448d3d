/*
 * Connects the three referral buttons in SpreadFragment's layout to onViewClicked and releases
 * them again. The constructor looks up each view, fails if one is missing, and sets a debouncing
 * listener that forwards the clicked view. unbind clears those listeners and the stored
 * references.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpreadFragment_ViewBinding<T extends SpreadFragment> implements Unbinder {
  protected T target;

  private View driverView;
  private View passView;
  private View moneyView;

  public SpreadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_spread_driver, "method 'onViewClicked'");
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spread_pass, "method 'onViewClicked'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spread_money, "method 'onViewClicked'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    driverView.setOnClickListener(null);
    driverView = null;
    passView.setOnClickListener(null);
    passView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;

    this.target = null;
  }
}
