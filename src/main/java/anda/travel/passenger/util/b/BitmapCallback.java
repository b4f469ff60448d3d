/*
 * Receives the outcome of an image save: a saved file, a loaded bitmap, or a failure.
 */
package anda.travel.passenger.util.b;

import android.graphics.Bitmap;

import java.io.File;

public interface BitmapCallback {
    void onSaved(File savedFile);
    void onSuccess(Bitmap bitmap);
    void onFailure();
}
