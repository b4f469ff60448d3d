/*
 * Pairs the share screen's view and presenter. The view needs no callbacks, and the presenter
 * fetches the share id and exposes the preferences in which it is stored.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.utils.PreferenceHelper;

public interface SpreadContract {

    /**
     * SpreadFragment implements this, and SpreadPresenter implements Presenter.
     */
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取分享id
         */
        void loadSharePassId();

        PreferenceHelper getPreferences();
    }
}
