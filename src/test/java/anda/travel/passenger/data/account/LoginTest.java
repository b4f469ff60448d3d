package anda.travel.passenger.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.PassengerEntity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static HashMap<String, Object> loginParams(String phone, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("identifyCode", code);
        return params;
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeLogsIn() throws Exception {
        StandInServer server = StandInServer.start();
        // A device has an ANDROID_ID, which the app sends as its device token; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PassengerRepository repository = Application.getAppComponent().provideRepository();
        String phone = "13800001111";

        repository.getVerifyCode(phone).toBlocking().single();
        String code = server.getSmsCode(phone);
        String wrong = code.equals("0000") ? "1111" : "0000";
        try {
            repository.loginWithParams(loginParams(phone, wrong), RuntimeEnvironment.getApplication()).toBlocking().single();
            fail("a wrong code must be refused");
        } catch (RequestError e) {
            assertEquals(30001, e.getReturnCode());
        }
        assertFalse(repository.isLoggedIn());

        PassengerEntity passenger = repository.loginWithParams(loginParams(phone, code),
                RuntimeEnvironment.getApplication()).toBlocking().single();
        assertEquals(phone, passenger.getMobile());
        assertTrue(repository.isLoggedIn());
        assertEquals(passenger.getToken(), RetrofitRequestTool.getToken(repository.getPrefs()));
        assertEquals(passenger.getUuid(), repository.refreshPassenger().toBlocking().single().getUuid());
    }
}
