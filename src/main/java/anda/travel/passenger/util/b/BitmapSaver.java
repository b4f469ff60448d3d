/*
 * Saves an image into a folder under the shared Pictures directory and reports the result through
 * a BitmapCallback. run uses the bitmap passed in, or loads the url through Glide when that is
 * null. saveToGallery writes the image as a JPEG, records it in savedFile and asks the media
 * scanner to index it.
 */
package anda.travel.passenger.util.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到相册
 */

public class BitmapSaver implements Runnable {

    private String url;
    private BitmapCallback callback;
    private Context context;
    private Bitmap bitmap;
    private File savedFile;


    public BitmapSaver(Context context, String url, Bitmap bitmap, BitmapCallback callback) {
        this.url = url;
        this.callback = callback;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {

            // get() blocks until Glide finishes loading, so run belongs on a worker thread;
            // Integer.MIN_VALUE for both sides asks Glide for the image at its original size.
            bitmap = this.bitmap != null ? this.bitmap : Glide.with(context)
                    .load(url).asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (bitmap != null) {
                saveToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so one of the two callbacks is invoked on this thread whether or
            // not loading or saving threw; success needs a bitmap and an existing file.
            if (bitmap != null && savedFile.exists()) {
                callback.onSuccess(bitmap);
            } else {
                callback.onFailure();
            }

        }
    }


    /**
     * 保存图片到相册并通知图库.
     *
     * @param context 上下文
     * @param bitmap  图片bitmap
     */
    public void saveToGallery(Context context, Bitmap bitmap) {

        File path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(path, "新建文件");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        savedFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savedFile);
            // Quality 100 is the highest JPEG setting; a write error is only printed, so run
            // decides success by whether the file exists.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedFile.getPath()))));

    }

}
