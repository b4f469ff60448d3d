/*
 * Formats money amounts as plain decimal strings, rounded half-up to cents.
 */
package anda.travel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    /**
     * Rounded to cents, without trailing zeros: 45.0 gives "45", 12.50 gives "12.5".
     */
    public static String formatMoney(double money) {
        return formatMoney(money, false);
    }

    /**
     * Rounded to cents; with twoDecimals always two places ("45.00"), else no trailing zeros.
     */
    public static String formatMoney(Double money, boolean twoDecimals) {
        // valueOf goes through Double.toString, so 2.345 stays 2.345 and HALF_UP rounds it to
        // 2.35. toPlainString avoids exponent form: 100.00 stripped is 1E+2 but prints as "100".
        BigDecimal value = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
        return twoDecimals ? value.toPlainString() : value.stripTrailingZeros().toPlainString();
    }

    public static String formatAmount(double amount) {
        return formatMoney(amount, true);
    }
}
