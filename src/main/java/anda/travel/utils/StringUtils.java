/*
 * Null-tolerant text helpers for display, plus rounding of amounts to cents.
 */
package anda.travel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * Null as "".
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * A text from the server's configuration: null as "", its written "\n" as line breaks.
     */
    public static String format(String text) {
        // A literal replace of the two characters backslash and n, not a regex.
        return safeString(text).replace("\\n", "\n");
    }

    /**
     * An 11-digit mobile with its middle four digits hidden: "138****1234".
     */
    public static String maskMobile(String mobile) {
        // Text that is not exactly 11 characters comes back unmasked, and null comes back as "".
        if (mobile == null || mobile.length() != 11) {
            return safeString(mobile);
        }
        // Keeps characters 0-2 and 7-10. For example, 13812345678 gives 138****5678.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * An amount rounded to cents.
     */
    public static double roundAmount(double amount) {
        // The same HALF_UP rounding as MoneyUtils, but returned as a double. For example, 2.345
        // gives 2.35.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
