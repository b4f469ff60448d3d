/*
 * Holds the request identity that RetrofitUtil's interceptor reads. key and appid live only in
 * static fields, so they must be set again each time the process starts, before the first request.
 * Token, uuid, phone and share id are stored through the given PreferenceHelper under fixed names.
 * Every getter reads afresh, so a newly saved token applies from the next request on.
 */
package anda.travel.network;

import anda.travel.utils.PreferenceHelper;

/**
 * Who the caller is: the signing key and appid set at start, and the token, uuid, phone and share
 * id kept in prefs. Saving null clears the entry.
 */
public class RetrofitRequestTool {

    /**
     * Names under which the values are stored in prefs. Renaming one loses what was already saved
     * under the old name.
     */
    private static final String KEY_TOKEN = "request_token";
    private static final String KEY_UUID = "request_uuid";
    private static final String KEY_PHONE = "request_phone";
    private static final String KEY_SHARE_PASS_ID = "request_share_pass_id";

    /**
     * Not persisted: both are null until setKey and setAppid run in this process.
     */
    private static String key;
    private static String appid;

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }

    public static String getKey() {
        return key;
    }

    public static void setAppid(String appid) {
        RetrofitRequestTool.appid = appid;
    }

    public static String getAppid() {
        return appid;
    }

    public static void saveToken(PreferenceHelper prefs, String token) {
        prefs.putString(KEY_TOKEN, token);
    }

    /**
     * Read by the interceptor on every request. When it returns null, no token header is sent.
     */
    public static String getToken(PreferenceHelper prefs) {
        return prefs.getString(KEY_TOKEN);
    }

    public static void saveUuid(PreferenceHelper prefs, String uuid) {
        prefs.putString(KEY_UUID, uuid);
    }

    public static String getUuid(PreferenceHelper prefs) {
        return prefs.getString(KEY_UUID);
    }

    public static void savePhone(PreferenceHelper prefs, String phone) {
        prefs.putString(KEY_PHONE, phone);
    }

    /**
     * Forgets the login: the token, uuid, phone and share id.
     */
    public static void clearLogin(PreferenceHelper prefs) {
        saveToken(prefs, null);
        saveUuid(prefs, null);
        savePhone(prefs, null);
        saveSharePassId(prefs, null);
    }

    public static void saveSharePassId(PreferenceHelper prefs, String sharePassId) {
        prefs.putString(KEY_SHARE_PASS_ID, sharePassId);
    }

    public static String getSharePassId(PreferenceHelper prefs) {
        return prefs.getString(KEY_SHARE_PASS_ID);
    }
}
