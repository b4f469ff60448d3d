package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.common.base.BaseContractPresenter;
import anda.travel.passenger.common.base.BaseContractView;
import anda.travel.utils.PreferenceHelper;

public interface SpreadGiftContract {

    interface Presenter extends BaseContractPresenter {

        void loadSharePass();

    }

    interface View2 extends BaseContractView<Presenter> {
        PreferenceHelper getPreferenceHelper();
    }
}
