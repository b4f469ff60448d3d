package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 取消订单 of one order of a business, at the sub status the passenger saw.
 */
public class CancelActivity extends BaseActivity {

    private static final String EXTRA_BUSI_UUID = "BUSI_UUID";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    private static final String EXTRA_SUB_STATUS = "SUB_STATUS";

    public static void start(Context context, String busiUuid, String orderUuid, int subStatus) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra(EXTRA_BUSI_UUID, busiUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_SUB_STATUS, subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.cancel_order_title));
    }
}
