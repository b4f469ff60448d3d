/*
 * Carries one rebate record as a Serializable bean whose setters and getters pass values through
 * unchanged. Boxed status and cashType read null until set, while cash and createTime read 0.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * Description: 乘客返现记录
 */
public class RebateEntity implements Serializable {
    // 返现记录UUID
    private String uuid;
    // 返现金额
    private double cash;
    // 返现记录状态
    private Integer status;
    // 返现交易创建时间
    private long createTime;
    // 返现金额类型
    private Integer cashType;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public String getUuid() {
        return uuid;
    }

    public double getCash() {
        return cash;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * createTime is a primitive long, so a record without one reads 0 rather than null.
     */
    public long getCreateTime() {
        return createTime;
    }

    public Integer getCashType() {
        return cashType;
    }
}
