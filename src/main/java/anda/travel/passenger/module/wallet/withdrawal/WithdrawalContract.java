/*
 * Declares the two interfaces that the withdrawal screen and its presenter talk through. The
 * presenter side loads withdrawal info, requests verification codes and submits a parameter map;
 * the view side receives the results and updates the form, the countdown and the submit button.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.WithdrawEntity;

import java.util.HashMap;

/**
 * 提现 ---> UI管理系统定义
 */

public interface WithdrawalContract {

    /**
     * 提现功能 --> P层
     *
     */
    interface Presenter extends IBasePresenter {

        /**
         * The activity reads the cash fee from this when the card channel is chosen, so it is used
         * after loadWithdrawInfo has delivered data.
         */
        WithdrawEntity getWithdrawInfo() ;

        /**
         * 加载提现信息
         */
        void loadWithdrawInfo();

        /**
         * 请求验证码
         */
        void requestVerifyCode();

        /**
         * The map carries the keys built in submitWithdrawal, with the amount, type and account
         * values stored as plain objects.
         */
        void submit(HashMap<String,Object> params);


    }

    /**
     * 提现功能 --> V层
     */
    interface WithdrawalView extends IBaseView<WithdrawalContract.Presenter> {
        /**
         * 提交成功界面展示
         */
        void showSubmitSuccess();

        /**
         * 绑定文本框监听器
         */
        void bindTextWatchers();

        /**
         * 根据输入更新提交按钮的可用状态
         */
        void updateSubmitButton();

        /**
         * 输入信息合法性检测
         *
         * @return true / false
         */
        boolean isInputValid();

        /**
         * 当前验证码倒计时（显示当前时间）
         *
         * @param remainSeconds 剩余秒数
         */
        void updateVerifyCountdown(int remainSeconds);

        /**
         * 消息提示
         *
         * @param code    错误代码
         * @param message 错误信息
         */
        void showMessage(int code, String message);

        /**
         * 对实际到账金额检测显示
         *
         * @param actual 实际到账金额
         */
        void showActualAmount(double actual);

        /**
         * Called with the loaded entity; the activity reads the mobile number, withdrawable amount
         * and cash fee from it.
         */
        void showWithdrawInfo(WithdrawEntity withdrawEntity);

        void showWithdrawSuccess();

        /**
         * The activity's implementation always answers false.
         */
        boolean isSubmitting();
    }


}
