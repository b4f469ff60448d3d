/*
 * Shares a titled link and image to one of four social platforms through ShareSDK, and caches
 * drawable resources as PNG files so they can be passed as local image paths. share initializes
 * the SDK, registers WeChat app credentials from the user's share config when both are present,
 * and fills one ShareParams. It then picks the platform from a type code and reports the outcome
 * with toasts.
 */
package anda.travel.passenger.e;

import anda.travel.passenger.util.a.UserManager;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class SocialShareUtil {

    public static void share(Context context, String title, String describe, String url, String image, String type) {
        ShareSDK.initSDK(context);

        // Dev info is set only when the share config has both an app id and an app secret;
        // otherwise this method sets none for either WeChat platform.
        if (UserManager.getInstance().getShareConfig() != null && !TextUtils.isEmpty(UserManager.getInstance().getShareConfig().getAppId()) && !TextUtils.isEmpty(UserManager.getInstance().getShareConfig().getAppSecret())) {
            HashMap<String, Object> wechatDevInfo = new HashMap<>();
            wechatDevInfo.put("Id", "4");
            wechatDevInfo.put("SortId", "1");
            wechatDevInfo.put("AppId", UserManager.getInstance().getShareConfig().getAppId());
            wechatDevInfo.put("AppSecret", UserManager.getInstance().getShareConfig().getAppSecret());
            wechatDevInfo.put("BypassApproval", "false");
            wechatDevInfo.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, wechatDevInfo);

            // The Moments entry reuses the same app id and secret as the chat entry and differs
            // only in Id and SortId.
            HashMap<String, Object> momentsDevInfo = new HashMap<>();
            momentsDevInfo.put("Id", "5");
            momentsDevInfo.put("SortId", "2");
            momentsDevInfo.put("AppId", UserManager.getInstance().getShareConfig().getAppId());
            momentsDevInfo.put("AppSecret", UserManager.getInstance().getShareConfig().getAppSecret());
            momentsDevInfo.put("BypassApproval", "false");
            momentsDevInfo.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, momentsDevInfo);
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(describe);
        // Any image string containing "http" is treated as a remote URL, everything else as a
        // local file path, such as one returned by saveBitmapToCache; a null image throws
        // NullPointerException.
        if (image.contains("http")) {
            sp.setImageUrl(image);
        } else {
            sp.setImagePath(image);
        }
        Platform plat = null;
        // Codes "1" and "2" share as a webpage with url set; "3" and "4" carry only title, title
        // url, text and image. A null type throws NullPointerException.
        switch (type) {
            case "1":
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(url);
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "2":
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(url);
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "3":
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "4":
                plat = ShareSDK.getPlatform(QZone.NAME);
                break;
        }

        // Any other code leaves plat null, so the method returns without sharing or showing a
        // toast.
        if (plat == null) {
            return;
        }

        //监听回调
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.getInstance().show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.getInstance().show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstance().show("取消分享");
            }
        });
        // 执行图文分享
        plat.share(sp);
    }

    /**
     * 把框架内的图片保存到缓存
     */
    public static String saveBitmapToCache(Context context, @DrawableRes int resourceId) {
        String cachePath = null;
        try {
            String name = String.valueOf(resourceId) + ".png";
            // The file name comes from the resource id alone, so a resource with id 12345 always
            // maps to 12345.png in the cache directory and is reused across calls.
            String path = R.getCachePath(context, null) + name;
            File cacheFile = new File(path);
            // An existing file is returned as is; an empty one, left by a failed write, is written
            // again.
            if (!cacheFile.exists() || cacheFile.length() == 0) {
                // The result of createNewFile is ignored; the output stream below creates or
                // truncates the file either way.
                cacheFile.createNewFile();

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
                // try-with-resources closes the stream even when compress throws.
                try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
            }
            // The path is recorded only after the write finishes, so any exception, including a
            // null bitmap from decodeResource, makes the method return null.
            cachePath = path;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return cachePath;
    }
}
