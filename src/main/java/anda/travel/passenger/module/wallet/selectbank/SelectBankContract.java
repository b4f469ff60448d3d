/*
 * Pairs the bank-list screen with its presenter: the view shows a list of banks and returns a
 * chosen bank name, and the presenter loads the list.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.BankEntity;

import java.util.List;

public interface SelectBankContract {
    interface View extends IBaseView<Presenter> {

        void showBanks(List<BankEntity> data);

        void returnBank(String bank);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Results come back through View.showBanks.
         */
        void loadBanks();
    }
}
