/*
 * Fetches the user's share id and stores it in preferences for SpreadFragment to read.
 * loadSharePassId calls PassengerRepository.getSharePass through SchedulerUtils.applySchedulers. A
 * result with a non-empty id is saved via RetrofitRequestTool, and a failure goes to the base
 * handleError with the network_error message. The preferences field is filled by member injection
 * after construction, so it is still null inside the constructor.
 */
package anda.travel.passenger.module.spread;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.SharePassEntity;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;

import android.text.TextUtils;

import javax.inject.Inject;

public class SpreadPresenter extends BasePresenter implements SpreadContract.Presenter {

    private static final int TIMEOUT_SECONDS = 60;
    private PassengerRepository passengerRepository;
    private SpreadContract.View view;

    @Inject
    PreferenceHelper preferences;


    @Inject
    public SpreadPresenter(SpreadContract.View view, PassengerRepository passengerRepository) {
        this.view = view;
        this.passengerRepository = passengerRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadSharePassId() {
        // The subscription is added to subscriptions so that unsubscribe, called from the
        // fragment's onDestroy, can drop it.
        subscriptions.add(passengerRepository.getSharePass()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(sharePassEntity -> this.saveSharePassId(sharePassEntity), throwable -> this.handleError(throwable)

                )

        );
    }


    private void saveSharePassId(SharePassEntity passEntity) {

        // preferences is checked because it is set by injection, not by the constructor. An empty
        // id writes nothing, so any previously stored id stays.
        if (preferences != null && !TextUtils.isEmpty(passEntity.getId())) {

            // SpreadFragment later reads this stored id through getPreferences to build the share
            // links.
            RetrofitRequestTool.saveSharePassId(preferences,passEntity.getId());
        }
    }


    private void handleError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Exposes the injected helper so that the fragment reads the id from the same store this class
     * writes to.
     */
    @Override
    public PreferenceHelper getPreferences() {
        return preferences;
    }
}
