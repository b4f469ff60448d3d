package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK's entry point (the SDK is not served by any registry):
 * keeps the parameters the app starts it with.
 */
public class SpeechUtility {

    private static String params;

    public static SpeechUtility createUtility(Context context, String initParams) {
        params = initParams;
        return new SpeechUtility();
    }

    public static String getParams() {
        return params;
    }
}
