/*
 * Lets the passenger raise an alarm. The screen shows the current location and the passenger's
 * mobile, and the call button opens the dialer with the police number. Three independent loads
 * start in onCreate: location, passenger and home order. All their subscriptions go into one
 * CompositeSubscription that onDestroy clears. The home-order load only records the ongoing trip's
 * order id, which alarm() reads. An alarm raised before that load finishes, or with no trip under
 * way, therefore dials without reporting to the platform.
 */
package anda.travel.passenger.module.safety.onebtnalarm;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 一键报警: shows where the passenger is and dials the police. During a trip the platform is told
 * about the alarm as well, with the trip's order.
 */
public class OneBtnAlarmActivity extends BaseActivity {

    private static final String TAG = "OneBtnAlarmActivity";
    private static final String POLICE_NUMBER = "110";

    @Inject
    LocationRepository locationRepository;
    @Inject
    PassengerRepository passengerRepository;
    @Inject
    HomeOrderRepository homeOrderRepository;

    /**
     * Holds every request this screen starts, including each alarm report, so one unsubscribe in
     * onDestroy stops them all. After that unsubscribe, add unsubscribes any new entry at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TextView tvLocation;
    private TextView tvMobile;
    /**
     * The trip under way, or null when there is none (or it is not known yet).
     */
    private String ongoingOrderUuid;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OneBtnAlarmActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_btn_alarm);
        // Injection must come before the three loads below, because they use the injected
        // repositories.
        Application.getAppComponent().inject(this);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.alarm_title));
        tvLocation = findViewById(R.id.tv_alarm_location);
        tvMobile = findViewById(R.id.tv_alarm_mobile);
        findViewById(R.id.tv_alarm_call).setOnClickListener(v -> alarm());

        loadLocation();
        loadPassenger();
        loadOngoingOrder();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void loadLocation() {
        // This placeholder shows until the location arrives or the error text replaces it.
        tvLocation.setText(R.string.alarm_locating);
        subscriptions.add(locationRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLocation, this::onLocationError));
    }

    private void showLocation(AMapLocation location) {
        // A null or empty address falls back to latitude and longitude formatted into the string
        // resource.
        tvLocation.setText(TextUtils.isEmpty(location.getAddress())
                ? getString(R.string.alarm_location_latlng, location.getLatitude(), location.getLongitude())
                : location.getAddress());
    }

    private void onLocationError(Throwable throwable) {
        Logger.e(TAG, "getCurrentLocation: " + throwable);
        tvLocation.setText(R.string.alarm_location_failed);
    }

    private void loadPassenger() {
        subscriptions.add(passengerRepository.getPassenger()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showPassenger,
                        throwable -> Logger.e(TAG, "getPassenger: " + throwable)));
    }

    private void showPassenger(PassengerEntity passenger) {
        // With no passenger or no mobile, the field keeps whatever the layout set.
        if (passenger != null && !TextUtils.isEmpty(passenger.getMobile())) {
            tvMobile.setText(getString(R.string.alarm_mobile, passenger.getMobile()));
        }
    }

    private void loadOngoingOrder() {
        subscriptions.add(homeOrderRepository.getHomeOrder()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::keepOngoingOrder,
                        throwable -> Logger.e(TAG, "getHomeOrder: " + throwable)));
    }

    private void keepOngoingOrder(HomeOrderEntity order) {
        // Any status other than STATUS_ONGOING clears the id, so a finished trip is never
        // reported.
        ongoingOrderUuid = order != null && order.getStatus() == HomeOrderEntity.STATUS_ONGOING
                ? order.getOrderUuid() : null;
    }

    private void alarm() {
        // When isFastClick returns true, the tap does nothing: no report is sent and the dialer
        // does not open.
        if (isFastClick()) {
            return;
        }
        // The report is sent only during a trip. If it fails, the failure is logged and the dialer
        // still opens.
        if (!TextUtils.isEmpty(ongoingOrderUuid)) {
            subscriptions.add(homeOrderRepository.callPolice(ongoingOrderUuid)
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(result -> toast(R.string.alarm_reported),
                            throwable -> Logger.e(TAG, "callPolice: " + throwable)));
        }
        // ACTION_DIAL needs no permission; the passenger places the call.
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + POLICE_NUMBER)));
        } catch (ActivityNotFoundException e) {
            toast(R.string.alarm_no_dialer);
        }
    }
}
