/*
 * Builds the location fields sent with requests: the keys adcode, lng and lat. It prefers the live
 * location held statically in LocationRepository, then the location saved in preferences, then
 * fixed literal values, so the map always holds all three keys.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.PreferenceHelper;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLocationParams {
    PreferenceHelper prefs;

    @Inject
    public UserLocationParams(PreferenceHelper prefs) {
        this.prefs = prefs;
    }

    public HashMap<String, Object> getLocationParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The live location counts only when its adcode is non-empty; a fix with coordinates but
        // an empty adcode falls through to the saved location.
        if (LocationRepository.currentLocation != null && !TextUtils.isEmpty(LocationRepository.currentLocation.getAdCode())) {
            params.put("adcode", LocationRepository.currentLocation.getAdCode());
            params.put("lng", LocationRepository.currentLocation.getLongitude());
            params.put("lat", LocationRepository.currentLocation.getLatitude());
        } else {
            UserLocationEntity saved = LocationRepository.getSavedLocation(prefs);
            if (saved != null) {
                params.put("adcode", saved.getAdCode());
                params.put("lng", saved.getLng());
                params.put("lat", saved.getLat());
            } else {
                // The last fallback puts strings for all three values, whatever types the other
                // two branches supply.
                params.put("adcode", "320411");
                params.put("lng", "119.974073");
                params.put("lat", "31.811313");
            }

        }
        return params;
    }
}
