/*
 * Loads one cash-out record and hands it to the view. setCashId stores the id, and subscribe
 * requests the record from the passenger repository with a loading view shown for the length of
 * the request. A result goes to showDetail, and an error goes to the shared error handling.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.AwardOutEntity;
import anda.travel.utils.SchedulerUtils;

/**
 * description : 出账明细详情
 */

public class RebateExpendOutDetailPresenter extends BasePresenter implements RebateExpendOutDetailContract.Presenter {
    private RebateExpendOutDetailContract.View view;
    private final PassengerRepository dataManager;
    private String cashId;

    @javax.inject.Inject
    public RebateExpendOutDetailPresenter(RebateExpendOutDetailContract.View view,
                                          PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    @Override
    public void subscribe() {
        // doOnSubscribe shows the loading view as the request starts, and doAfterTerminate hides
        // it after either success or error. The resulting subscription is added to the inherited
        // subscriptions collection.
        subscriptions.add(dataManager.getAwardOut(cashId).compose(SchedulerUtils.applySchedulers()).doOnSubscribe(this::onLoadStart).doAfterTerminate(this::onLoadComplete)
                .subscribe(this::onSuccess, this::onError));
    }

    private void onLoadStart() {
        view.showLoadingView(false);
    }

    private void onLoadComplete() {
        view.hideLoadingView();
    }

    private void onSuccess(AwardOutEntity awardOutEntity) {
        view.showDetail(awardOutEntity);
    }

    private void onError(Throwable throwable) {
        // Reports the failure through the base class, with network_error as the fallback message
        // resource.
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
