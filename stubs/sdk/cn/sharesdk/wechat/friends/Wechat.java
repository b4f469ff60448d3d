package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (ShareSDK is not served by any registry): its
 * name, with which ShareSDK.getPlatform finds it.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    /**
     * Never made here; ShareSDK's Wechat is a Platform subclass.
     */
    private Wechat() {
    }
}
