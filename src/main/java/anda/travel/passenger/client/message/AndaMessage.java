/*
 * Pairs a Header with an untyped body, so one envelope class carries the heartbeat, login, push
 * and push-ack bodies.
 */
package anda.travel.passenger.client.message;

/**
 * One socket frame: a header and a body, written as one line of JSON.
 */
public class AndaMessage {

    private Header header;
    /**
     * This is Object, not a fixed type: it holds a HeartBeat, Login, RespPush or PushCommon,
     * depending on the header's operation.
     */
    private Object body;

    public AndaMessage() {
    }

    public AndaMessage(Header header, Object body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
