/*
 * Builds HTTPS endpoint URLs by joining the fixed scheme, a host set at run time and a fixed path;
 * the four pass getters return the same string, as do the two token-order getters.
 */
package anda.travel.passenger.api;

public final class ApiUrls {

    public static final String PROTOCOL = "https://";
    private static String host = "";

    private ApiUrls() {
    }

    public static void setHost(String host) {
        ApiUrls.host = host;
    }

    public static final String getHost() {
        return host;
    }

    public static final String getConfigUrl() {
        return PROTOCOL + host + "/api/pass/config/android";
    }
    public static final String getPassBaseUrl() {
        return PROTOCOL + getHost() + "/api/pass/";
    }
    public static final String getPassUrl() {
        return PROTOCOL + getHost() + "/api/pass/";
    }
    public static final String getTokenOrderUrl() {
        return PROTOCOL + getHost() + "/api/pass/token/order/";
    }
    public static final String getPassRootUrl() {
        return PROTOCOL + getHost() + "/api/pass/";
    }
    public static final String getVcPassengerUrl() {
        return PROTOCOL + getHost() + "/api/vc/passenger/";
    }
    public static final String getTokenOrderBaseUrl() {
        return PROTOCOL + getHost() + "/api/pass/token/order/";
    }
    public static final String getPassServiceUrl() {
        return PROTOCOL + getHost() + "/api/pass/";
    }
}
