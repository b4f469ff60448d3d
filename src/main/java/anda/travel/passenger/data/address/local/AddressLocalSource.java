/*
 * Holds one map point in memory for the life of the singleton: saveLocation replaces it and
 * getLocation returns the latest value, or null before the first save.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.PreferenceHelper;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The position set by hand, kept in memory.
 */
@Singleton
public class AddressLocalSource {

    /**
     * Set by the constructor and again by the members injector; both hand in the app's single
     * PreferenceHelper.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    /**
     * volatile, so a point saved on one thread is seen by getLocation on another thread without
     * locking.
     */
    private volatile LatLng location;

    @Inject
    public AddressLocalSource(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    public LatLng getLocation() {
        return location;
    }

    public void saveLocation(LatLng location) {
        this.location = location;
    }
}
