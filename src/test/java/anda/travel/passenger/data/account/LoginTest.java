/*
 * Drives PassengerRepository against a StandInServer. One test sends a wrong verification code and
 * then the right one, checking the refusal, the login state, the saved token and the refreshed
 * passenger. The other test logs in and calls AccountRepository.refreshSession twice: once to
 * restore a cleared uuid, and once with an unknown token to check that the session ends and a
 * LoginEvent is posted. The test instance is an EventBus subscriber only between the register and
 * unregister calls in the second test.
 */
package anda.travel.passenger.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Collects LoginEvents posted while this instance is registered.
     */
    private final List<LoginEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeLogsIn() throws Exception {
        StandInServer server = StandInServer.start();
        // A device has an ANDROID_ID, which the app sends as its device token; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        String phone = "13800001111";

        // The code has to be requested before the server can report which code it sent for this
        // phone.
        repository.getVerifyCode(phone).toBlocking().single();
        String code = server.getSmsCode(phone);
        // Picking between two fixed values guarantees a code that differs from the sent one: a
        // sent 0000 gives 1111, and anything else gives 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        try {
            // toBlocking rethrows the request's error, so a refusal arrives as a RequestError
            // carrying the server's return code; reaching fail means the login went through.
            repository.loginWithParams(StandInLogin.loginParams(phone, wrong), RuntimeEnvironment.getApplication()).toBlocking().single();
            fail("a wrong code must be refused");
        } catch (RequestError e) {
            assertEquals(30001, e.getReturnCode());
        }
        // A refused login must leave no session behind.
        assertFalse(repository.isLoggedIn());

        PassengerEntity passenger = repository.loginWithParams(StandInLogin.loginParams(phone, code),
                RuntimeEnvironment.getApplication()).toBlocking().single();
        assertEquals(phone, passenger.getMobile());
        assertTrue(repository.isLoggedIn());
        // The returned token must be the one stored in the repository's preferences, read back
        // through RetrofitRequestTool.
        assertEquals(passenger.getToken(), RetrofitRequestTool.getToken(repository.getPrefs()));
        // A refresh made with the saved session must return the same account.
        assertEquals(passenger.getUuid(), repository.refreshPassenger().toBlocking().single().getUuid());
    }

    @Test
    public void sessionCheckKeepsAKnownTokenAndClearsAnUnknownOne() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        AccountRepository session = Application.getAppComponent().provideAccountRepository();
        PassengerEntity passenger = StandInLogin.logIn(server, "13700003333");

        // Clears only the saved uuid while the token stays valid; the refresh must write back the
        // logged-in passenger's uuid.
        RetrofitRequestTool.saveUuid(repository.getPrefs(), null);
        session.refreshSession();
        assertEquals(passenger.getUuid(), RetrofitRequestTool.getUuid(repository.getPrefs()));

        EventBus.getDefault().register(this);
        // A token the server never issued: refreshSession must end the login and post a
        // LoginEvent, and this instance catches it only while registered.
        RetrofitRequestTool.saveToken(repository.getPrefs(), "expired-token");
        session.refreshSession();
        EventBus.getDefault().unregister(this);
        assertFalse(repository.isLoggedIn());
        // The first event must be type 100; get(0) throws if no event came, which also fails the
        // test.
        assertEquals(100, events.get(0).type);
    }
}
