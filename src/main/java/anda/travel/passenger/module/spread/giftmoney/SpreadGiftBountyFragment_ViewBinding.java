/*
 * Connects SpreadGiftBountyFragment to its inflated layout. The constructor looks up each view by
 * id, casts it into the fragment's fields, and attaches a debouncing click listener to four
 * clickable views, each forwarding to onViewClicked. It keeps those four views so unbind can
 * detach their listeners; unbind nulls every field it set and can succeed only once.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpreadGiftBountyFragment_ViewBinding<T extends SpreadGiftBountyFragment> implements Unbinder {
  protected T target;

  private View viewWithdrawCash;

  private View viewToBalance;

  private View viewRebateDetail;

  private View viewExpendDetail;

  public SpreadGiftBountyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and the quoted text names the field in that error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAwardTotal = Utils.findRequiredViewAsType(source, R.id.tv_awardTotal, "field 'tvAwardTotal'", TextView.class);
    target.tvAwardWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_awardWithdraw, "field 'tvAwardWithdraw'", TextView.class);
    target.tvAwardTransfer = Utils.findRequiredViewAsType(source, R.id.tv_awardTransfer, "field 'tvAwardTransfer'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The withdraw-cash view is both a field and a click target, so it is found once, then cast,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btn_withdraw_cash' and method 'onViewClicked'");
    target.btn_withdraw_cash = Utils.castView(view, R.id.btn_withdraw_cash, "field 'btn_withdraw_cash'", TextView.class);
    viewWithdrawCash = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_balance, "method 'onViewClicked'");
    viewToBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate_detail, "method 'onViewClicked'");
    viewRebateDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expend_detail, "method 'onViewClicked'");
    viewExpendDetail = view;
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
    // target is cleared at the end, so a second unbind throws here instead of calling
    // setOnClickListener on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvAwardTotal = null;
    target.tvAwardWithdraw = null;
    target.tvAwardTransfer = null;
    target.tvRemark = null;
    target.btn_withdraw_cash = null;

    viewWithdrawCash.setOnClickListener(null);
    viewWithdrawCash = null;
    viewToBalance.setOnClickListener(null);
    viewToBalance = null;
    viewRebateDetail.setOnClickListener(null);
    viewRebateDetail = null;
    viewExpendDetail.setOnClickListener(null);
    viewExpendDetail = null;

    this.target = null;
  }
}
