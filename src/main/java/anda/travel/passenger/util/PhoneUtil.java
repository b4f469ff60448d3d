/*
 * Masks phone numbers for display and opens the dialer. When the number is the app's default
 * contact number, the service phone from the server config is dialed instead.
 */
package anda.travel.passenger.util;

import anda.travel.passenger.R;
import anda.travel.passenger.config.AppConfigManager;
import anda.travel.utils.validate.PhoneNumberChecker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {
    public static String maskPhone(String phone) {
        if (PhoneNumberChecker.isValidPhone(phone)) {
            // Keeps the first three characters and everything from index 7 onward, so
            // "13800001111" becomes "138****1111". Invalid numbers come back unchanged.
            return phone.subSequence(0, 3) + "****" +
                    phone.substring(7);
        }

        return phone;
    }

    public static void dialPhone(Context context, String number) {
        if (context.getResources().getString(R.string.app_config_contact_us_phone).equals(number)
                && (AppConfigManager.getInstance().getConfig().getServerPhone() != null)) {
            number = AppConfigManager.getInstance().getConfig().getServerPhone();
        }

        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // ACTION_DIAL only fills in the dialer without placing the call. FLAG_ACTIVITY_NEW_TASK
        // lets a context that is not an Activity start it.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialIntent);
    }
}
