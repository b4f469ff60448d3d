/*
 * Wraps the list of coupons usable for a payment. The list is stored as given and is null until
 * set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 支付可用优惠券列表
 */
public class CouponPayListEntity implements Serializable {

    private List<CouponEntity> coupons;

    public List<CouponEntity> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponEntity> coupons) {
        this.coupons = coupons;
    }
}
