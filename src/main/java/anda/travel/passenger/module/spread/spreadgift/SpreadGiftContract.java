/*
 * Pairs the presenter's one action, loading the share pass, with a view that exposes the
 * PreferenceHelper where the pass id is saved.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.utils.PreferenceHelper;

public interface SpreadGiftContract {

    interface Presenter extends IBasePresenter {

        void loadSharePass();

    }

    interface View extends IBaseView<Presenter> {
        PreferenceHelper getPreferenceHelper();
    }
}
