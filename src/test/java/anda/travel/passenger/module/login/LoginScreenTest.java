/*
 * Covers the login screen against StandInServer with immediate schedulers, so each click's request
 * finishes before the next line runs. One test reads back the SMS code the server sent and logs in
 * with it; the other has the server refuse the phone and checks the dialog that follows.
 */
package anda.travel.passenger.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void passengerLogsInWithTheSentCode() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        StandInLogin.device("device-2");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13600004444");
        // Requesting a code makes the server hold one for this phone, which getSmsCode reads back.
        activity.findViewById(R.id.tx_login_verify_btn).performClick();
        ((EditText) activity.findViewById(R.id.et_login_verify)).setText(server.getSmsCode("13600004444"));
        // Advancing a second lets the click debouncer accept the login click that follows the code
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_login).performClick();
        // Lets ButterKnife's click debouncer re-enable clicks for the tests that follow.
        shadowOf(Looper.getMainLooper()).idle();

        // A finished login closes the screen, and the repository reports the passenger as logged
        // in.
        assertTrue(activity.isFinishing());
        assertTrue(Application.getAppComponent().providePassengerRepository().isLoggedIn());
    }

    @Test
    public void refusedAccountGetsTheDialogThatDialsTheService() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        StandInLogin.device("device-2r");
        // refuseAccount makes the server answer this phone's code request with the given message.
        server.refuseAccount("13600004445", "该账号已被冻结，请联系客服");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13600004445");
        activity.findViewById(R.id.tx_login_verify_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该账号已被冻结，请联系客服", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // A refused phone is sent no code.
        assertNull(server.getSmsCode("13600004445"));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        // The dialog's cancel button starts a dial intent, read from the application's queue of
        // started activities.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }
}
