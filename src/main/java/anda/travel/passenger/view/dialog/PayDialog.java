/*
 * Payment dialog. It lists the pay types as radio buttons, works out the amount due, and shows a
 * password field only while the balance type is checked. On confirm it checks that a type is
 * chosen and, for the balance, that the password is complete, then closes and reports to the
 * listener. showPayResult reuses the same dialog to show the outcome.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays an order: shows what is due, lets the passenger pick a pay type and, for the balance, asks
 * for the pay password.
 */
public class PayDialog extends ButtonDialog {

    private static final String BALANCE = "余额";
    private static final int PASSWORD_LENGTH = 6;

    public interface OnPayListener {
        /**
         * @param pwd     the pay password, empty unless the balance pays
         * @param payCode the chosen pay type
         * @param money   the amount due
         */
        void onPay(String pwd, String payCode, double money);
    }

    /**
     * A private copy, so the indexes kept in the radio buttons' tags stay valid even if the caller
     * changes its own list.
     */
    private final List<PayTypeEntity> payTypes = new ArrayList<>();
    private final double money;
    private final RadioGroup payTypeGroup;
    private final EditText passwordView;

    public PayDialog(Context context, OrderVO order, List<PayTypeEntity> payTypes, OnPayListener listener) {
        super(context, R.layout.dialog_pay);
        this.payTypes.addAll(payTypes);
        // Total fare minus discount, never below zero. For example, 30 and 5 give 25, while 30 and
        // 35 give 0.
        money = Math.max(order.getTotalFare() - order.getDiscountMoney(), 0);
        ((TextView) findView(R.id.tv_pay_money)).setText(
                context.getString(R.string.pay_dialog_money, MoneyUtils.formatMoney(money)));
        payTypeGroup = (RadioGroup) findView(R.id.rg_pay_types);
        passwordView = (EditText) findView(R.id.et_pay_password);
        // Every change of the checked button, including the automatic first check, shows or hides
        // the password field.
        payTypeGroup.setOnCheckedChangeListener((group, checkedId) -> showPasswordIfBalance());
        showPayTypes(false);
        // The dialog is not closed here; pay decides whether to dismiss.
        setConfirmListener(dialog -> pay(listener));
    }

    /**
     * Offers the balance alone.
     */
    public PayDialog setBalanceOnly(boolean balanceOnly) {
        showPayTypes(balanceOnly);
        return this;
    }

    /**
     * Replaces the pay form with the payment's outcome; the confirm button then closes the dialog.
     */
    public void showPayResult(String title, String message) {
        ((TextView) findView(R.id.dialog_title)).setText(title);
        TextView resultView = (TextView) findView(R.id.tv_pay_result);
        resultView.setText(message);
        resultView.setVisibility(View.VISIBLE);
        findView(R.id.ll_pay_form).setVisibility(View.GONE);
        findView(R.id.dialog_cancel).setVisibility(View.GONE);
        setConfirmText(dialog.getContext().getString(R.string.pay_dialog_done));
        // From now on confirm only closes the dialog, and the pay listener is no longer called.
        setConfirmListener(ButtonDialog::close);
        if (!isShowing()) {
            show();
        }
    }

    private void showPayTypes(boolean balanceOnly) {
        // Clears the check before removing the buttons, so no stale checked id survives a rebuild.
        payTypeGroup.clearCheck();
        payTypeGroup.removeAllViews();
        for (int i = 0; i < payTypes.size(); i++) {
            String name = payTypes.get(i).getName();
            if (balanceOnly && !BALANCE.equals(name)) {
                continue;
            }
            RadioButton button = new RadioButton(dialog.getContext());
            // Each button needs a unique id, because the group checks and looks up buttons by id.
            button.setId(View.generateViewId());
            // The tag stores the index into payTypes, not the position in the group, because
            // balanceOnly can skip entries.
            button.setTag(i);
            button.setText(name);
            payTypeGroup.addView(button);
            // The first button added becomes the checked one, so a non-empty list always starts
            // with a selection.
            if (payTypeGroup.getCheckedRadioButtonId() == View.NO_ID) {
                payTypeGroup.check(button.getId());
            }
        }
        // Runs even when no button was added, so an empty list hides the password field.
        showPasswordIfBalance();
    }

    private PayTypeEntity checkedPayType() {
        View checked = payTypeGroup.findViewById(payTypeGroup.getCheckedRadioButtonId());
        return checked == null ? null : payTypes.get((Integer) checked.getTag());
    }

    private void showPasswordIfBalance() {
        PayTypeEntity payType = checkedPayType();
        // The balance is recognised only by its name matching the BALANCE text.
        boolean balance = payType != null && BALANCE.equals(payType.getName());
        passwordView.setVisibility(balance ? View.VISIBLE : View.GONE);
    }

    private void pay(OnPayListener listener) {
        PayTypeEntity payType = checkedPayType();
        if (payType == null) {
            ToastUtils.getInstance().show("请选择支付方式");
            return;
        }
        String pwd = "";
        if (BALANCE.equals(payType.getName())) {
            pwd = passwordView.getText().toString();
            // Only the length is checked here, so any six characters pass.
            if (pwd.length() != PASSWORD_LENGTH) {
                ToastUtils.getInstance().show("请输入6位支付密码");
                return;
            }
        }
        // Dismisses before calling back, and hands over the amount computed in the constructor.
        dismiss();
        listener.onPay(pwd, payType.getName(), money);
    }
}
