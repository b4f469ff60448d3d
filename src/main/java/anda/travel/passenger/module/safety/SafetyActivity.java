/*
 * Shows whether the passenger has a trip under way and opens the one-button alarm screen. The home
 * order is fetched again on every resume, and the new request replaces any earlier one, so the
 * text follows changes made while the screen was hidden. The result sets one of three texts:
 * ongoing, none, or unknown on error.
 */
package anda.travel.passenger.module.safety;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.module.safety.onebtnalarm.OneBtnAlarmActivity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 安全中心: whether a trip is under way, and the way to the one-button alarm.
 */
public class SafetyActivity extends BaseActivity {

    private static final String TAG = "SafetyActivity";

    @Inject
    HomeOrderRepository homeOrderRepository;

    private TextView tvTrip;
    private Subscription orderSubscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SafetyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety);
        // Injection fills homeOrderRepository, which onResume needs. onResume always runs after
        // onCreate.
        Application.getAppComponent().inject(this);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.safety_title));
        tvTrip = findViewById(R.id.tv_safety_trip);
        findViewById(R.id.tv_safety_alarm).setOnClickListener(v -> OneBtnAlarmActivity.start(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops a request still running from an earlier resume, so two answers cannot race to set
        // the text.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        orderSubscription = homeOrderRepository.getHomeOrder()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showTrip, this::onTripError);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending request so its callbacks do not touch the views of a destroyed activity.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showTrip(HomeOrderEntity order) {
        // A null order counts as no trip, and so does any status other than STATUS_ONGOING.
        tvTrip.setText(order != null && order.getStatus() == HomeOrderEntity.STATUS_ONGOING
                ? R.string.safety_trip_ongoing : R.string.safety_trip_none);
    }

    private void onTripError(Throwable throwable) {
        Logger.e(TAG, "getHomeOrder: " + throwable);
        tvTrip.setText(R.string.safety_trip_unknown);
    }
}
