/*
 * Formats timestamps for display with Chinese-locale patterns and names days near today. All
 * helpers use the device's default time zone. formatTime and formatDay build on format, and
 * isToday compares against the current date formatted the same way.
 */
package anda.travel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(Date date, String pattern) {
        // A new formatter on every call, because a shared SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * A departure time as shown on an order, e.g. "3月8日 09:30".
     */
    public static String formatTime(long millis) {
        return format(millis, "M月d日 HH:mm");
    }

    /**
     * "今天", "明天" or "后天" for the next days, else the date, e.g. "3月8日".
     */
    public static String formatDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // today moves forward one day per name, so the loop tests today, today+1 and today+2. For
        // example, a time two days ahead matches on the third pass and returns 后天.
        String[] names = {"今天", "明天", "后天"};
        for (String name : names) {
            // Comparing year and day of year ignores the hour. Because add rolls the year over,
            // the first day of next year still matches 明天 on the last day of this one.
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return name;
            }
            today.add(Calendar.DAY_OF_YEAR, 1);
        }
        return format(millis, "M月d日");
    }

    /**
     * Whether a "yyyy-MM-dd..." text falls on today's date.
     */
    public static boolean isToday(String date) {
        // A prefix match, so any text that begins with the current yyyy-MM-dd counts, with or
        // without a time after it.
        return date != null && date.startsWith(format(new Date(), "yyyy-MM-dd"));
    }

    /**
     * Seconds left as "mm:ss".
     */
    public static String formatCountdown(Long seconds) {
        // For example, 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
