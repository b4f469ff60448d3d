/*
 * Carries withdrawal info, namely a fee, the amount that can be withdrawn and a mobile number, as
 * a Serializable bean whose accessors pass values through unchanged; no method subtracts the fee
 * from the amount.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 提现信息
 */

public class WithdrawEntity implements Serializable {
    private double cashFee; //提现手续费
    private double canCashAmount; //可提现金额
    private String mobile;


    public void setCashFee(double cashFee) {
        this.cashFee = cashFee;
    }

    public void setCanCashAmount(double canCashAmount) {
        this.canCashAmount = canCashAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getCashFee() {
        return cashFee;
    }

    public double getCanCashAmount() {
        return canCashAmount;
    }

    public String getMobile() {
        return mobile;
    }
}
