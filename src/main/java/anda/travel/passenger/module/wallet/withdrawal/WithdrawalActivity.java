/*
 * Runs the withdrawal form: the user picks a payout channel (bank card, or one of two channels
 * that charge no fee), enters payee name, account, amount and verification code, and submits.
 * onCreate binds the views, injects the presenter, attaches the input watchers, shows an actual
 * amount of 0 and asks the presenter to load withdrawal info. The presenter answers through
 * showWithdrawInfo, which selects the card channel and records the withdrawable total. Edits to
 * the amount field and channel clicks recompute typed amount minus fee for display.
 * submitWithdrawal validates the fields in a fixed order, builds a parameter map and hands it to
 * presenter.submit; bank and city selections come back through onActivityResult.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.passenger.module.wallet.address.CitiesActivity;
import anda.travel.passenger.module.wallet.selectbank.SelectBankActivity;
import anda.travel.passenger.module.wallet.withdrawal.di.DaggerWithdrawalComponent;
import anda.travel.passenger.module.wallet.withdrawal.di.WithdrawalModule;
import anda.travel.passenger.view.dialog.MandatoryUpgradeDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 提现提交界面
 */
public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.WithdrawalView {
    /**
     * Sent as "collectType" in the submit parameters; only TYPE_CARD also turns on the 16 to 19
     * digit account check in submitWithdrawal.
     */
    static final int TYPE_CARD = 1;
    static final int TYPE_WEIXIN = 2;
    static final int TYPE_ZHIFUBAO = 3;
    /**
     * Request codes that onActivityResult matches to tell the bank picker's result from the city
     * picker's.
     */
    private static final int REQUEST_BANK = 10;
    private static final int REQUEST_CITY = 20;
    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.rl_withdrawal_to_the_card)
    TextView mRlWithdrawalToTheCard;
    @BindView(R.id.rl_withdrawal_to_the_weixin)
    TextView mRlWithdrawalToTheWeixin;
    @BindView(R.id.rl_withdrawal_to_the_zhifubao)
    TextView mRlWithdrawalToTheZhifubao;
    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView tv_can_be_withdrawal_amount;
    @BindView(R.id.tv_the_actual_to_account)
    TextView tv_the_actual_to_account;
    @BindView(R.id.et_account_name)
    EditText et_account_name;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.et_withdrawal_account)
    EditText et_withdrawal_account;
    @BindView(R.id.et_withdrawal_money)
    EditText et_withdrawal_money;
    @BindView(R.id.tv_pass_phone)
    TextView tv_pass_phone;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bank_city)
    TextView mTvBankCity;
    @BindView(R.id.et_bank_detail)
    EditText mEtBankDetail;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;
    @BindView(R.id.et_verify_num)
    EditText et_verify_num;

    @Inject
    WithdrawalPresenter presenter;

    /**
     * A single instance is shared by all four edit texts, so the submit button state follows
     * whichever field changed last.
     */
    WithdrawalInputWatcher watcher;
    String accountNumber = "";
    int collectType = TYPE_CARD;
    /**
     * Starts at 1 and keeps that value until showWithdrawInfo selects the card channel; the card
     * channel then sets it to the loaded cash fee and the other channels set it to 0. It is
     * subtracted for the displayed actual amount, and submission requires the amount to be
     * strictly above it.
     */
    double fee = 1;//费用
    /**
     * Stays 0 until info loads, so before then every positive amount fails the limit check in
     * submitWithdrawal.
     */
    double canCashAmount;//总可提现金额
    /**
     * Holds typed minus fee after an amount edit or channel click, but submitWithdrawal overwrites
     * it with the raw typed amount and sends that as "cash".
     */
    double withdrawAmount;//提现金额


    /**
     * Null until the city picker returns a result; passed back to CitiesActivity as the current
     * choice and left out of the submit parameters while empty.
     */
    private String province;//银行所在的省份
    private String city;//银行所在的城市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before injection and watchers, because bindTextWatchers and
        // showActualAmount use the bound fields; the presenter must be injected before
        // loadWithdrawInfo is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        // The module receives this activity, which the presenter presumably uses as its
        // WithdrawalView.
        DaggerWithdrawalComponent.builder()
                .withAppComponent(Application.getAppComponent())
                .withModule(new WithdrawalModule(this))
                .build()
                .inject(this);

        bindTextWatchers();

        //初始化实际到账
        showActualAmount(0);

        //获取数据
        presenter.loadWithdrawInfo();

    }


    /**
     * Clicks on tv_can_be_withdrawal_amount reach this method but match no case, so nothing
     * happens for them.
     */
    @OnClick({R.id.rl_withdrawal_to_the_card, R.id.rl_withdrawal_to_the_weixin, R.id.rl_withdrawal_to_the_zhifubao, R.id.btn_withdrawal, R.id.tv_bank, R.id.tv_can_be_withdrawal_amount, R.id.tv_bank_city, R.id.tx_login_verify_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdrawal_to_the_card://提现到银行卡
                collectType = TYPE_CARD;
                // Takes the fee from the loaded info; for example, a typed 100 with a fee of 2
                // shows an actual amount of 98.
                fee = presenter.getWithdrawInfo().getCashFee();

                // typedAmount gives 0 for empty or unparsable text, so the result here is minus
                // the fee, and showActualAmount displays that as "0".
                withdrawAmount = typedAmount() - fee;

                showActualAmount(withdrawAmount);
                mRlWithdrawalToTheCard.setSelected(true);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;
            case R.id.rl_withdrawal_to_the_weixin://提现到微信
                collectType = TYPE_WEIXIN;
                // The two non-card channels charge nothing, so the actual amount equals the typed
                // amount.
                fee = 0;

                withdrawAmount = typedAmount() - fee;

                showActualAmount(withdrawAmount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(true);
                mRlWithdrawalToTheZhifubao.setSelected(false);
                break;
            case R.id.rl_withdrawal_to_the_zhifubao://提现到支付宝
                collectType = TYPE_ZHIFUBAO;
                fee = 0;

                withdrawAmount = typedAmount() - fee;
                showActualAmount(withdrawAmount);
                mRlWithdrawalToTheCard.setSelected(false);
                mRlWithdrawalToTheWeixin.setSelected(false);
                mRlWithdrawalToTheZhifubao.setSelected(true);
                break;
            case R.id.btn_withdrawal://提现申请提交
                submitWithdrawal();
                break;
            case R.id.tv_bank://银行类型
                SelectBankActivity.start(this, REQUEST_BANK);
                break;
            case R.id.tv_bank_city://银行所在省市
                CitiesActivity.start(this, province, city, REQUEST_CITY);
                break;
            case R.id.tx_login_verify_btn://获取验证码
                presenter.requestVerifyCode();
                break;
        }
    }


    @Override
    public void showWithdrawInfo(WithdrawEntity withdrawEntity) {
        // Clicking the card channel from code makes the card the selected channel every time info
        // arrives, loads its fee and refreshes the actual amount.
        onClick(mRlWithdrawalToTheCard);

        tv_pass_phone.setText(StringUtils.maskMobile(withdrawEntity.getMobile()));
        // The rounded value stays in canCashAmount even when it is negative; only the displayed
        // text below is clamped to 0.
        canCashAmount = StringUtils.roundAmount(withdrawEntity.getCanCashAmount());

        double showAmount = canCashAmount > 0 ? canCashAmount : 0;
        String amount = MoneyUtils.formatMoney(showAmount, true);
        //可提现金额
        tv_can_be_withdrawal_amount.setText(getString(R.string.can_be_withdrawal_amount, amount));

        // The fee is turned into text by string concatenation and placed in both the notice and
        // the card channel label.
        mTvNotice.setText(getResources().getString(R.string.to_ensure_the_safety_of_funds, withdrawEntity.getCashFee() + ""));
        mRlWithdrawalToTheCard.setText(getResources().getString(R.string.withdrawal_to_the_card, withdrawEntity.getCashFee() + ""));
    }


    /**
     * Checks run in this order: name, account, card format (card channel only), amount present,
     * amount above 0, amount not above canCashAmount, amount above fee, verification code. The
     * first failure shows a toast and stops. For example, with 50 withdrawable and a fee of 2,
     * typing 2 passes the first two amount checks and fails the fee check.
     */
    public void submitWithdrawal() {
        //校验数据
        if (TextUtils.isEmpty(et_account_name.getText().toString())) {
            toast("请输入收款人姓名");
            return;
        }
        String collectName = et_account_name.getText().toString();

        accountNumber = et_withdrawal_account.getText().toString();
        if (TextUtils.isEmpty(accountNumber)) {
            toast(getResources().getString(R.string.please_input_card_number));
            return;
        }

        if (collectType == TYPE_CARD) {
            // For the card channel the account must be 16 to 19 characters, all digits; for the
            // other channels any non-empty text passes.
            if (!isDigitsOnly(accountNumber) || accountNumber.length() < 16 || accountNumber.length() > 19) {
                toast(getResources().getString(R.string.invalid_format));
                return;
            }
        }

        if (TextUtils.isEmpty(et_withdrawal_money.getText())) {
            toast(getResources().getString(R.string.please_input_money));
            return;
        }
        // Uses the raw typed amount here, not typed minus fee, so "cash" is sent before the fee is
        // deducted.
        withdrawAmount = typedAmount();
        if (withdrawAmount <= 0) {
            toast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }

        if (withdrawAmount > canCashAmount) {
            toast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }

        // An amount equal to the fee is rejected, because it would leave nothing to pay out.
        if (withdrawAmount <= fee) {
            toast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
            return;
        }

        if (TextUtils.isEmpty(et_verify_num.getText().toString())) {
            toast("请输入验证码!");
            return;
        }
        String verifyCode = et_verify_num.getText().toString();
        String bankName = mTvBank.getText().toString().trim();

        // The name is sent as typed, while the bank name is trimmed. Bank, province and city are
        // added only when they are non-empty, so a submission without them omits those keys
        // entirely.
        HashMap<String, Object> params = new HashMap<>();
        params.put("identifyCode", verifyCode);
        params.put("cash", withdrawAmount);
        params.put("collectName", collectName);
        params.put("collectAccount", accountNumber);
        params.put("collectType", collectType);
        if (!TextUtils.isEmpty(bankName)) {
            params.put("accountBank", bankName);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("accountProvince", province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("accountCity", city);
        }

        presenter.submit(params);
    }

    @Override
    public void showSubmitSuccess() {
        // Confirming the dialog both dismisses it and closes the activity.
        MandatoryUpgradeDialog dialog = new MandatoryUpgradeDialog(this, "", "提交申请成功", getString(R.string.continue_know));
        dialog.setConfirmListener(new ButtonDialog.ButtonListener() {
            @Override
            public void onClick(ButtonDialog d) {
                d.dismiss();
                finish();//关闭自己
            }
        });
        dialog.show();
    }

    /**
     * The amount typed; text that does not parse as a number, such as a lone ".", counts as 0.
     */
    private double typedAmount() {
        // Empty text also throws NumberFormatException in parseDouble, so an empty field counts as
        // 0 as well.
        try {
            return Double.parseDouble(et_withdrawal_money.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * matches() tests the whole string, so the check accepts the empty string; submitWithdrawal
     * rejects an empty account before it gets here.
     */
    public boolean isDigitsOnly(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * Wired to the amount field by the view binding. For example, "12.5" with a fee of 2 gives
     * 10.5. Empty text is treated as "0" and unparsable text as 0, so both give minus the fee,
     * which showActualAmount displays as "0".
     */
    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            withdrawAmount = Double.parseDouble(
                    TextUtils.isEmpty(s.toString())
                            ? "0" : s.toString()) - fee;

        } catch (Exception e) {
            withdrawAmount = 0.0 - fee;
        }

        showActualAmount(withdrawAmount);
    }

    /**
     * Shows the toast and then closes the activity.
     */
    @Override
    public void showWithdrawSuccess() {
        toast(getResources().getString(R.string.withdrawal_success_toast));
        //关闭自己
        finish();
    }

    @Override
    public boolean isSubmitting() {
        return false;
    }

    @Override
    public void showMessage(int code, String message) {
        toast(message);
    }

    //生命周期管理
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /***********************************************
     ********************* UI管理 ******************
     **********************************************/

    @Override
    public void bindTextWatchers() {
        // The amount field also has the @OnTextChanged listener, so one edit there both refreshes
        // the submit button and recomputes the actual amount.
        watcher = new WithdrawalInputWatcher();
        et_account_name.addTextChangedListener(watcher);
        et_withdrawal_account.addTextChangedListener(watcher);
        et_withdrawal_money.addTextChangedListener(watcher);
        et_verify_num.addTextChangedListener(watcher);
    }

    @Override
    public void updateSubmitButton() {
        btn_withdrawal.setEnabled(isInputValid());
    }

    @Override
    public boolean isInputValid() {
        return !TextUtils.isEmpty(et_verify_num.getEditableText())
                && !TextUtils.isEmpty(et_withdrawal_money.getText())
                && !TextUtils.isEmpty(et_account_name.getEditableText())
                && !TextUtils.isEmpty(et_withdrawal_account.getEditableText());
    }

    @Override
    public void updateVerifyCountdown(int remainSeconds) {
        // At zero or below the button reads the re-send text and can be tapped again; otherwise it
        // shows the seconds left and stays disabled.
        if (remainSeconds <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, remainSeconds));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    @Override
    public void showActualAmount(double actual) {
        // Non-positive values display as "0" instead of a negative figure; for example, -2 shows
        // "0".
        String actualAmount = actual <= 0 ? "0" : MoneyUtils.formatMoney(actual, false);

        tv_the_actual_to_account.setText(getString(R.string.the_actual_to_account, actualAmount));
    }

    class WithdrawalInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying any watched field disables the button directly; any other edit re-evaluates
            // all four fields through isInputValid.
            if (s.length() > 0) {
                updateSubmitButton();
            } else {
                btn_withdrawal.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK (such as a cancelled picker) leave the earlier bank or city
        // in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BANK://选中银行
                    String bank = data.getStringExtra(AppConstants.BANK_KEY);
                    mTvBank.setText(bank);
                    updateSubmitButton();
                    break;
                case REQUEST_CITY://选中城市
                    province = data.getStringExtra(AppConstants.PROVINCE_KEY);
                    city = data.getStringExtra(AppConstants.CITY_KEY);

                    // When the province and city strings are equal, the name is shown once instead
                    // of repeated; otherwise the two are joined with no separator.
                    String text = province.equals(city) ? province : province + city;
                    mTvBankCity.setText(text);

                    updateSubmitButton();
                    break;
                default:
                    break;
            }
        }
    }


}
