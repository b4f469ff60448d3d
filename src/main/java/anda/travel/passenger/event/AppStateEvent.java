/*
 * Carries an app-state change as a type code plus an untyped value whose class depends on that
 * type.
 */
package anda.travel.passenger.event;

/**
 * A change of the app's state (foreground, unread messages, new coupons) with its value.
 */
public class AppStateEvent {

    public int type;
    public Object data;

    public AppStateEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
