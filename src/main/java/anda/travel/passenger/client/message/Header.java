/*
 * A plain holder for the three header fields, with a no-argument constructor and setters, so a
 * frame can be filled field by field as well as built in one call.
 */
package anda.travel.passenger.client.message;

/**
 * The header of a socket frame: its operation (100 heartbeat, 200 login, 300 push, 301 push ack;
 * the server answers a heartbeat and a login with the next number) and who sends it.
 */
public class Header {

    private int operation;
    private String appId;
    private String clientUuid;

    /**
     * Leaves operation at 0, which none of the listed operations uses, and both ids null until
     * they are set.
     */
    public Header() {
    }

    public Header(int operation, String appId, String clientUuid) {
        this.operation = operation;
        this.appId = appId;
        this.clientUuid = clientUuid;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
