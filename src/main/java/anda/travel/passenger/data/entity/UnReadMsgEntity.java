/*
 * Serializable pair of counts, unread messages and new coupons. Both are ints that read 0 when
 * unset, so a missing field reads as nothing new.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class UnReadMsgEntity implements Serializable {

    private int msgCount; // 未读消息数
    private int couponCount; // 新优惠券数

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
