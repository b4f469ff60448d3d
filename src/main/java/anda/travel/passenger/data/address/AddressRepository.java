/*
 * Gathers three sources behind one repository: a local source for a position set by hand,
 * LocationRepository for the locator's position, and a remote source for saved addresses. Reads
 * and writes of addresses go straight to the remote side, which returns its Observables unchanged;
 * only the position is kept locally.
 */
package anda.travel.passenger.data.address;

import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.address.remote.AddressRemoteSource;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.location.LocationRepository;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The passenger's position as far as the home screen knows it, and the saved addresses (home,
 * company).
 */
@Singleton
public class AddressRepository {

    private final AddressLocalSource localSource;
    private final AddressRemoteSource remoteSource;
    private final LocationRepository locationRepository;

    @Inject
    public AddressRepository(AddressLocalSource localSource,
                             AddressRemoteSource remoteSource,
                             LocationRepository locationRepository) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.locationRepository = locationRepository;
    }

    /**
     * True once the locator knows a position, or one was set through updateLocation (the home
     * screen sets 0,0 when the user carries on without location).
     */
    public boolean hasLocation() {
        // The local value is checked first; either source alone is enough to answer true.
        return localSource.getLocation() != null || locationRepository.hasLocation();
    }

    public void updateLocation(LatLng latLng) {
        // Stored in the local source only; LocationRepository is not told, so hasLocation sees the
        // position through its local check.
        localSource.saveLocation(latLng);
    }

    public Observable<ArrayList<AddressEntity>> getAddressList() {
        return remoteSource.getAddressList();
    }

    /**
     * Saves the address as the passenger's home or company (its type), replacing the old one.
     */
    public Observable<String> saveAddress(AddressEntity entity) {
        // Fields are copied into a map under the server's names; a null field stays as a null
        // entry, since HashMap accepts null values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressTitle", entity.getAddressTitle());
        params.put("address", entity.getAddress());
        params.put("type", entity.getType());
        params.put("lat", entity.getLat());
        params.put("lng", entity.getLng());
        return remoteSource.saveAddress(params);
    }
}
