/*
 * Serializable bean describing one vehicle type offered for booking: display name, picture
 * address, series id and seat count.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 车型
 */
public class CarTypeEntity implements Serializable {

    private String name; // 车型名称
    private String pic; // 车型图片地址
    private String uuid; // 车型系列UUID
    /**
     * seats is an int that defaults to 0, so an unset value reports no seats rather than failing.
     */
    private int seats; // 可选乘车人数

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }
}
