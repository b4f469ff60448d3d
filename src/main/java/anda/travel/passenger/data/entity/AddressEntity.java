package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressEntity implements Serializable {

    private String addressTitle; // 地址标题
    private double lng; // 经度
    private double lat; // 纬度

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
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
