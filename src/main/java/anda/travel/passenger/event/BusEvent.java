/*
 * Mutable holder posted on the EventBus. Receivers switch on type and cast obj to the class that
 * type carries, so a new type needs the sender and the receivers changed together.
 */
package anda.travel.passenger.event;

/**
 * A home-screen UI command on the EventBus: 1 opens the menu drawer, 2 switches the business
 * (obj is the BusinessEntity), 7 closes the home screen, 12 tells which panel the home screen
 * shows (obj is a Boolean: true the special-car panel, false the charter-bus one).
 */
public class BusEvent {

    public int type;
    public Object obj;

    public BusEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
