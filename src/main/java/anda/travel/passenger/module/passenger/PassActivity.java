package anda.travel.passenger.module.passenger;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 乘车人: who rides on the intercity order being booked.
 */
public class PassActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.passenger_title));
    }
}
