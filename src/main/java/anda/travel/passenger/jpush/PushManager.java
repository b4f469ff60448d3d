/*
 * Wraps JPush's alias call. Each call passes a new sequence number so JPush's reply can be matched
 * to the request that caused it.
 */
package anda.travel.passenger.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Names this device in JPush by the passenger's uuid ("" when logged out), so that pushes reach
 * the passenger.
 */
public class PushManager {

    private static int sequence;

    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
