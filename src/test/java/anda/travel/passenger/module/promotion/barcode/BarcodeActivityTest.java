/*
 * Opens BarcodeActivity with a URL in its KEY_BARCODE_INFO extra, decodes the QR image it shows
 * back to that text, and checks that tapping close finishes the screen.
 */
package anda.travel.passenger.module.promotion.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.QrCodes;
import anda.travel.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

    @Test
    public void showsTheGivenTextAsQrCodeAndCloses() throws Exception {
        // Installed before the activity is built; the assertion below reads the drawable straight
        // after setup() with no looper idle, so the QR image has to exist by then.
        ImmediateSchedulers.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeActivity.class)
                .putExtra("KEY_BARCODE_INFO", "https://example.com/coupon/42");
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();

        ImageView barcode = activity.findViewById(R.id.iv_barcode);
        // Decoding checks the content, not the pixels, so a change in image size or colours still
        // passes while the text survives.
        assertEquals("https://example.com/coupon/42",
                QrCodes.decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        // Lets ButterKnife's click debouncer re-enable clicks for the tests that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
