/*
 * Serializable wrapper around one block of intercity riding notes, kept as a single string that is
 * null until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 城际乘车须知
 */
public class InterCityContentEntity implements Serializable {

    private String content; // 须知内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
