package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the GalleryFinal stand-in: an invisible activity (no layout; declared in the manifest
 * with a translucent theme) that opens the system's gallery picker or camera for GalleryFinal,
 * receives their answer and hands it back to GalleryFinal.
 */
public class PickerActivity extends Activity {

    static final String EXTRA_MODE = "cn.finalteam.galleryfinal.MODE";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_OUTPUT = "output";

    /** Where the camera was asked to write its photo; null when it returns a thumbnail instead. */
    private Uri cameraOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the picker is open: its answer still comes to onActivityResult.
            cameraOutput = savedInstanceState.getParcelable(STATE_OUTPUT);
            return;
        }
        int mode = getIntent().getIntExtra(EXTRA_MODE, GalleryFinal.MODE_SINGLE);
        List<Intent> candidates = new ArrayList<>();
        if (mode == GalleryFinal.MODE_CAMERA) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraOutput = newCameraOutput();
            if (cameraOutput != null) {
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            candidates.add(capture);
        } else {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            Intent pick = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (mode == GalleryFinal.MODE_MULTIPLE) {
                getContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            candidates.add(getContent);
            candidates.add(pick);
        }
        for (Intent candidate : candidates) {
            try {
                startActivityForResult(candidate, REQUEST_PICK);
                return;
            } catch (ActivityNotFoundException e) {
                // try the next way of picking
            }
        }
        dropCameraOutput();
        GalleryFinal.onFailed(
                mode == GalleryFinal.MODE_CAMERA ? "没有可用的相机" : "没有可用的相册");
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT, cameraOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dropCameraOutput();
            GalleryFinal.onFailed("取消选择");
            finish();
            return;
        }
        List<Uri> photos = new ArrayList<>();
        Bitmap thumbnail = null;
        if (cameraOutput != null) {
            photos.add(cameraOutput);
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        photos.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                photos.add(data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera given no output file answers with a small picture.
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        }
        GalleryFinal.onPicked(this, photos, thumbnail);
        finish();
    }

    /**
     * A new entry in the device's pictures for the camera to write to; null where the app may not
     * add one (before Android 10 that takes the storage permission), and the camera then answers
     * with a thumbnail.
     */
    private Uri newCameraOutput() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME,
                "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Removes the camera's entry when no photo was taken into it. */
    private void dropCameraOutput() {
        if (cameraOutput != null) {
            try {
                getContentResolver().delete(cameraOutput, null, null);
            } catch (RuntimeException e) {
                // nothing was written there; leaving the empty entry is harmless
            }
            cameraOutput = null;
        }
    }
}
