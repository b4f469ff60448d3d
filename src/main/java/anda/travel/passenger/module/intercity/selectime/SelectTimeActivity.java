/*
 * Starts with two area ids, fetches that route's departure windows once in onCreate, and lists
 * them as text. On a tap it posts the chosen window on the default EventBus and closes. The
 * adapter texts and times are built from the same response in the same order, which is what lets a
 * tapped position index into times. The single request is held in a CompositeSubscription that
 * onDestroy unsubscribes, so no result reaches a destroyed screen.
 */
package anda.travel.passenger.module.intercity.selectime;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.R;
import anda.travel.passenger.api.ApiUrls;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.module.intercity.InterCityApi;
import anda.travel.passenger.module.intercity.InterCityEvent;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DateUtils;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择出发时间 for a trip from one intercity area to another: the route's departure windows, the
 * one tapped handed back as an InterCityEvent.
 */
public class SelectTimeActivity extends BaseActivity {

    private static final String EXTRA_ORIGIN_AREA_UUID = "ORIGIN_AREA_UUID";
    private static final String EXTRA_DEST_AREA_UUID = "DEST_AREA_UUID";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private List<InterCitySelectTimeEntity> times = new ArrayList<>();
    private ListView lvTimes;

    /**
     * The ids travel as intent extras and are read back unchanged in onCreate. Nothing checks them
     * for null before the request.
     */
    public static void start(Context context, String originAreaUuid, String destAreaUuid) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra(EXTRA_ORIGIN_AREA_UUID, originAreaUuid);
        intent.putExtra(EXTRA_DEST_AREA_UUID, destAreaUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.select_time_title));
        lvTimes = findViewById(R.id.lv_times);
        // No item exists until showTimes sets the adapter, which happens after times is replaced,
        // so position always falls inside times.
        lvTimes.setOnItemClickListener((parent, view, position, id) -> select(times.get(position)));

        // A service is built for this screen from the passenger root URL and this activity's
        // preference helper.
        InterCityApi interCityApi = RetrofitUtil.getService(InterCityApi.class, ApiUrls.getPassRootUrl(), preferenceHelper);
        // Loading is shown on subscribe and hidden after success and error alike. A failed request
        // only shows a toast and leaves the list empty.
        subscriptions.add(interCityApi.getSelectTimes(getIntent().getStringExtra(EXTRA_ORIGIN_AREA_UUID),
                getIntent().getStringExtra(EXTRA_DEST_AREA_UUID))
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showTimes, throwable -> toast(R.string.network_error)));
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void showTimes(List<InterCitySelectTimeEntity> list) {
        // A null or empty reply keeps the previous times and adapter. On the first load, that
        // means an empty list.
        if (list == null || list.isEmpty()) {
            toast(R.string.select_time_empty);
            return;
        }
        times = list;
        List<String> texts = new ArrayList<>();
        // As the booking screen shows the chosen one, e.g. "明天08:00-09:00".
        for (InterCitySelectTimeEntity time : list) {
            texts.add(DateUtils.formatDay(time.getEarlyStart()) + DateUtils.format(time.getEarlyStart(), "HH:mm")
                    + "-" + DateUtils.format(time.getLateStart(), "HH:mm"));
        }
        lvTimes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
    }

    private void select(InterCitySelectTimeEntity time) {
        // The third argument is left null for a time pick, and finish() follows the post straight
        // away.
        EventBus.getDefault().post(new InterCityEvent(InterCityEvent.SELECT_TIME, time, null));
        finish();
    }
}
