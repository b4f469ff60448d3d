/*
 * Runs one page request at a time. loadPage drops any request still running, fetches the page off
 * the main thread, shows it, and stops both the loading dialog and the pull spinner after success
 * or error. Page 1 replaces the list, later pages append to it, and an empty page marks the end.
 * The subscriptions belong to this screen and are unsubscribed at destroy.
 */
package anda.travel.passenger.common;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.utils.SchedulerUtils;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen listing what the server gives a page at a time in an ExRefreshView: a pull reloads
 * page 1, the list's end loads the next page, until a page comes back empty. A subclass gives its
 * adapter and the call for a page, then calls loadPage(1).
 */
public abstract class PagedListActivity<T> extends BaseActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ExRefreshView refreshView;
    protected BaseRecyclerAdapter<T> adapter;
    @StringRes
    private int errorRes;
    /**
     * The page the next load-more asks for.
     */
    private int nextPage = 1;

    /**
     * The items of page; null or empty past the last page.
     */
    protected abstract Observable<List<T>> requestPage(int page);

    /**
     * Must run before loadPage, since both refreshView and adapter are used there.
     */
    protected void initList(@IdRes int listId, BaseRecyclerAdapter<T> adapter, @StringRes int errorRes) {
        this.adapter = adapter;
        this.errorRes = errorRes;
        refreshView = findViewById(listId);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                loadPage(nextPage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Uses unsubscribe, not clear: after destroy, any subscription added is cancelled at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    protected void loadPage(int page) {
        // A new load drops the one still running.
        subscriptions.clear();
        subscriptions.add(requestPage(page)
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(this::onPageEnd)
                .subscribe(items -> showPage(page, items), e -> toast(errorRes)));
    }

    protected void showPage(int page, List<T> items) {
        // Example: if page 3 returns an empty list, the adapter is unchanged, setNoMore(true)
        // stops load-more, and nextPage becomes 4.
        boolean empty = items == null || items.isEmpty();
        if (page == 1) {
            // An empty page gets a new list, so the adapter never receives null.
            adapter.setAll(empty ? new ArrayList<T>() : items);
        } else if (!empty) {
            adapter.addAll(items);
        }
        refreshView.setNoMore(empty);
        nextPage = page + 1;
    }

    private void onPageEnd() {
        hideLoadingView();
        refreshView.setRefreshing(false);
    }
}
