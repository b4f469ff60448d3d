package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the GalleryFinal stand-in: copies picked photos into the app's cache, where the app can
 * read them by path, and crops them.
 */
final class PhotoFiles {

    /** Longest side a photo is decoded at for cropping, to bound the memory it takes. */
    private static final int MAX_DECODE_SIDE = 2048;

    private PhotoFiles() {
    }

    static String copy(Context context, Uri photo) throws IOException {
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.getContentResolver().getType(photo));
        File file = newFile(context, "photo", extension != null ? extension : "jpg");
        InputStream in = context.getContentResolver().openInputStream(photo);
        if (in == null) {
            throw new IOException("cannot open " + photo);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }

    static String save(Context context, Bitmap bitmap) throws IOException {
        File file = newFile(context, "photo", "jpg");
        write(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * Cuts the centre of the photo: to a square when asked, else to the asked width and height
     * (scaled to that size); with neither, the photo is handed back as it is.
     */
    static String crop(Context context, String path, FunctionConfig config) throws IOException {
        // Unlike GalleryFinal, whose edit screen lets the user place the crop frame, the cut here
        // is always centred. For a 4096×3072 photo cut to 300×200: 4096/2 ≥ 2048 gives
        // inSampleSize 2, so it decodes at 2048×1536. The ratio is 1.5, so the cut is
        // 2048×round(2048/1.5)=1365, starting at y (1536−1365)/2=85, and is then scaled to
        // 300×200.
        int targetWidth = config.getCropWidth();
        int targetHeight = config.getCropHeight();
        boolean square = config.isCropSquare();
        if (!square && (targetWidth <= 0 || targetHeight <= 0)) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / (options.inSampleSize * 2) >= MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            throw new IOException("not a picture: " + path);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The largest centred cut with the wanted shape.
        double ratio = square ? 1d : (double) targetWidth / targetHeight;
        int cutWidth = width;
        int cutHeight = (int) Math.round(width / ratio);
        if (cutHeight > height) {
            cutHeight = height;
            cutWidth = (int) Math.round(height * ratio);
        }
        Bitmap cut = Bitmap.createBitmap(source, (width - cutWidth) / 2, (height - cutHeight) / 2,
                cutWidth, cutHeight);
        if (!square) {
            cut = Bitmap.createScaledBitmap(cut, targetWidth, targetHeight, true);
        }
        File file = newFile(context, "crop", "jpg");
        write(cut, file);
        return file.getAbsolutePath();
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
        }
    }

    private static File newFile(Context context, String prefix, String extension)
            throws IOException {
        File dir = new File(context.getCacheDir(), "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        return File.createTempFile(prefix + "_", "." + extension, dir);
    }
}
