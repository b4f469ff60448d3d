/*
 * Serializable holder for a single tag name string, null until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 标签
 */
public class TagEntity implements Serializable {

    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
