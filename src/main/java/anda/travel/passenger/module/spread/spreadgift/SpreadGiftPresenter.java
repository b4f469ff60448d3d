/*
 * Fetches the share pass from the passenger repository and stores its id through the view's
 * PreferenceHelper; the activity later reads that id for its barcode button. Each request is added
 * to the base class's subscriptions, so unsubscribe can end requests still in flight.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.SharePassEntity;
import anda.travel.utils.SchedulerUtils;

import android.text.TextUtils;

import javax.inject.Inject;

public class SpreadGiftPresenter extends BasePresenter implements SpreadGiftContract.Presenter {
    private static final int REQUEST_TIMEOUT = 60;

    private SpreadGiftContract.View view;
    private PassengerRepository passengerRepository;

    @Inject
    public SpreadGiftPresenter(SpreadGiftContract.View view, PassengerRepository passengerRepository) {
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
    public void loadSharePass() {
        // On success the id is handed to saveSharePass. Any error goes to handleError together
        // with the network error string and the view.
        subscriptions.add(passengerRepository.getSharePass()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(sharePass -> saveSharePass(sharePass), e -> showError(e)));
    }

    private void saveSharePass(SharePassEntity entity) {
        // Storing is skipped when the view has no helper, as with the fragment, or when the id is
        // null or empty. In those cases any previously saved id stays in place.
        if (view.getPreferenceHelper() != null && !TextUtils.isEmpty(entity.getId())) {
            RetrofitRequestTool.saveSharePassId(view.getPreferenceHelper(), entity.getId());
        }
    }

    private void showError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }
}
