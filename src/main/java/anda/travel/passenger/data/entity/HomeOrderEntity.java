package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 首页订单状态
 */
public class HomeOrderEntity implements Serializable {

    private int status; // 1 等待应答，2 进行中，3 待支付，4 即将出发，9 无订单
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
