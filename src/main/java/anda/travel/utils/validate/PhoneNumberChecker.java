/*
 * Checks mobile numbers against one precompiled pattern anchored at both ends.
 */
package anda.travel.utils.validate;

import java.util.regex.Pattern;

public class PhoneNumberChecker {

    /**
     * A 1, a digit from 3 to 9, then nine digits. 13800001111 passes; 12800001111 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
