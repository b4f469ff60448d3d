/*
 * Holds the title, image address and link of one activity, copied once from an
 * ActivityCenterEntity by createFrom; nothing changes them afterwards, since there are no setters.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.ActivityCenterEntity;

/**
 * One activity of the activity center as its list shows it.
 */
public class ActCenterVO {

    private String title;
    private String imgUrl;
    private String linkUrl;

    /**
     * Copies the three values straight across without checks; a null entity throws a
     * NullPointerException.
     */
    public static ActCenterVO createFrom(ActivityCenterEntity entity) {
        ActCenterVO vo = new ActCenterVO();
        vo.title = entity.getTitle();
        vo.imgUrl = entity.getImgUrl();
        vo.linkUrl = entity.getLinkUrl();
        return vo;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 活动页面地址
     */
    public String getLinkUrl() {
        return linkUrl;
    }
}
