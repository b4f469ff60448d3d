/*
 * Carries one award withdrawal record (amount, fee, status, collection account details and two
 * timestamps), each stored exactly as set through plain accessors. It relies on default Java
 * serialization, so renaming or retyping a field changes the serialized form.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 奖励提现实体类
 */
public class AwardOutEntity implements Serializable {

    private String uuid;
    /**
     * cash and cashFee are stored separately; nothing here subtracts the fee from the amount or
     * rejects negative values.
     */
    private double cash;
    /**
     * The Integer and Long fields start as null while the doubles start at 0.0, so callers
     * unboxing status, collectType or cashType must check for null first.
     */
    private Integer status;
    private Integer collectType;
    private String collectName;
    private String collectAccount;
    private String reason;
    /**
     * Both timestamps are raw Long values with no unit or ordering check, so processTime may stay
     * null or hold a value earlier than createTime.
     */
    private Long createTime;
    private Long processTime;
    private double cashFee;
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

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public void setCollectAccount(String collectAccount) {
        this.collectAccount = collectAccount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setProcessTime(Long processTime) {
        this.processTime = processTime;
    }

    public void setCashFee(double cashFee) {
        this.cashFee = cashFee;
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

    public Integer getCollectType() {
        return collectType;
    }

    public String getCollectName() {
        return collectName;
    }

    public String getCollectAccount() {
        return collectAccount;
    }

    public String getReason() {
        return reason;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getProcessTime() {
        return processTime;
    }

    public double getCashFee() {
        return cashFee;
    }

    public Integer getCashType() {
        return cashType;
    }
}
