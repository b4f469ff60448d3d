/*
 * Serializable bean for one payment method: a display name plus a code.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayTypeEntity implements Serializable {

    private String name; // 支付方式名称
    private String code; // 支付方式编码, sent as payType

    public PayTypeEntity() {
    }

    /**
     * Sets only the name; code stays null until setCode is called.
     */
    public PayTypeEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
