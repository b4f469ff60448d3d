/*
 * Serializable bean for one home-page ad: a type code, an id, a title and a link address.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 首页广告
 */
public class HomeAdEntity implements Serializable {

    /**
     * An unset type reads 0, which is not among the listed codes; 3 is not listed either.
     */
    private int type; // 1 顶部广告，2 优惠券弹窗，4 巴士广告，5 策蓝广告
    private String uuid;
    private String title; // 标题
    private String href; // 链接地址

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
