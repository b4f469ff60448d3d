/*
 * Carries only the payment outcome code for whatever waits on the payment.
 */
package anda.travel.passenger.event;

/**
 * The end of a third-party payment: type 1 paid, type 2 not paid (failed or cancelled).
 */
public class PayEvent {

    public int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
