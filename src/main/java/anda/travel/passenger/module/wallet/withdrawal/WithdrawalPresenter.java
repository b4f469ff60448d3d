/*
 * Loads the withdrawal info, submits a withdrawal, asks the server for a verification code and
 * runs a per-second countdown on the view. Each request subscribes to a repository observable
 * through SchedulerUtils.applySchedulers and adds the subscription to the inherited subscriptions
 * collection. The loaded entity is kept in a field, so getWithdrawInfo returns the last loaded
 * value, or null before any load succeeds. Failures go to handleError with the network error
 * string, except withdrawal failures that are a RequestError, whose server code and message go to
 * the view.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {


    /**
     * Last entity delivered by loadWithdrawInfo; null until the first successful load.
     */
    WithdrawEntity entity;
    WithdrawalContract.WithdrawalView view;
    /**
     * Length of the verification code cooldown, in seconds.
     */
    private static final int COOLING_TIME = 60;
    PassengerRepository dataManager;

    @Inject
    public WithdrawalPresenter(PassengerRepository dataManager,WithdrawalContract.WithdrawalView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    @Override
    public void loadWithdrawInfo() {
       subscriptions.add(dataManager.getWithdraw()
               .compose(SchedulerUtils.applySchedulers())
               .subscribe(this::showEntity, this::handleLoadError));
    }
    private void showEntity(WithdrawEntity entity) {
        this.entity = entity;
        view.showWithdrawInfo(entity);
    }
    private void handleLoadError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void submit(HashMap<String, Object> params) {
        // params go to withdrawAward unchanged. On success the returned string is ignored.
        subscriptions.add(dataManager.withdrawAward(params)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onWithdrawSuccess, this::onWithdrawError));

    }
    private void onWithdrawSuccess(String param) {
        view.showSubmitSuccess();
    }
    private void onWithdrawError(Throwable e) {
        // A RequestError carries the server's own code and message, so the view shows those
        // instead of the generic network error.
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            view.showMessage(requestError.getReturnCode(), requestError.getMsg());
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    @Override
    public void requestVerifyCode() {
        // Only the success of sendWithdrawCode starts the cooldown. The string it returns is not
        // used.
        subscriptions.add(dataManager.sendWithdrawCode()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onCodeSent, this::onCodeError));
    }

    private void onCodeSent(String msg) {
        startCooldown(COOLING_TIME);
    }
    private void onCodeError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }
    private void startCooldown(int time) {
        // 按剩余秒数回推冷却开始时间，并每秒刷新倒计时
        dataManager.setCacheTime(System.currentTimeMillis() - (COOLING_TIME - time) * 1000);
        // interval starts at once and emits 0, 1, 2 and so on; take(time + 1) keeps 61 values for
        // time 60, and map turns them into 60 down to 0, so the last tick the view gets is 0.
        Subscription cooldown = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(time + 1)
                .map(t -> time - t)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::updateCountdown, WithdrawalPresenter::logCooldownError);
        subscriptions.add(cooldown);
    }
    private void updateCountdown(Long t) {
        view.updateVerifyCountdown(t.intValue());
    }

    private static void logCooldownError(Throwable e) {
        Logger.e("tom-->", "ChildOfflinePresenter#startCoolingTime(): " + e);
    }

    /**
     * May return null if loadWithdrawInfo has not completed yet.
     */
    @Override
    public WithdrawEntity getWithdrawInfo() {
        return entity;
    }
}
