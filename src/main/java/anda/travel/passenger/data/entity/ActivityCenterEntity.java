/*
 * Serializable bean for one activity item: three strings set through plain setters, each null
 * until set and never checked here.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 活动消息
 */
public class ActivityCenterEntity implements Serializable {

    private String title; // 活动标题
    private String imgUrl; // 活动图片地址
    /**
     * linkUrl is stored raw; nothing here checks that it is a well-formed address.
     */
    private String linkUrl; // 活动页面地址

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
