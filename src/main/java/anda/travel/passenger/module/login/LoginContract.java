package anda.travel.passenger.module.login;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;

public interface LoginContract {

    interface Presenter extends IBasePresenter {

        void sendVerifyCode(String phone);

        void login(String phone, String verifyCode);

        void requestLocation();
    }

    /**
     * LoginPresenter casts its View to Fragment to get a context, so an implementation must be a
     * Fragment.
     */
    interface View extends IBaseView<Presenter> {

        void showCountdown(int countdown);

        void closePage();

        void showForbiddenDialog(String msg);

        void showLocationDialog();

        void setJPushAlias(String uuid);
    }
}
