/*
 * Serializable bean for a driver: id, name and current position, kept as separate latitude and
 * longitude doubles.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 司机信息
 */
public class DriverEntity implements Serializable {

    private String uuid; // 司机UUID
    /**
     * To build an AMap LatLng, pass latitude first: new LatLng(getLat(), getLng()). Both values
     * read 0.0 if never set.
     */
    private double lat; // 司机位置纬度
    private double lng; // 司机位置经度
    private String name; // 司机姓名

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
