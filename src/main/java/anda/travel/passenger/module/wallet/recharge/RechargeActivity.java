package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.recharge_title));
    }
}
