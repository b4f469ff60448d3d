/*
 * Collects a rider's name and mobile for an intercity booking. confirm checks the fields in order
 * and records the mobile through PassengerRepository. It then posts an InterCityEvent of type
 * PASSENGER carrying a PassengerVO on the default EventBus and closes the screen. Whoever listens
 * for that event receives the rider.
 */
package anda.travel.passenger.module.passenger;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.intercity.InterCityEvent;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.validate.PhoneNumberChecker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 乘车人: who rides on the intercity order being booked, handed back as an InterCityEvent.
 */
public class PassActivity extends BaseActivity {

    private EditText etName;
    private EditText etMobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.passenger_title));
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    /**
     * The mobile is checked as the login screen checks it.
     */
    private void confirm() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Checks run name, then empty mobile, then format. The first failure shows its toast and
        // returns, so nothing is recorded or posted.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.passenger_name_empty);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast(R.string.phone_number_empty);
            return;
        }
        if (!PhoneNumberChecker.isValidPhone(mobile)) {
            toast(R.string.phone_number_error);
            return;
        }
        // recordRider only starts an asynchronous request; finish below does not wait for it.
        recordRider(mobile);
        EventBus.getDefault().post(new InterCityEvent(InterCityEvent.PASSENGER, new PassengerVO(name, mobile), null));
        finish();
    }

    /**
     * A rider other than the signed-in passenger is kept in the local history, which 亲友代付
     * offers.
     */
    private void recordRider(String mobile) {
        // The entity carries the mobile only; the name is not stored with it.
        PassengerEntity rider = new PassengerEntity();
        rider.setMobile(mobile);
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        // The update runs once getPassenger emits, and the emitted value is unused. The
        // subscription is not kept, so closing the screen does not cancel it. Errors are only
        // printed.
        repository.getPassenger()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(own -> repository.updateLocalPassenger(rider), Throwable::printStackTrace);
    }
}
