/*
 * Exposes static methods to JavaScript in a WebView through @JavascriptInterface: sharing, opening
 * a barcode screen, copying a URL and reading the share passenger id. Sharing goes either to an
 * EventBus ShareEvent or to SocialShareUtil. The context and preferences are static state shared
 * by every call, so initialize (or setContext for the context alone) must run before the page
 * calls in.
 */
package anda.travel.passenger.e;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.event.ShareEvent;
import anda.travel.passenger.module.promotion.barcode.BarcodeActivity;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.ToastUtils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class JsBridge {

    private static Context context;
    private static PreferenceHelper preferenceHelper;

    public static void setContext(Context context) {
        JsBridge.context = context;
    }

    public static void initialize(Context context, PreferenceHelper preferenceHelper) {
        JsBridge.context = context;
        JsBridge.preferenceHelper = preferenceHelper;
    }

    @JavascriptInterface
    public static void share(String title, String message, String url) {
        // ShareEvent takes url before message, the reverse of this method's parameter order.
        EventBus.getDefault().post(new ShareEvent(1, title, url, message));
    }

    @JavascriptInterface
    public static void shareAwards(String... args) {
        // The page must pass at least five arguments in the order title, describe, url, image,
        // type; fewer throws ArrayIndexOutOfBoundsException.
        String title = args[0];
        String describe = args[1];
        String url = args[2];
        String image = args[3];
        String type = args[4];
        KLog.e(image);
        SocialShareUtil.share(context, title, describe, url, image, type);
    }

    @JavascriptInterface
    public static void faceToFace(String... args) {
        // The first argument is handed straight to BarcodeActivity and needs a context set
        // beforehand.
        BarcodeActivity.start(context, args[0]);
    }

    @JavascriptInterface
    public static void copyUrl(String... args) {
        String url = args[0];
        //获取剪贴板管理器：;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && !TextUtils.isEmpty(url)) {
            cm.setText(url);
        }
        // The success toast is shown even when the url is empty or no clipboard service was
        // returned.
        ToastUtils.getInstance().show("复制成功");
    }

    /**
     * Drops only the context. preferenceHelper stays set, so getUserId keeps working after this.
     */
    public static void clear() {
        context = null;
    }

    @JavascriptInterface
    public static String getUserId() {
        if (preferenceHelper != null) {
            // An empty or missing id is returned as an empty string, so the page never receives
            // null here.
            return TextUtils.isEmpty(RetrofitRequestTool.getSharePassId(preferenceHelper)) ? "" : RetrofitRequestTool.getSharePassId(preferenceHelper);
        } else {
            return "";
        }
    }

}
