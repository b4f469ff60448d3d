package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry). Nothing is paid:
 * every payment answers result status "6001" (the user cancelled). The last order info given is
 * kept so that it can be read back.
 */
public class PayTask {

    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once; the app still calls it off the main thread, as the real SDK requires.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
        }
        // Only resultStatus here; Alipay's map also holds result and memo.
        return Collections.singletonMap("resultStatus", "6001");
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
