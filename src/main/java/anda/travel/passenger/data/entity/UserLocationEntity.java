/*
 * Serializable last-known user position: an administrative area code plus longitude and latitude,
 * with the coordinates reading 0.0 when unset.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 上次保存的用户位置（LAST_LOCTION_INFO）
 */
public class UserLocationEntity implements Serializable {

    /**
     * adCode is a String, so any leading zeros are kept.
     */
    private String adCode; // 行政区编码
    private double lng; // 经度
    private double lat; // 纬度

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
