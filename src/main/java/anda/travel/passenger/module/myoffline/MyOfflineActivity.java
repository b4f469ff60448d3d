package anda.travel.passenger.module.myoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.passenger.module.myoffline.adapter.OfflineListAdapter;
import anda.travel.passenger.module.myoffline.childoffline.ChildOfflineActivity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SchedulerUtils;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的下线: the users the passenger invited, a page at a time. A user who invited others in turn
 * opens the next level.
 */
public class MyOfflineActivity extends BaseActivity {

    private PassengerRepository passengerRepository;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ExRefreshView rvList;
    private OfflineListAdapter adapter;
    /**
     * The page the next load-more asks for.
     */
    private int nextPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOfflineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offline);
        passengerRepository = Application.getAppComponent().provideRepository();
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.my_offline_title));

        rvList = (ExRefreshView) findViewById(R.id.rv_list);
        adapter = new OfflineListAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        rvList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                loadPage(nextPage);
            }
        });
        adapter.setOnItemClickListener((position, view, item) -> openNextLevel(item));

        showLoadingView(true);
        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void loadPage(int page) {
        subscriptions.add(passengerRepository.getMyOffline(page)
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(this::onPageEnd)
                .subscribe(entity -> showPage(page, entity), this::onPageError));
    }

    private void showPage(int page, MyOfflineEntity entity) {
        List<MyOfflineEntity.PageListBean> users = entity == null ? null : entity.getPageList();
        boolean empty = users == null || users.isEmpty();
        if (page == 1) {
            adapter.setAll(empty ? new ArrayList<MyOfflineEntity.PageListBean>() : users);
        } else if (!empty) {
            adapter.addAll(users);
        }
        rvList.setNoMore(empty);
        nextPage = page + 1;
    }

    private void onPageError(Throwable throwable) {
        toast(R.string.my_offline_load_failed);
    }

    private void onPageEnd() {
        hideLoadingView();
        rvList.setRefreshing(false);
    }

    private void openNextLevel(MyOfflineEntity.PageListBean user) {
        // Level 1 there lists this user's invitees, the passenger's second level.
        if (user.getIsNext() == 1) {
            ChildOfflineActivity.start(this, user.getMobile(), 1);
        }
    }
}
