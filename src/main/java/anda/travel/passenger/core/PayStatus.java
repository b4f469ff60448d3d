/*
 * Payment state of an order; PAID is the only state.
 */
package anda.travel.passenger.core;

/**
 * Whether an order has been paid, as shown on the order detail screen.
 */
public enum PayStatus {
    PAID
}
