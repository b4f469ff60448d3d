/*
 * Gives the rest of the app the passenger's position and the address of any point. locateOnce
 * starts a one-shot SDK client on the main thread; on success saveLocation puts the fix in the
 * static currentLocation with an elapsed-realtime stamp and, when the fix has an adcode, writes it
 * to prefs as JSON. getCurrentLocation reuses that fix while it is under 30 seconds old, and
 * getSavedLocation reads the prefs copy back. preferenceHelper is set by field injection after
 * construction, so hasLocation and saveLocation need that injection to have run.
 */
package anda.travel.passenger.data.location;

import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 定位: the passenger's position from the AMap location SDK, and addresses for positions from AMap
 * reverse geocoding. Each fix is also saved in prefs under AppConstants.LAST_LOCATION_INFO_KEY,
 * where UserLocationParams finds it after a restart.
 */
@Singleton
public class LocationRepository {

    /**
     * A fix younger than this is current enough for getCurrentLocation.
     */
    private static final long CURRENT_FIX_MAX_AGE_MS = 30 * 1000;
    /**
     * Search radius for the reverse-geocoding query, in metres around the point.
     */
    private static final float REGEOCODE_RADIUS_METERS = 200;

    /**
     * The last fix of this run, null before the first. Static because UserLocationParams reads it
     * without an instance.
     */
    public static volatile AMapLocation currentLocation;
    /**
     * Set together with currentLocation, from SystemClock.elapsedRealtime, so changes to the wall
     * clock do not change a fix's age.
     */
    private static volatile long currentLocationTime;

    /**
     * Set by LocationRepositoryMembersInjector.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    private final Context context;

    @Inject
    public LocationRepository(Context context) {
        // The application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The last fix of this run, or null before the first.
     */
    public AMapLocation getLastLocation() {
        return currentLocation;
    }

    /**
     * Whether a position is known: a fix of this run or one saved by an earlier run.
     */
    public boolean hasLocation() {
        // Reads and parses prefs only when there is no fix in memory.
        return currentLocation != null || getSavedLocation(preferenceHelper) != null;
    }

    /**
     * The position an earlier fix saved in prefs, or null when none with an adcode is saved.
     */
    public static UserLocationEntity getSavedLocation(PreferenceHelper prefs) {
        String saved = prefs.getString(AppConstants.LAST_LOCATION_INFO_KEY);
        // isEmpty covers both null and an empty string.
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        UserLocationEntity entity = JSON.parseObject(saved, UserLocationEntity.class);
        // A saved entity without an adcode counts as none; saveLocation never writes one without
        // it.
        return entity != null && !TextUtils.isEmpty(entity.getAdCode()) ? entity : null;
    }

    /**
     * Asks the location SDK for one new fix, with its address. The fix is kept as the last
     * location before it is emitted; a failed fix ends in LocationException.
     */
    public Observable<AMapLocation> locateOnce() {
        return Observable.create((Emitter<AMapLocation> emitter) -> {
            // A new client for each subscription, so two subscribers start two separate fixes.
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode: the SDK delivers one result and stops.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // Only LOCATION_SUCCESS counts; any other code, or a null location, ends the
                // stream with an error.
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Stored before emitting, so a subscriber that calls getLastLocation in onNext
                    // already sees this fix.
                    saveLocation(location);
                    emitter.onNext(location);
                    emitter.onCompleted();
                } else {
                    emitter.onError(location == null
                            ? new LocationException(AMapLocation.ERROR_CODE_UNKNOWN, "no location")
                            : new LocationException(location.getErrorCode(), location.getErrorInfo()));
                }
            });
            // Runs on unsubscribe, which also follows the end of the stream, so the client is
            // stopped and destroyed both after a result and when a caller cancels early.
            emitter.setCancellation(() -> {
                client.stopLocation();
                client.onDestroy();
            });
            // Started only after the listener and the cancellation are in place, so no result
            // arrives before it can be handled.
            client.startLocation();
        }, Emitter.BackpressureMode.LATEST)
                // The SDK calls back on the thread that created the client, so create it on one
                // with a looper.
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The passenger's position now: the last fix if it is recent, otherwise a new one.
     */
    public Observable<AMapLocation> getCurrentLocation() {
        // Read once into a local so the age check and the value returned are the same fix even if
        // another fix lands in between.
        AMapLocation last = currentLocation;
        // Example: a fix stamped at 100000 ms and a call at 125000 ms gives an age of 25000, under
        // 30000, so that fix is reused; a call at 131000 ms starts a new fix.
        if (last != null && SystemClock.elapsedRealtime() - currentLocationTime < CURRENT_FIX_MAX_AGE_MS) {
            return Observable.just(last);
        }
        return locateOnce();
    }

    /**
     * The address at latLng, by AMap reverse geocoding.
     */
    public Observable<RegeocodeAddress> getAddress(LatLng latLng) {
        // The blocking geocoder call runs on the io scheduler only when someone subscribes; an
        // exception thrown inside reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(latLng.latitude, latLng.longitude),
                    REGEOCODE_RADIUS_METERS, GeocodeSearch.AMAP);
            RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(query);
            if (address == null) {
                // A null answer becomes an error, so subscribers never get a null address.
                throw new AMapException(AMapException.AMAP_CLIENT_UNKNOWN_ERROR);
            }
            return address;
        }).subscribeOn(Schedulers.io());
    }

    private void saveLocation(AMapLocation location) {
        // The in-memory fix and its time are updated even when the fix is not saved to prefs.
        currentLocation = location;
        currentLocationTime = SystemClock.elapsedRealtime();
        // A fix without an adcode would hide an older saved one that has it.
        if (TextUtils.isEmpty(location.getAdCode())) {
            return;
        }
        UserLocationEntity entity = new UserLocationEntity();
        entity.setAdCode(location.getAdCode());
        entity.setLat(location.getLatitude());
        entity.setLng(location.getLongitude());
        // Only adcode, latitude and longitude are saved; the address and other fields of the fix
        // are not.
        preferenceHelper.put(AppConstants.LAST_LOCATION_INFO_KEY, JSON.toJSONString(entity));
    }

    /**
     * A fix the location SDK could not make; the message gives its AMapLocation error code and
     * text.
     */
    public static class LocationException extends RuntimeException {

        public LocationException(int errorCode, String errorInfo) {
            // The message is the error code, a colon and the SDK's text.
            super(errorCode + ": " + errorInfo);
        }
    }
}
