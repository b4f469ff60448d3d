/*
 * Connects WithdrawalActivity's annotated fields and handlers to the views of the given layout
 * root. The constructor finds each view by id, casts it to the field's type and stores it on the
 * target. Views with a click handler get a DebouncingOnClickListener that forwards to
 * target.onClick, and the amount field gets a TextWatcher that forwards only onTextChanged. Every
 * view that receives a listener is also kept here so that unbind can detach it. unbind clears the
 * target's fields, then the listeners, then the target itself, so a second call fails.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * References kept only so that unbind can remove the listeners attached in the constructor.
   */
  private View cardView;
  private View weixinView;
  private View zhifubaoView;
  private View canBeWithdrawalAmountView;
  private View submitButtonView;
  private View moneyView;
  private TextWatcher moneyTextWatcher;
  private View bankView;
  private View bankCityView;
  private View verifyButtonView;

  /**
   * Each lookup fails with an exception if the id is missing from the layout. The description
   * strings name the field and method so that such an error message points to the right
   * declaration.
   */
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    View view;
    // The view is fetched once as a plain View so the same reference can be cast into the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard' and method 'onClick'");
    target.mRlWithdrawalToTheCard = Utils.castView(view, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard'", TextView.class);
    cardView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which hands the
    // view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin' and method 'onClick'");
    target.mRlWithdrawalToTheWeixin = Utils.castView(view, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin'", TextView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao' and method 'onClick'");
    target.mRlWithdrawalToTheZhifubao = Utils.castView(view, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao'", TextView.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's clicks are forwarded like the others, but the activity's switch has no case for
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount' and method 'onClick'");
    target.tv_can_be_withdrawal_amount = Utils.castView(view, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount'", TextView.class);
    canBeWithdrawalAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_the_actual_to_account = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'tv_the_actual_to_account'", TextView.class);
    target.et_account_name = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'et_account_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_withdrawal_account = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'et_withdrawal_account'", EditText.class);
    // The amount field is the only view bound to onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'et_withdrawal_money' and method 'onTextChanged'");
    target.et_withdrawal_money = Utils.castView(view, R.id.et_withdrawal_money, "field 'et_withdrawal_money'", EditText.class);
    moneyView = view;
    // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
    // callbacks do nothing here.
    moneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moneyTextWatcher);
    target.tv_pass_phone = Utils.findRequiredViewAsType(source, R.id.tv_pass_phone, "field 'tv_pass_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onClick'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_city, "field 'mTvBankCity' and method 'onClick'");
    target.mTvBankCity = Utils.castView(view, R.id.tv_bank_city, "field 'mTvBankCity'", TextView.class);
    bankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are only looked up and receive no listeners, so unbind only nulls them.
    target.mEtBankDetail = Utils.findRequiredViewAsType(source, R.id.et_bank_detail, "field 'mEtBankDetail'", EditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
    target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verify_num = Utils.findRequiredViewAsType(source, R.id.et_verify_num, "field 'et_verify_num'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so repeat calls throw instead of dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_view = null;
    target.mRlWithdrawalToTheCard = null;
    target.mRlWithdrawalToTheWeixin = null;
    target.mRlWithdrawalToTheZhifubao = null;
    target.tv_can_be_withdrawal_amount = null;
    target.tv_the_actual_to_account = null;
    target.et_account_name = null;
    target.btn_withdrawal = null;
    target.et_withdrawal_account = null;
    target.et_withdrawal_money = null;
    target.tv_pass_phone = null;
    target.mTvBank = null;
    target.mTvBankCity = null;
    target.mEtBankDetail = null;
    target.mTvNotice = null;
    target.mTxLoginVerifyBtn = null;
    target.et_verify_num = null;

    // Removing the anonymous listeners drops their references to the target, so the views no
    // longer keep the activity reachable.
    cardView.setOnClickListener(null);
    cardView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    canBeWithdrawalAmountView.setOnClickListener(null);
    canBeWithdrawalAmountView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((TextView) moneyView).removeTextChangedListener(moneyTextWatcher);
    // The watcher is removed through the kept moneyView reference, so that reference must still be
    // set when this runs; it is cleared only afterwards.
    moneyTextWatcher = null;
    moneyView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    bankCityView.setOnClickListener(null);
    bankCityView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;

    this.target = null;
  }
}
