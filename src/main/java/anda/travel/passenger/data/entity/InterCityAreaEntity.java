/*
 * Serializable bean for one intercity service area: id, name and its boundary as a single
 * coordinate string.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 城际区域
 */
public class InterCityAreaEntity implements Serializable {

    private String uuid; // 区域UUID
    private String areaName; // 区域名称
    /**
     * The boundary stays a raw string: this class does no parsing or validation, and the value is
     * null until set.
     */
    private String coordinates; // 区域边界，高德折线格式 "lng,lat;lng,lat;…"

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
