/*
 * Mutable bean for a pushed order's uuid and the text to show; both stay null until set.
 */
package anda.travel.passenger.service.socket;

/**
 * The data of an order push: the order and, for warnings, the text to show.
 */
public class PushOrderBean {

    private String orderUuid;
    private String content;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
