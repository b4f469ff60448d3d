package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rx.Subscription;

/**
 * 订单详情 of one order of a business: its status, route, driver and fare.
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String EXTRA_BUSI_UUID = "BUSI_UUID";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    private Subscription subscription;

    public static void start(Context context, String busiUuid, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_BUSI_UUID, busiUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    /**
     * The order's status as the passenger reads it, from its main status (and pay status).
     */
    public static String statusText(Context context, OrderEntity order) {
        int mainStatus = order.getMainStatus() == null ? 0 : order.getMainStatus();
        switch (mainStatus) {
            case 10:
                return context.getString(R.string.waiting_title);
            case 20:
                return context.getString(R.string.intercity_state_on_going);
            case 30:
                return context.getString(R.string.intercity_state_arrived);
            case 40:
                return context.getString(R.string.intercity_state_completed);
            case 90:
                // Closed with pay status 200 is an unpaid order.
                return context.getString(order.getPayStatus() != null && order.getPayStatus() == 200
                        ? R.string.order_state_unpaid : R.string.intercity_state_canceled);
            default:
                return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.order_detail_title));
        showLoadingView(true);
        subscription = Application.getAppComponent().provideOrderRepository()
                .getOrderDetail(getIntent().getStringExtra(EXTRA_ORDER_UUID))
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showOrder, e -> toast(R.string.current_order_not_found_error));
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showOrder(OrderEntity order) {
        ((TextView) findViewById(R.id.tv_order_status)).setText(statusText(this, order));
        ((TextView) findViewById(R.id.tv_order_route)).setText(getString(R.string.intercity_route,
                order.getOriginAddress(), order.getDestAddress()));
        TextView driver = findViewById(R.id.tv_order_driver);
        if (order.getDriver() != null && order.getDriver().getName() != null) {
            driver.setText(getString(R.string.order_driver, order.getDriver().getName()));
        } else {
            driver.setVisibility(View.GONE);
        }
        Double fare = order.getActualFare() != null ? order.getActualFare() : order.getTotalFare();
        TextView fareView = findViewById(R.id.tv_order_fare);
        if (fare != null) {
            fareView.setText(getString(R.string.intercity_price_info, MoneyUtils.formatMoney(fare)));
        } else {
            fareView.setVisibility(View.GONE);
        }
    }
}
