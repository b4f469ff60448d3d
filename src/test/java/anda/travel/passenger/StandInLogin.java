/*
 * Holds helpers that tests call before driving screens. loginParams builds the map the login
 * request takes, and logIn runs the code request and the login request in order against a
 * StandInServer. device gives Robolectric a device id and sets the static
 * LocationRepository.currentLocation to a fixed fix.
 */
package anda.travel.passenger;

import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationRepository;

import android.provider.Settings;

import com.amap.api.location.AMapLocation;

import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Logs a passenger in against the server stand-in as the login screen does: asks for a code and
 * sends back the one the stand-in sent.
 */
public final class StandInLogin {

    /**
     * The keys mobile and identifyCode are the ones loginWithParams is given; a null code is
     * stored as it is.
     */
    public static HashMap<String, Object> loginParams(String phone, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("identifyCode", code);
        return params;
    }

    /**
     * The verify-code request must finish first, because server.getSmsCode reads the code for this
     * phone. toBlocking().single() waits for each call and rethrows its error, so a refused login
     * surfaces here as an exception.
     */
    public static PassengerEntity logIn(StandInServer server, String phone) {
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        repository.getVerifyCode(phone).toBlocking().single();
        return repository.loginWithParams(loginParams(phone, server.getSmsCode(phone)),
                RuntimeEnvironment.getApplication()).toBlocking().single();
    }

    /**
     * What a device has and Robolectric lacks: an id and a location fix (in Changzhou, 320411).
     */
    public static void device(String androidId) {
        // Writes ANDROID_ID into the secure settings of Robolectric's application; LoginTest notes
        // that the app sends it as its device token.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        AMapLocation fix = new AMapLocation("gps");
        fix.setAdCode("320411");
        fix.setLatitude(31.81);
        fix.setLongitude(119.97);
        // The fix goes into a static field, so every later reader of currentLocation in the same
        // run sees it until something replaces it.
        LocationRepository.currentLocation = fix;
    }
}
