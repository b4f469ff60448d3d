/*
 * Copies a TagEntity's tag name into a view object; createFrom is the only way the name gets set.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.TagEntity;

/**
 * A tag the passenger can pick on an order page.
 */
public class TagVO {

    private String tagName;

    public static TagVO createFrom(TagEntity entity) {
        TagVO vo = new TagVO();
        vo.tagName = entity.getTagName();
        return vo;
    }

    public String getTagName() {
        return tagName;
    }
}
