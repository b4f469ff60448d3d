/*
 * Serializable bean for the signed-in passenger: login token, id, mobile number and privacy policy
 * address. All four are strings that are null until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 乘客信息
 */
public class PassengerEntity implements Serializable {

    /**
     * Stored and returned as given; no trimming, expiry or format check happens here.
     */
    private String token; // 登录令牌
    private String uuid; // 乘客UUID
    private String mobile; // 手机号
    private String privacyPolicyUrl; // 隐私政策地址

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }
}
