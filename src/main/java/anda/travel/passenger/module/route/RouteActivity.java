package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.module.home.MainActivity;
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
 * 我的行程: the passenger's trips, a page at a time; a trip opens its order page.
 */
public class RouteActivity extends BaseActivity {

    private OrderApi orderApi;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ExRefreshView rvList;
    private RouteAdapter adapter;
    /**
     * The page the next load-more asks for.
     */
    private int nextPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RouteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        orderApi = Application.getAppComponent().provideOrderApi();
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.route_title));

        rvList = (ExRefreshView) findViewById(R.id.rv_list);
        adapter = new RouteAdapter(this);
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
        adapter.setOnItemClickListener((position, view, item) ->
                MainActivity.openOrderDetail(this, item.getUuid(), item.getEntBusiUuid()));

        showLoadingView(true);
        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void loadPage(int page) {
        subscriptions.add(orderApi.getRouteList(page)
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(this::onPageEnd)
                .subscribe(entity -> showPage(page, entity), e -> toast(R.string.route_load_failed)));
    }

    private void showPage(int page, RouteEntity entity) {
        List<OrderEntity> trips = entity == null ? null : entity.getPageList();
        boolean empty = trips == null || trips.isEmpty();
        if (page == 1) {
            adapter.setAll(empty ? new ArrayList<OrderEntity>() : trips);
        } else if (!empty) {
            adapter.addAll(trips);
        }
        rvList.setNoMore(empty);
        nextPage = page + 1;
    }

    private void onPageEnd() {
        hideLoadingView();
        rvList.setRefreshing(false);
    }
}
