/*
 * Immutable value for one car marker: the map position, the car type and the driver's uuid, all
 * fixed by the constructor.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.CarType;

import com.amap.api.maps.model.LatLng;

/**
 * A driver's car as the order map draws it: where it is and whose it is.
 */
public class CarVO {

    private final LatLng latLng;
    private final CarType carType;
    private final String driverUuid;

    /**
     * Stores the values as given; none of them is checked for null.
     */
    public CarVO(LatLng latLng, CarType carType, String driverUuid) {
        this.latLng = latLng;
        this.carType = carType;
        this.driverUuid = driverUuid;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getDriverUuid() {
        return driverUuid;
    }
}
