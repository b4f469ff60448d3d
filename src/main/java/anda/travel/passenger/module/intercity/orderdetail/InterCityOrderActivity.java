package anda.travel.passenger.module.intercity.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 城际订单详情 of one intercity order.
 */
public class InterCityOrderActivity extends BaseActivity {

    private static final String EXTRA_BUSI_UUID = "BUSI_UUID";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    public static void start(Context context, String busiUuid, String orderUuid) {
        Intent intent = new Intent(context, InterCityOrderActivity.class);
        intent.putExtra(EXTRA_BUSI_UUID, busiUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_order);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.intercity_order_title));
    }
}
