package anda.travel.passenger.core;

/**
 * Whether an order has been paid, as shown on the order detail screen. The order's payStatus code
 * 200 is UNPAID and 500 is PAID.
 */
public enum PayStatus {
    UNPAID,
    PAID
}
