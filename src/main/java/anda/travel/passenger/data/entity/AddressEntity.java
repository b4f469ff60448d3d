/*
 * Serializable bean for one saved address and the element type that
 * AddressRemoteSource.getAddressList returns. It pairs a label and the full address text with a
 * coordinate and a kind code.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressEntity implements Serializable {

    private String addressTitle; // 地址标题
    /**
     * lng and lat default to 0.0 when unset. That is a real coordinate, so a missing position
     * cannot be told apart from 0,0.
     */
    private double lng; // 经度
    private double lat; // 纬度
    private String address; // 详细地址
    private int type; // 地址类型：1 家，2 公司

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
