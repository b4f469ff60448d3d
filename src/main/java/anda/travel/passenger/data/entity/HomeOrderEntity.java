/*
 * Serializable snapshot of the passenger's current order on the home page: a status code from the
 * STATUS_ constants, the order id and the business id.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 首页订单状态
 */
public class HomeOrderEntity implements Serializable {

    public static final int STATUS_WAITING = 1; // 等待应答
    public static final int STATUS_ONGOING = 2; // 进行中
    public static final int STATUS_PAYING = 3; // 待支付
    public static final int STATUS_COMING = 4; // 即将出发
    /**
     * Codes 5 to 8 have no constant here, and a fresh instance's status of 0 matches none of the
     * constants.
     */
    public static final int STATUS_NO_ORDER = 9; // 无订单

    private int status; // one of the STATUS_ values
    private String orderUuid; // 订单UUID
    private String entBusiUuid; // 企业业务ID

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }
}
