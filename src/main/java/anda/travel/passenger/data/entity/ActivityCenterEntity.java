package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 活动消息
 */
public class ActivityCenterEntity implements Serializable {

    private String linkUrl; // 活动页面地址

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
