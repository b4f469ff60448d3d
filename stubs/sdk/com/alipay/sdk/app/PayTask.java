package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry). Nothing is paid:
 * every payment answers "6001" (the user cancelled) unless a test has set the next answer with
 * setNextResult. The last order info given is kept so that it can be read back.
 */
public class PayTask {

    private static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> nextResult;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once; the app still calls it off the main thread, as the real SDK requires.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result == null) {
                result = answer(STATUS_CANCELLED, "", "用户取消");
            }
            return result;
        }
    }

    /**
     * Sets the answer to the next payV2 call only; later calls answer "cancelled" again.
     */
    public static synchronized void setNextResult(String resultStatus, String result, String memo) {
        nextResult = answer(resultStatus, result, memo);
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    private static Map<String, String> answer(String resultStatus, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }
}
