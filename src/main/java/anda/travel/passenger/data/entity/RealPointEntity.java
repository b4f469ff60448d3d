/*
 * Serializable latitude and longitude pair for one point of a driver's track.
 * RealPointLibEntity.createFrom copies it into a stored row.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 司机实时轨迹点
 */
public class RealPointEntity implements Serializable {

    private double lat; // 纬度
    private double lng; // 经度

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
