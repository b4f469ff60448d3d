package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponEntity implements Serializable {

    private double cpnMoney; // 优惠券金额

    public double getCpnMoney() {
        return cpnMoney;
    }

    public void setCpnMoney(double cpnMoney) {
        this.cpnMoney = cpnMoney;
    }
}
