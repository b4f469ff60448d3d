package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (ShareSDK is not served by any registry): its
 * name, with which ShareSDK.getPlatform finds it.
 */
public final class QQ {

    public static final String NAME = "QQ";

    /**
     * Never made here; ShareSDK's QQ is a Platform subclass.
     */
    private QQ() {
    }
}
