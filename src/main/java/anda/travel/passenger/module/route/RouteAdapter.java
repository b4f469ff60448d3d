/*
 * Binds each order to one trip row. The status text comes from the order detail screen's status
 * formatter, and the route line puts origin and destination into one formatted string.
 */
package anda.travel.passenger.module.route;

import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * One row per trip: its status and its route.
 */
public class RouteAdapter extends RefreshAdapter<OrderEntity> {

    public RouteAdapter(Context context) {
        // The adapter starts with an empty list, so no rows show until orders are added.
        super(context, new ArrayList<OrderEntity>(), R.layout.item_route);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, int type, OrderEntity item) {
        holder.setText(R.id.tv_route_status, OrderDetailActivity.statusText(context, item));
        holder.setText(R.id.tv_route_address, context.getString(R.string.intercity_route,
                item.getOriginAddress(), item.getDestAddress()));
    }
}
