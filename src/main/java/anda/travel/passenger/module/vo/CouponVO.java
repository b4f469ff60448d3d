/*
 * Copies a coupon entity's name and amount into a value object the screens can pass around.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CouponEntity;

import java.io.Serializable;

/**
 * A coupon as the screens show it. Serializable, since coupon lists travel between screens in
 * intents.
 */
public class CouponVO implements Serializable {

    private String name;
    private double money;

    /**
     * createFrom is the only place the fields are set, so a CouponVO keeps the values the entity
     * had when it was made; a null entity throws.
     */
    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO vo = new CouponVO();
        vo.name = entity.getCpnName();
        vo.money = entity.getCpnMoney();
        return vo;
    }

    public String getName() {
        return name;
    }

    /**
     * 优惠金额（元）
     */
    public double getMoney() {
        return money;
    }
}
