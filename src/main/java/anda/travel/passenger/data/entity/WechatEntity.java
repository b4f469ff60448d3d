/*
 * Serializable holder of the signed parameters for a WeChat Pay request. fastjson reads it from
 * JSON, and every parameter is kept as a plain string.
 */
package anda.travel.passenger.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WechatEntity implements Serializable {

    private String appid; // 应用ID
    private String partnerid; // 商户号
    private String prepayid; // 预支付交易会话ID
    private String noncestr; // 随机字符串
    /**
     * timestamp is kept as a String exactly as received, so no number parsing can lose or change
     * digits.
     */
    private String timestamp; // 时间戳
    /**
     * package is a Java keyword and cannot name a field, so this annotation maps the JSON key
     * package onto packageValue for fastjson.
     */
    @JSONField(name = "package")
    private String packageValue; // 扩展字段，固定为 Sign=WXPay
    private String sign; // 签名

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
