/*
 * Pairs a presenter that loads withdrawal info and requests a verification code with a view that
 * reports the code as sent and enables or disables its button.
 */
package anda.travel.passenger.module.wallet.withdrawal.di;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;

public interface WithdrawalVerifyContract {
    interface Presenter extends IBasePresenter {
        void requestVerifyCode();
        void loadWithdrawInfo();
    }

    interface View extends IBaseView<Presenter> {
        void showCodeSent();
        void setButtonEnabled(boolean enabled);
    }
}
