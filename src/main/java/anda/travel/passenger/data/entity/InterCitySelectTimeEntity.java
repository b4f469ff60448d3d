/*
 * Serializable departure window given as two millisecond timestamps.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 城际出发时间段
 */
public class InterCitySelectTimeEntity implements Serializable {

    private long earlyStart; // 最早出发时间（毫秒）
    /**
     * Nothing checks that earlyStart is not after lateStart; both read 0 when unset.
     */
    private long lateStart; // 最晚出发时间（毫秒）

    public long getEarlyStart() {
        return earlyStart;
    }

    public void setEarlyStart(long earlyStart) {
        this.earlyStart = earlyStart;
    }

    public long getLateStart() {
        return lateStart;
    }

    public void setLateStart(long lateStart) {
        this.lateStart = lateStart;
    }
}
