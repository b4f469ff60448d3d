/*
 * Checks that the intercity address screen and the rider screen refuse bad input. Each screen is
 * started through its static start from a bare caller activity, then built from the intent that
 * start produced, given text and confirmed. A refusal shows a toast and leaves the screen open; an
 * accepted entry finishes it.
 */
package anda.travel.passenger.module.intercity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import anda.travel.passenger.R;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.module.passenger.PassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the address and passenger screens refuse to hand back.
 */
@RunWith(RobolectricTestRunner.class)
public class InterCityChoicesTest {

    /**
     * The screen that opens the one under test, as the booking screen does.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aPlaceOutsideTheAreaIsRefused() {
        // A U-shaped area: the middle of its bounds lies in the notch, outside it.
        InterCityAreaEntity area = new InterCityAreaEntity();
        area.setAreaName("东郊");
        // Coordinates are lng,lat pairs joined by semicolons: the bounds run 119.0–119.3 by
        // 31.0–31.3 and the notch spans 119.1–119.2 above 31.1, so the centre 119.15,31.15 falls
        // inside the notch.
        area.setCoordinates("119.0,31.0;119.3,31.0;119.3,31.3;119.2,31.3;119.2,31.1;119.1,31.1;119.1,31.3;119.0,31.3");
        InterCityAddressActivity.start(caller, AddressType.ORIGIN, area);
        ActivityController<?> screen = Robolectric.buildActivity(InterCityAddressActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();

        // Only a title is typed; the screen answers with a toast that names the area and does not
        // finish.
        submit(screen.get(), R.id.et_address_title, "东郊站");

        assertEquals("请在东郊区域内选择地点", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void theRiderNeedsAMobileTheLoginWouldTake() {
        PassActivity.start(caller);
        ActivityController<?> screen = Robolectric.buildActivity(PassActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ((EditText) screen.get().findViewById(R.id.et_name)).setText("李雷");

        // Both numbers have eleven digits and start with 1, yet only the second is taken: the
        // first gets the phone error toast and the screen stays open.
        submit(screen.get(), R.id.et_mobile, "12345678901");
        assertEquals(caller.getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        submit(screen.get(), R.id.et_mobile, "13912345678");
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    /**
     * Sets one field, confirms, then idles the main looper so the toast or finish posted by the
     * click has happened before the test asserts.
     */
    private static void submit(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
