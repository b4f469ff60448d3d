/*
 * Serializable holder for one share id string, null until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 乘客分享id
 */
public class SharePassEntity implements Serializable {

    private String id; // 分享id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
