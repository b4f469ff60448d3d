/*
 * Fetches award and withdraw data from PassengerRepository and pushes the results to the view.
 * Each request is composed with SchedulerUtils.applySchedulers and its subscription is added to
 * the inherited subscriptions. Every failure goes to handleError with the network_error string.
 * The last loaded award is cached for getAward, and a successful transfer calls loadAward again so
 * the screen shows the new balance.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.AwardEntity;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.utils.SchedulerUtils;

import javax.inject.Inject;

public class SpreadGiftBountyPresenter extends BasePresenter implements SpreadGiftBountyContract.Presenter {

    private static final int REFRESH_INTERVAL = 60;

    private PassengerRepository dataManager;

    private SpreadGiftBountyContract.View view;

    /**
     * Null until the first loadAward succeeds, so getAward returns null before then.
     */
    private AwardEntity award;

    @Inject
    public SpreadGiftBountyPresenter(SpreadGiftBountyContract.View view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadAward() {
        subscriptions.add(dataManager.getAward().compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onAwardLoaded,this::onAwardError));
    }
    /**
     * The award is cached before the view is updated, so getAward already matches what showAward
     * renders.
     */
    private void onAwardLoaded(AwardEntity award){
        this.award = award;
        view.showAward(award);
    }
    private void onAwardError(Throwable e){
        handleError(e, R.string.network_error,view);
    }

    @Override
    public AwardEntity getAward() {
        return award;
    }

    @Override
    public void transferBalance(String value) {
        // value is the id that WithdrawDialog passed to onConfirm in the fragment.
        subscriptions.add(dataManager.transferAward(value).compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onTransferSuccess,this::onTransferError));
    }

    /**
     * The returned string is not used; success only shows a toast and reloads the award.
     */
    private void onTransferSuccess(String address){
        view.toast("转入余额成功");
        loadAward();
    }
    private void onTransferError(Throwable e){
        handleError(e, R.string.network_error,view);
    }

    @Override
    public void loadWithdraw() {
        subscriptions.add(dataManager.getWithdraw().compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onWithdrawLoaded,this::onWithdrawError));
    }

    private void onWithdrawLoaded(WithdrawEntity dto){
        view.showWithdraw(dto);
    }
    private void onWithdrawError(Throwable e){
        handleError(e, R.string.network_error,view);
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
