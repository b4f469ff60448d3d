/*
 * An immutable login body: the constructor fixes all six fields and they are exposed only through
 * getters. The constructor takes its four device strings in the order model, system version,
 * brand, app version. All of them are String, so swapping two still compiles.
 */
package anda.travel.passenger.client.message.body;

/**
 * The body of the login frame: the client type (1, passenger), the session token and the device.
 */
public class Login {

    private int clientType;
    private String token;
    private String deviceModel;
    private String systemVersion;
    private String deviceBrand;
    private String appVersion;

    /**
     * Arguments are stored as given; null strings are kept, not rejected.
     */
    public Login(int clientType, String token, String deviceModel, String systemVersion,
                 String deviceBrand, String appVersion) {
        this.clientType = clientType;
        this.token = token;
        this.deviceModel = deviceModel;
        this.systemVersion = systemVersion;
        this.deviceBrand = deviceBrand;
        this.appVersion = appVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
