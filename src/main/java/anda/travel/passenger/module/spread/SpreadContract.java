package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.utils.PreferenceHelper;

public interface SpreadContract {

    /**
     * SpreadFragment implements this, and SpreadPresenter implements View2.
     */
    interface Presenter extends IBaseView<View2> {

    }

    interface View2 extends IBasePresenter {

        /**
         * 获取分享id
         */
        void loadSharePassId();

        /**
         * Gives the fragment the PreferenceHelper that holds the saved share id.
         */
        PreferenceHelper getScheduler();
    }
}
