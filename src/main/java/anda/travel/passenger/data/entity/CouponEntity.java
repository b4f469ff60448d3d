/*
 * Serializable bean for one coupon: id, display name and amount. CouponPayListEntity carries a
 * list of these.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponEntity implements Serializable {

    private String uuid;
    private String cpnName; // 优惠券名称
    /**
     * The amount is a double; an unset value reads 0.0.
     */
    private double cpnMoney; // 优惠券金额

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getCpnMoney() {
        return cpnMoney;
    }

    public void setCpnMoney(double cpnMoney) {
        this.cpnMoney = cpnMoney;
    }
}
