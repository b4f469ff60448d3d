/*
 * Loads pages of rebate entries from PassengerRepository and hands them to the view. A page
 * counter lets loadFirstPage replace the list and loadNextPage append to it. Each request is added
 * to the inherited subscriptions, shows loading when subscribed and hides it once the stream ends,
 * whether by success or by error.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.SchedulerUtils;

import java.util.List;

import javax.inject.Inject;

public class RebateExpendPresenter extends BasePresenter implements RebateExpendContract.Presenter {

    private RebateExpendContract.View view;
    private final PassengerRepository dataManager;
    private String type;

    /**
     * Holds the next page to request. It becomes 2 after a first page loads and grows by one after
     * each further page.
     */
    private int page = 1;


    @Inject
    public RebateExpendPresenter(RebateExpendContract.View view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        loadFirstPage();
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadFirstPage() {
        // The first request is always page 1. doOnNext sets page to 2 before showFirstPage runs,
        // so a following loadNextPage asks for page 2.
        subscriptions.add(dataManager.getRebates(1)

                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::finishRefresh)
                .doOnNext(rebates -> setPageToSecond())
                .subscribe(this::showFirstPage, this::handleFirstPageError));


    }

    private void showRefreshLoading() {
        view.showLoadingView(false);
    }

    private void finishRefresh() {
        view.hideLoadingView();
    }

    private void setPageToSecond() {
        page = 2;
    }

    private void showFirstPage(List rebatesList) {
        view.showRebates(rebatesList);
    }

    private void handleFirstPageError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void loadNextPage() {
        // For example, after a first page, page is 2, so this requests page 2 and doOnNext raises
        // page to 3 before appendPage. On error page stays unchanged, so the next call asks for
        // the same page again.
        subscriptions.add(dataManager.getRebates(page)
                
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::showLoadMoreLoading)
                .doAfterTerminate(this::finishLoadMore)
                .doOnNext(rebates -> nextPage())
                .subscribe(this::appendPage, this::handleLoadMoreError));
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(false);
    }

    private void finishLoadMore() {
        view.hideLoadingView();
    }

    private void nextPage() {
        page++;
    }

    private void appendPage(List rebatesList) {
        view.appendRebates(rebatesList);
    }

    private void handleLoadMoreError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }
}
