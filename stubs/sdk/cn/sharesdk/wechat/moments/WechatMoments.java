package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (ShareSDK is not served by any registry): its
 * name, with which ShareSDK.getPlatform finds it.
 */
public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    /**
     * Never made here; ShareSDK's WechatMoments is a Platform subclass.
     */
    private WechatMoments() {
    }
}
