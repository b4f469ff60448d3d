package anda.travel.passenger.module.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.location.LocationRepository;

import com.amap.api.location.AMapLocation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void passengerLogsInWithTheSentCode() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        // What a device has and Robolectric lacks: an id and a location fix.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        AMapLocation fix = new AMapLocation("gps");
        fix.setAdCode("320411");
        fix.setLatitude(31.81);
        fix.setLongitude(119.97);
        LocationRepository.currentLocation = fix;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13600004444");
        activity.findViewById(R.id.tx_login_verify_btn).performClick();
        ((EditText) activity.findViewById(R.id.et_login_verify)).setText(server.getSmsCode("13600004444"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_login).performClick();
        // Lets ButterKnife's click debouncer re-enable clicks for the tests that follow.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(Application.getAppComponent().provideRepository().isLoggedIn());
    }
}
