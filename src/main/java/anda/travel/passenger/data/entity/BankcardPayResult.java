/*
 * Serializable result of a card payment, pairing the order id with its outcome.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 银行卡支付结果
 */
public class BankcardPayResult implements Serializable {

    private String orderUuid; // 订单UUID
    /**
     * This is a boxed Boolean, so it is null when unset; unboxing a null throws
     * NullPointerException.
     */
    private Boolean success; // 是否支付成功

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
