/*
 * Fetches the bank list for the select-bank screen and pushes it to the view. A cached list is
 * shown first if one exists, then a network request runs, and on success the list is cached and
 * shown. Both the repository and the view come in through the constructor.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.BankEntity;
import anda.travel.utils.SchedulerUtils;

import java.util.List;

import javax.inject.Inject;

public class SelectBankPresenter extends BasePresenter implements SelectBankContract.Presenter {

    PassengerRepository dataManager;
    SelectBankContract.View view;

    @Inject
    public SelectBankPresenter(PassengerRepository dataManager, SelectBankContract.View view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * A null cache shows nothing yet; the network load runs in every case.
     */
    public void showCachedBanks() {
        List<BankEntity> cachedBanks = dataManager.getCachedBanks();
        if (cachedBanks != null) {
            view.showBanks(cachedBanks);
        }
        loadBanks();
    }

    @Override
    public void loadBanks() {
        // The subscription is kept in subscriptions so it is released with the presenter's others;
        // success goes to showAndCacheBanks, failure to showNetworkError.
        subscriptions.add(dataManager.getBankList()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showAndCacheBanks, this::showNetworkError));
    }

    private void showAndCacheBanks(List<BankEntity> banks) {
        // Caching before showing means the next showCachedBanks call can display this list before
        // its own request finishes.
        dataManager.cacheBanks(banks);
        view.showBanks(banks);
    }

    private void showNetworkError(Throwable e) {
        // Any failure is reported to the view as the network_error string, whatever the exception.
        handleError(e, R.string.network_error, view);
    }

}
