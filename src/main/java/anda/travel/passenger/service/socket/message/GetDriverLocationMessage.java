/*
 * Request bean naming the driver whose position is wanted. The driver uuid is fixed at
 * construction, while clientUuid and appid stay null until their setters are called.
 */
package anda.travel.passenger.service.socket.message;

/**
 * Asks the socket server for the position of an order's driver; sent as JSON text.
 */
public class GetDriverLocationMessage {

    private String driverUuid;
    private String clientUuid;
    private String appid;

    public GetDriverLocationMessage(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
