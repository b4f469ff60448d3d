/*
 * An immutable ack body carrying the msgId taken from the PushCommon being acknowledged.
 */
package anda.travel.passenger.client.message.body;

/**
 * The body of a push ack: the id of the push received.
 */
public class RespPush {

    private String msgId;

    public RespPush(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
