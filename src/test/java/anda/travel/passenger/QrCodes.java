/*
 * Decodes a QR code bitmap with ZXing: copies its ARGB pixels into a luminance source, binarizes
 * them with HybridBinarizer and reads them with QRCodeReader, returning the decoded text.
 */
package anda.travel.passenger;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads back the text of a QR code bitmap.
 */
public final class QrCodes {

    public static String decode(Bitmap bitmap) throws Exception {
        // One int per pixel, row after row; with the bitmap width as stride the rows pack with no
        // gaps.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // PURE_BARCODE tells the reader the image holds only the code, so it skips searching for
        // it; CHARACTER_SET decodes the bytes as UTF-8 so Chinese text comes back intact.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // When no code can be read, decode throws a ZXing exception, and the declared throws
        // passes it on to the calling test.
        return new QRCodeReader().decode(binary, hints).getText();
    }
}
