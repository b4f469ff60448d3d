/*
 * Holds four double amounts, an isCash flag and a remark, each stored and returned unchanged by
 * its own setter and getter; nothing keeps awardBalance consistent with awardTotal, awardWithdraw
 * or awardTransfer.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 我的奖励实体类
 */
public class AwardEntity implements Serializable {

    /**
     * Primitive doubles read 0.0 until set, so an amount that was never set looks the same as a
     * real zero.
     */
    private double awardBalance;
    private double awardTotal;
    private double awardWithdraw;
    private double awardTransfer;

    // 是否提现
    private Integer isCash;

    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsCash(Integer isCash) {
        this.isCash = isCash;
    }

    public void setAwardBalance(double awardBalance) {
        this.awardBalance = awardBalance;
    }

    public void setAwardTotal(double awardTotal) {
        this.awardTotal = awardTotal;
    }

    public void setAwardWithdraw(double awardWithdraw) {
        this.awardWithdraw = awardWithdraw;
    }

    public void setAwardTransfer(double awardTransfer) {
        this.awardTransfer = awardTransfer;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null until setIsCash is called, and unboxing that null to int throws
     * NullPointerException.
     */
    public Integer getIsCash() {
        return isCash;
    }

    public double getAwardBalance() {
        return awardBalance;
    }

    public double getAwardTotal() {
        return awardTotal;
    }

    public double getAwardWithdraw() {
        return awardWithdraw;
    }

    public double getAwardTransfer() {
        return awardTransfer;
    }
}
