/*
 * Registers one process-wide receiver for DownloadManager's completion broadcast. When a finished
 * download resolves to a file URI, the receiver starts the system package installer on it. init
 * returns early once the static receiver is set, so calling it from several places registers only
 * once. Every completion broadcast reaches the receiver; an id with no downloaded file yields a
 * null URI and nothing opens.
 */
package anda.travel.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

/**
 * Waits for the app's update download (through DownloadManager) to finish, then opens the
 * installer for it.
 */
public class AppUpdateUtils {

    /**
     * Non-null once registered; this class never unregisters it.
     */
    private static BroadcastReceiver receiver;

    public static synchronized void init(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Falls back to -1 when the broadcast carries no id.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk != null) {
                    // NEW_TASK is required because ctx may not be an activity. The read grant lets
                    // the installer open the content URI the download provider returned.
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ctx.startActivity(install);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The broadcast comes from the download provider, another app: from Android 14 a receiver
        // must say it takes those, or registering throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            // Older releases have no flags argument for registering a receiver.
            context.registerReceiver(receiver, filter);
        }
    }
}
