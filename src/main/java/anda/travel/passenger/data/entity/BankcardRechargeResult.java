/*
 * Serializable recharge outcome holding one boxed Boolean. It is null when unset, so check it for
 * null before unboxing.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 银行卡充值结果
 */
public class BankcardRechargeResult implements Serializable {

    private Boolean success; // 是否充值成功

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
