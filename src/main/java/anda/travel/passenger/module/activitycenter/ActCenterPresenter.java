/*
 * Loads activity-centre pages from WalletRepository and hands them to the view as ActCenterVO
 * lists. All three loads use the same pipeline. It flattens the fetched list, maps each item with
 * ActCenterVO.createFrom and collects the results back into a list. It runs on SchedulerUtils'
 * schedulers, shows the loading view while working and reports errors through handleError with the
 * network error message. The page field is shared by all three: first load and refresh fetch page
 * 1 and set page to 2, and each successful loadMore fetches the current page and then increments
 * it.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.wallet.WalletRepository;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.utils.SchedulerUtils;

import java.util.List;

public class ActCenterPresenter extends BasePresenter implements ActCenterContract.Presenter {
    /**
     * The number of the next page loadMore fetches; starting at 1 means a loadMore before any
     * first load fetches page 1.
     */
    private int page = 1;
    private ActCenterContract.View view;
    private WalletRepository walletRepository;

    @javax.inject.Inject
    public ActCenterPresenter(ActCenterContract.View view, WalletRepository walletRepository) {
        this.view = view;
        this.walletRepository = walletRepository;
    }


    @Override
    public void subscribe() {
        // Only the first subscribe fetches, so later resumes do not reload.
        if (mFirstSubscribe) {
            subscriptions.add(walletRepository.getActivities(1)
                    .flatMapIterable(ActCenterPresenter::flattenOnSubscribe)
                    .map(ActCenterVO::createFrom)
                    .toList()
                    .compose(SchedulerUtils.applySchedulers())
                    .doOnSubscribe(this::onSubscribeStart)
                    .doAfterTerminate(this::onSubscribeTerminate)
                    .doOnNext(list -> resetPageOnSubscribe())
                    .subscribe(this::onSubscribeLoaded,
                            this::onSubscribeError));
        }
    }

    private void onSubscribeStart() {
        view.showLoadingView(false);
    }

    private void onSubscribeTerminate() {
        view.hideLoadingView();
    }

    private void resetPageOnSubscribe() {
        page = 2;
    }

    private void onSubscribeLoaded(List list) {
        view.showActivities(list);
    }

    private void onSubscribeError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        // Same pipeline as subscribe, but it always runs, and once page 1 arrives it sets page back
        // to 2.
        subscriptions.add(walletRepository.getActivities(1)
                .flatMapIterable(ActCenterPresenter::flattenOnRefresh)
                .map(ActCenterVO::createFrom)
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onRefreshStart)
                .doAfterTerminate(this::onRefreshTerminate)
                .doOnNext(list -> resetPageOnRefresh())
                .subscribe(this::onRefreshLoaded,
                        this::onRefreshError));
    }

    private void onRefreshStart() {
        view.showLoadingView(false);
    }

    private void onRefreshTerminate() {
        view.hideLoadingView();
    }

    private void resetPageOnRefresh() {
        page = 2;
    }

    private void onRefreshLoaded(List list) {
        view.showActivities(list);
    }

    private void onRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        // With page 2 after a first load, this fetches page 2 and then sets page to 3. An empty
        // page still increments page, and an error leaves page unchanged, so a retry asks for the
        // same page.
        subscriptions.add(walletRepository.getActivities(page)
                .flatMapIterable(ActCenterPresenter::flattenOnLoadMore)
                .map(ActCenterVO::createFrom)
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onLoadMoreStart)
                .doAfterTerminate(this::onLoadMoreTerminate)
                .doOnNext(list -> nextPage())
                .subscribe(this::onLoadMoreLoaded,
                        this::onLoadMoreError));
    }


    private void onLoadMoreStart() {
        view.showLoadingView(false);
    }

    private void onLoadMoreTerminate() {
        view.hideLoadingView();
    }

    private void nextPage() {
        // toList emits even for an empty page, so this runs after every successful fetch.
        page = page + 1;
    }

    private void onLoadMoreLoaded(List list) {
        view.showMore(list);
    }

    private void onLoadMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    // Emit each fetched item on its own so it can be mapped to a view object
    private static <T> Iterable<T> flattenOnLoadMore(List<T> list) {
        return list;
    }

    private static <T> Iterable<T> flattenOnRefresh(List<T> list) {
        return list;
    }

    private static <T> Iterable<T> flattenOnSubscribe(List<T> list) {
        return list;
    }
}
