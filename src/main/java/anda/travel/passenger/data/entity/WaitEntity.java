/*
 * Serializable waiting summary: the waiting duration as an int and the extra fare for waiting too
 * long as a double, both 0 when unset.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 等待信息
 */
public class WaitEntity implements Serializable {

    private int waitTime; // 等待时长
    private double beyondWaitFare; // 超时等待费

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }

    public void setBeyondWaitFare(double beyondWaitFare) {
        this.beyondWaitFare = beyondWaitFare;
    }
}
