package anda.travel.passenger.data.address.local;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.utils.PreferenceHelper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The passenger's saved addresses, kept in prefs, and the position set by hand, kept in memory.
 */
@Singleton
public class AddressLocalSource {

    private static final String KEY_ADDRESS_LIST = "AddressLocalSource#ADDRESS_LIST#";

    /**
     * Set by the constructor and again by the members injector; both hand in the app's single
     * PreferenceHelper.
     */
    @Inject
    PreferenceHelper preferenceHelper;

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

    /**
     * The list saved for the signed-in passenger, or null when none was saved.
     */
    public ArrayList<AddressEntity> getAddressList() {
        List<AddressEntity> saved = preferenceHelper.getList(addressKey(), AddressEntity.class);
        return saved == null ? null : new ArrayList<>(saved);
    }

    public void saveAddressList(List<AddressEntity> addresses) {
        preferenceHelper.put(addressKey(), addresses);
    }

    /**
     * One list per passenger uuid, so a second account on the device never sees the first one's
     * addresses.
     */
    private String addressKey() {
        String uuid = RetrofitRequestTool.getUuid(preferenceHelper);
        return KEY_ADDRESS_LIST + (uuid == null ? "" : uuid);
    }
}
