/*
 * Loads, one page at a time, the invitees of a given mobile at a given level for the child offline
 * view. loadFirstPage shows page 1 through showData, and loadNextPage adds pages through
 * appendData. Both loads share pageNum and BasePresenter's subscriptions. Both send failures to
 * handleError with the network error text.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.utils.SchedulerUtils;

import javax.inject.Inject;

/**
 * The view and repository come in through the constructor; PreferenceHelper is set afterwards by
 * the members injector.
 */
public class ChildOfflinePresenter extends BasePresenter implements ChildOfflineContract.Presenter {

    private ChildOfflineContract.View view;
    private PassengerRepository dataManager;

    // page to request on the next "load more"
    private int pageNum = 1;

    @Inject
    public ChildOfflinePresenter(ChildOfflineContract.View view, PassengerRepository passengerRepository) {
        this.view = view;
        this.dataManager = passengerRepository;
    }

    /**
     * Each call adds a new subscription, so a refresh while another load is running leaves both
     * running.
     */
    @Override
    public void loadFirstPage(String mobile, int level) {
        // Always requests page 1, whatever pageNum holds, so a refresh restarts paging.
        subscriptions.add(dataManager.getOfflineRecord(1, mobile, level)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> showFirstLoading())
                .doAfterTerminate(() -> onFirstPageFinished())
                .subscribe(entity -> showFirstPage(entity), throwable -> showFirstError(throwable)));
    }


    private void showFirstLoading() {
        view.showLoadingView(false);
    }

    /**
     * doAfterTerminate runs this after success and failure alike, so pageNum is 2 after the first
     * load even when page 1 failed.
     */
    private void onFirstPageFinished() {
        view.hideLoadingView();
        // Page 1 is loaded, so the next load-more asks for page 2.
        pageNum = 2;
    }

    private void showFirstPage(MyOfflineEntity entity) {
        view.showData(entity);
    }

    private void showFirstError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }


    @Override
    public void loadNextPage(String mobile, int level) {
        // Uses pageNum without changing it; pageNum only changes in showMorePage, so two
        // overlapping calls ask for the same page.
        subscriptions.add(dataManager.getOfflineRecord(pageNum, mobile, level)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> showMoreLoading())
                .doAfterTerminate(() -> onMoreFinished())
                .subscribe(entity -> showMorePage(entity), throwable -> showMoreError(throwable)));
    }

    private void showMoreLoading() {
        view.showLoadingView(false);
    }

    private void onMoreFinished() {
        view.hideLoadingView();
    }

    /**
     * Called with the emitted entity before onMoreFinished hides the loading view; e.g. with
     * pageNum 2, a good load-more appends page 2 and leaves pageNum at 3.
     */
    private void showMorePage(MyOfflineEntity entity) {
        view.appendData(entity);
        // Moves to the next page only here, so a failed load-more asks for the same page again.
        pageNum++;
    }

    private void showMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
