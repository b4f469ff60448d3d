/*
 * Tells whether a moment lies in a daily hour:minute window, placing both bounds on the target's
 * own day; a start that is not before the end means the window runs past midnight.
 */
package anda.travel.passenger.util;

import android.text.format.Time;

/**
 * 时间范围工具类.
 */
public class TimeRangeUtil {

    /**
     * 判断是否在时间窗口内.
     *
     * @param targetMillisecond 要判断的时间
     * @param startHour 开始小时
     * @param startMinute 开始分钟
     * @param endHour 结束小时
     * @param endMinute 结束分钟
     * @return 是否在时间窗口内
     */
    public static boolean isInTimeWindow(long targetMillisecond, int startHour, int startMinute, int endHour, int endMinute) {
        // 目标时间
        Time target = new Time();
        target.set(targetMillisecond);

        Time start = new Time();
        start.set(targetMillisecond);
        start.hour = startHour;
        start.minute = startMinute;

        Time end = new Time();
        end.set(targetMillisecond);
        end.hour = endHour;
        end.minute = endMinute;

        // 是否跨天
        boolean crossDay = !start.before(end);

        // For 22:00–06:00, 03:00 lies between yesterday 22:00 and today 06:00, and 23:00 is past
        // today's 22:00, so both are true; 12:00 fails both checks, so it is false. Equal bounds
        // match every time of day.
        if (crossDay) {
            // 昨天开始的时间窗
            start.set(start.toMillis(true) - 24 * 60 * 60 * 1000L);
            boolean isIn = !target.before(start) && !target.after(end);
            // 今天开始时间之后都在今天开始的时间窗内
            Time todayStart = new Time();
            todayStart.set(start.toMillis(true) + 24 * 60 * 60 * 1000L);
            if (target.before(todayStart)) {
                return isIn;
            }
            return true;
        } else {
            return !target.before(start) && !target.after(end);
        }

    }
}
