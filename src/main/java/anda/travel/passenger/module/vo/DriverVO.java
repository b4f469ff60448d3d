/*
 * Mutable holder for the driver's uuid and last coordinates, read back as a map LatLng.
 */
package anda.travel.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * The driver of an order as the order screens use it. OrderVO.createFrom fills it from the order's
 * driver JSON, so its fields carry the JSON keys of DriverEntity.
 */
public class DriverVO implements Serializable {

    private String uuid; // 司机UUID
    private double lat; // 司机位置纬度
    private double lng; // 司机位置经度

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The driver's last position; 0, 0 when the order carries none.
     */
    public LatLng getLatLng() {
        // Builds a new LatLng from lat and lng on each call instead of storing one, so setLat and
        // setLng take effect on the next call; after setLat(30.5) and setLng(120.1) it returns
        // (30.5, 120.1).
        return new LatLng(lat, lng);
    }
}
