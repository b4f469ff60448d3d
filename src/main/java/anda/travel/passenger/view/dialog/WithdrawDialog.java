/*
 * Shows the amount that may be moved and the fee, and prefills the input with the full amount. On
 * confirm, the input is parsed as a BigDecimal and checked to be positive and not above the
 * available amount; only then does the dialog close and pass the amount on as plain text.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Moves reward money into the balance: shows how much may be moved and the fee, and asks how much
 * to move (all of it unless changed).
 */
public class WithdrawDialog extends ButtonDialog {

    public interface OnConfirmListener {
        /**
         * @param money the amount to move, in yuan
         */
        void onConfirm(String money);
    }

    public WithdrawDialog(Context context, WithdrawEntity withdraw, OnConfirmListener listener) {
        super(context, R.layout.dialog_withdraw);
        // A null entity shows zero available and zero fee.
        double available = withdraw == null ? 0 : withdraw.getCanCashAmount();
        double fee = withdraw == null ? 0 : withdraw.getCashFee();
        ((TextView) findView(R.id.tv_withdraw_amount)).setText(
                context.getString(R.string.withdraw_dialog_amount, MoneyUtils.formatMoney(available)));
        TextView feeView = (TextView) findView(R.id.tv_withdraw_fee);
        feeView.setText(context.getString(R.string.withdraw_dialog_fee, MoneyUtils.formatMoney(fee)));
        // The fee line shows only when the fee is above zero.
        feeView.setVisibility(fee > 0 ? View.VISIBLE : View.GONE);
        EditText moneyView = (EditText) findView(R.id.et_withdraw_money);
        moneyView.setText(MoneyUtils.formatMoney(available));
        // Puts the cursor after the prefilled amount, so editing starts at the end.
        moneyView.setSelection(moneyView.length());
        setConfirmListener(dialog -> confirm(moneyView.getText().toString().trim(), available, listener));
    }

    private void confirm(String input, double available, OnConfirmListener listener) {
        BigDecimal money;
        try {
            money = new BigDecimal(input);
        } catch (NumberFormatException e) {
            ToastUtils.getInstance().show("请输入转入金额");
            return;
        }
        if (money.signum() <= 0) {
            ToastUtils.getInstance().show("转入金额须大于0");
            return;
        }
        // compareTo ignores scale. With 12.5 available, "12.50" is accepted, but "12.51" is
        // rejected.
        if (money.compareTo(BigDecimal.valueOf(available)) > 0) {
            ToastUtils.getInstance().show("转入金额不能超过可转入金额");
            return;
        }
        dismiss();
        // toPlainString never uses exponent notation, so an input of "1E+1" is passed on as "10".
        listener.onConfirm(money.toPlainString());
    }
}
