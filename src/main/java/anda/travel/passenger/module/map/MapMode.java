/*
 * Names the map's display states, from the home view through an order's payment, pickup, trip and
 * end.
 */
package anda.travel.passenger.module.map;

/**
 * What the map is showing: the home screen, or an order in one of its stages.
 */
public enum MapMode {
    /**
     * 首页: the passenger's own position.
     */
    HOME,
    /**
     * 待支付
     */
    PAYING,
    /**
     * 司机赶来
     */
    COME_OVER,
    /**
     * 司机已到达上车点
     */
    ARRIVED_ORIGIN,
    /**
     * 行程中
     */
    ONGOING,
    COMPLETED,
    CANCELED
}
