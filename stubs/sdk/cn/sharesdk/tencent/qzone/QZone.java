package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (ShareSDK is not served by any registry): its
 * name, with which ShareSDK.getPlatform finds it.
 */
public final class QZone {

    public static final String NAME = "QZone";

    /**
     * Never made here; ShareSDK's QZone is a Platform subclass.
     */
    private QZone() {
    }
}
