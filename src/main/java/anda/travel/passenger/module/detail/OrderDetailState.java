package anda.travel.passenger.module.detail;

/**
 * The stage an order page shows; the order's main, sub and pay status decide it.
 */
public enum OrderDetailState {
    /**
     * 待支付
     */
    WAIT_PAY,
    /**
     * 支付中
     */
    PAYING,
    /**
     * 待出发: paid, waiting for the driver or the departure
     */
    WAIT_SET_OFF,
    /**
     * 行程中: the driver is coming, waiting or driving
     */
    ON_GOING,
    /**
     * 已到达目的地
     */
    CONFIRM_ARRIVED,
    /**
     * 已完成
     */
    COMPLETED,
    /**
     * 已取消
     */
    CANCELED
}
