/*
 * Sets up the Bugly Beta upgrade component and then starts Bugly. Once that has run, checkUpgrade
 * asks for an upgrade check on demand.
 */
package anda.travel.passenger.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BetaUpgradeHelper {
    public static void init(Context context, String appId, int iconId,
            Class<? extends Activity>... showActs) {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeCheckPeriod = 5 * 60 * 1000L; // 五分钟检查一次升级
        Beta.initDelay = 2000L;
        Beta.largeIconId = iconId;
        Beta.smallIconId = iconId;
        // Each given activity class is added to Beta.canShowUpgradeActs. When no class is given,
        // that list is left as it is.
        if (showActs.length > 0) {
            for (int i = 0; i < showActs.length; i++) {
                Beta.canShowUpgradeActs.add(showActs[i]);
            }

        }
        Bugly.init(context.getApplicationContext(), appId, false);
    }

    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
