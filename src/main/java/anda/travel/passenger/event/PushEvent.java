/*
 * The three constructors cover a command with no payload, with a payload, or with a payload plus
 * an extra. Fields left unset stay null, so receivers must check type before reading data or
 * extra.
 */
package anda.travel.passenger.event;

/**
 * A push or socket command on the EventBus: its type, its data and, for some types, an extra
 * value.
 */
public class PushEvent {

    public int type;
    public Object data;
    public Object extra;

    public PushEvent(int type) {
        this.type = type;
    }

    public PushEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public PushEvent(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}
