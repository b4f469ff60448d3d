/*
 * Shows the passenger's trips as a paged list. onCreate wires the adapter and the row click into
 * the inherited list handling and asks for page 1. The superclass then calls requestPage for each
 * page it needs, and requestPage turns the order API's page response into the list of orders to
 * show.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PagedListActivity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import rx.Observable;

/**
 * 我的行程: the passenger's trips, a page at a time; a trip opens its order page.
 */
public class RouteActivity extends PagedListActivity<OrderEntity> {

    private OrderApi orderApi;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RouteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // requestPage reads this field, so it must be set before any page is requested.
        orderApi = Application.getAppComponent().provideOrderApi();
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.route_title));

        RouteAdapter adapter = new RouteAdapter(this);
        adapter.setOnItemClickListener((position, view, item) ->
                MainActivity.openOrderDetail(this, item.getUuid(), item.getEntBusiUuid()));
        initList(R.id.rv_list, adapter, R.string.route_load_failed);

        showLoadingView(true);
        loadPage(1);
    }

    @Override
    protected Observable<List<OrderEntity>> requestPage(int page) {
        // A null page response becomes a null list instead of a NullPointerException inside map.
        return orderApi.getRouteList(page).map(entity -> entity == null ? null : entity.getPageList());
    }
}
