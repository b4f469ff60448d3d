/*
 * Renders QR codes into Bitmaps with ZXing and provides hints for decoding. renderQrCode and
 * renderLogoQrCode do the drawing; the create methods and QrCodeBuilder only choose size and
 * colors and call them. Each module of the encoded BitMatrix becomes one pixel of a size-by-size
 * ARGB_8888 bitmap with no margin. The logo variant also overwrites a central square with a scaled
 * logo and uses a higher error-correction level.
 */
package anda.travel.passenger.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class QrCodeUtil {
    /**
     * Hints for a ZXing decoder: any of the formats listed below may be tried, and text is read as
     * UTF-8.
     */
    public static final Map<DecodeHintType, Object> DECODE_HINTS;

    static {
        DECODE_HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        DECODE_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        DECODE_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static QrCodeBuilder builder(@NonNull String content) {
        return new QrCodeBuilder(content);
    }

    public static Bitmap createQrCode(String source) {
        // With these arguments, set modules are drawn black on a white field.
        return renderQrCode(source, 500, 0xffffffff, 0xff000000);
    }

    public static Bitmap createQrCodeWithSize(String source, int size) {
        return renderQrCode(source, size, 0xffffffff, 0xff000000);
    }

    public static Bitmap createLogoQrCodeWithSize(String source, int size, Bitmap logo) {
        return renderLogoQrCode(source, size, 0xffffffff, 0xff565d66, logo);
    }

    public static Bitmap renderQrCode(String content, int size, int foreground, int background) {
        Bitmap bitmap = null;
        try {

            String contentString = content;
            // Null or empty content returns null. Any exception thrown while encoding or creating
            // the bitmap also leaves the result null.
            if (contentString == null || "".equals(contentString) || contentString.length() < 1) {
                return null;
            }
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(contentString,
                    BarcodeFormat.QR_CODE, size, size, hints);

            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // matrix.get(x, y) is true for a set module. Set modules take the background
                    // argument and all other pixels take the foreground argument.
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = background;
                    } else {
                        pixels[y * size + x] = foreground;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap renderLogoQrCode(String content, int size, int foreground, int background, Bitmap logo) {
        Bitmap bitmap;
        try {
            // half is half the logo's side length. For example, size 450 gives half = 50 and a
            // 100-by-100 logo.
            int half = size / 9;

            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // Error-correction level H lets the code still decode while its center is covered by
            // the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);

            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, size, size, hints);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();
            // Scales the logo to exactly 2 * half pixels on each side, whatever its original
            // aspect ratio.
            float sx = (float) 2 * half / logo.getWidth();
            float sy = (float) 2 * half / logo.getHeight();
            m.setScale(sx, sy);
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The bounds are strict. With size 450, halfW is 225 and x runs from 176 to
                    // 274, so the logo offset x - 175 stays within 1..99 of the 100-pixel logo.
                    if (x > halfW - half && x < halfW + half
                            && y > halfH - half && y < halfH + half) {
                        pixels[y * width + x] = logo.getPixel(x - halfW + half, y - halfH + half);
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = background;
                        } else {
                            pixels[y * size + x] = foreground;
                        }
                    }
                }
            }

            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            // Only WriterException is caught here and turned into null; other exceptions
            // propagate. Unlike renderQrCode, this method does not check content for null or
            // empty.
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Fluent front end for renderQrCode and renderLogoQrCode. Its defaults are a size of 800
     * pixels with white as the foreground and black as the background argument, which also gives
     * black modules on white.
     */
    public static class QrCodeBuilder {
        private String content;
        private int foregroundColor = 0xffffffff;
        private int backgroundColor = 0xff000000;
        private int size = 800;

        public QrCodeBuilder(@NonNull String content) {
            this.content = content;
        }

        public QrCodeBuilder setForegroundColor(int color) {
            this.foregroundColor = color;
            return this;
        }

        public QrCodeBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public QrCodeBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * Renders the code, shows the bitmap in imageView when one is given, and returns it. The
         * bitmap is null when rendering fails.
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = QrCodeUtil.renderQrCode(content, size, foregroundColor, backgroundColor);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }

            return bitmap;
        }

        public Bitmap intoWithLogo(ImageView imageView, Bitmap logo) {
            Bitmap bitmap = QrCodeUtil.renderLogoQrCode(content, size, foregroundColor, backgroundColor, logo);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }

            return bitmap;
        }
    }
}
