/*
 * Sets a known location, opens ChangeaddressActivity, taps the home row, names the address on
 * SelectAddressActivity and saves. It then checks the settings screen shows the name for home and
 * 去设置 for company, and that the stored address is type 1 at the set coordinates. The After method
 * clears the static LocationRepository.currentLocation.
 */
package anda.travel.passenger.module.setting.changeaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;

import com.amap.api.location.AMapLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeaddressScreenTest {

    @After
    public void forgetTheFix() {
        // currentLocation is static, so without this reset the location set below would carry over
        // into later tests.
        LocationRepository.currentLocation = null;
    }

    @Test
    public void homePickedOnTheMapIsSavedAndShown() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        StandInLogin.logIn(server, "13900009004");
        // Where the passenger stands: the map, and its pin, open there.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.78);
        fix.setLongitude(119.95);
        LocationRepository.currentLocation = fix;
        ActivityController<ChangeaddressActivity> controller = Robolectric.buildActivity(ChangeaddressActivity.class).setup();

        // The tap starts SelectAddressActivity, which the test builds straight from that intent.
        controller.get().findViewById(R.id.ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, next).setup().get();
        ((EditText) select.findViewById(R.id.et_address_name)).setText("翠竹花园");
        select.findViewById(R.id.tv_save).performClick();
        assertTrue(select.isFinishing());

        // Pause then resume makes the screen run its resume path again, which is where the saved
        // home name is expected to appear.
        controller.pause().resume();
        assertEquals("翠竹花园", ((TextView) controller.get().findViewById(R.id.tv_home)).getText().toString());
        assertEquals("去设置", ((TextView) controller.get().findViewById(R.id.tv_company)).getText().toString());
        // Reads the list through the app's repository with toBlocking, so the check covers what
        // was stored, not only what the screen shows; index 0 is the one address saved.
        AddressEntity home = Application.getAppComponent().provideAddressRepository().getAddressList().toBlocking().single().get(0);
        assertEquals(1, home.getType());
        // The 1e-6 tolerance allows for rounding of the stored double coordinates.
        assertEquals(31.78, home.getLat(), 1e-6);
        assertEquals(119.95, home.getLng(), 1e-6);
    }
}
