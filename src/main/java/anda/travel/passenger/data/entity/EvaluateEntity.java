/*
 * Serializable bean for an intercity price estimate of one vehicle series, keyed by baseVehUuid.
 * It holds two parallel sets of fields, one for shared rides and one for chartered rides. Each set
 * has a price, a discount and two remark strings. Nothing here combines a price with its discount,
 * so any net amount is computed by the caller.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 城际预估价
 */
public class EvaluateEntity implements Serializable {

    private String baseVehUuid; // 车型系列UUID
    /**
     * Prices and discounts are doubles that default to 0.0, so an unset charter price reads as
     * free rather than missing.
     */
    private double sharePrice; // 拼车价格
    private double shareDiscount; // 拼车优惠
    private double charterPrice; // 包车价格
    private double charterDiscount; // 包车优惠
    /**
     * Remark strings are kept as given and are null until set; none of them is derived from the
     * price fields.
     */
    private String shareCouRemark; // 拼车优惠券说明
    private String shareRceRemark; // 拼车充值说明
    private String charterCouRemark; // 包车优惠券说明
    private String charterRecRemark; // 包车充值说明

    public String getBaseVehUuid() {
        return baseVehUuid;
    }

    public void setBaseVehUuid(String baseVehUuid) {
        this.baseVehUuid = baseVehUuid;
    }

    public double getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(double sharePrice) {
        this.sharePrice = sharePrice;
    }

    public double getShareDiscount() {
        return shareDiscount;
    }

    public void setShareDiscount(double shareDiscount) {
        this.shareDiscount = shareDiscount;
    }

    public double getCharterPrice() {
        return charterPrice;
    }

    public void setCharterPrice(double charterPrice) {
        this.charterPrice = charterPrice;
    }

    public double getCharterDiscount() {
        return charterDiscount;
    }

    public void setCharterDiscount(double charterDiscount) {
        this.charterDiscount = charterDiscount;
    }

    public String getShareCouRemark() {
        return shareCouRemark;
    }

    public void setShareCouRemark(String shareCouRemark) {
        this.shareCouRemark = shareCouRemark;
    }

    public String getShareRceRemark() {
        return shareRceRemark;
    }

    public void setShareRceRemark(String shareRceRemark) {
        this.shareRceRemark = shareRceRemark;
    }

    public String getCharterCouRemark() {
        return charterCouRemark;
    }

    public void setCharterCouRemark(String charterCouRemark) {
        this.charterCouRemark = charterCouRemark;
    }

    public String getCharterRecRemark() {
        return charterRecRemark;
    }

    public void setCharterRecRemark(String charterRecRemark) {
        this.charterRecRemark = charterRecRemark;
    }
}
