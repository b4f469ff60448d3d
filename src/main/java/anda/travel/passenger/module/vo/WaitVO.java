/*
 * Turns a WaitEntity into a view object, converting the wait time to milliseconds and copying the
 * fare for the wait beyond the free time.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.WaitEntity;

/**
 * How long the driver has waited at the pick-up point and what the wait beyond the free time costs.
 */
public class WaitVO {

    private int waitTime;
    private double beyondWaitFare;

    public static WaitVO createFrom(WaitEntity entity) {
        WaitVO vo = new WaitVO();
        // The server counts the wait in seconds; the order page and map count it in milliseconds.
        vo.waitTime = entity.getWaitTime() * 1000;
        vo.beyondWaitFare = entity.getBeyondWaitFare();
        return vo;
    }

    /**
     * 等待时长（毫秒）
     */
    public int getWaitTime() {
        return waitTime;
    }

    /**
     * 超时等待费（元）
     */
    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }
}
