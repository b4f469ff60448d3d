/*
 * Starts an APK download into the app's external downloads folder, after checking that the storage
 * is mounted and has enough free space. Each step that fails shows a toast and stops. On success
 * the request goes to the system DownloadManager and the method returns at once.
 */
package anda.travel.passenger.util.download;

import anda.travel.passenger.R;
import anda.travel.utils.ToastUtils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads the app's new version through Android's DownloadManager, which shows the progress in
 * the notification bar. AppUpdateUtils opens the installer once the download completes.
 */
public class DownloadHelper {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private static DownloadHelper instance;

    private DownloadHelper() {
    }

    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    /**
     * @param sizeBytes the file's size as the server gives it, to check there is room for it
     */
    public void download(Activity activity, long sizeBytes, String url) {
        // Uses the application context, so neither the service lookup nor the request keeps the
        // activity.
        Context context = activity.getApplicationContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Null when the external storage is not mounted; the download needs it.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            ToastUtils.getInstance().show("存储卡不可用，无法下载新版本");
            return;
        }
        // A size of 0 or less skips the space check. For example, a 30 MB file with 20 MB usable
        // stops here with a toast.
        if (sizeBytes > 0 && dir.getUsableSpace() < sizeBytes) {
            ToastUtils.getInstance().show("存储空间不足，无法下载新版本");
            return;
        }

        String appName = context.getString(R.string.app_name);
        // The timestamp gives each download a new file name, so a file left from an earlier
        // attempt never clashes.
        String fileName = appName + "_" + System.currentTimeMillis() + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(appName)
                .setDescription("正在下载新版本")
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // The id returned by enqueue is not kept, so this class cannot query or cancel the
        // download later.
        manager.enqueue(request);
        ToastUtils.getInstance().show("开始下载新版本");
    }
}
