/*
 * Opens UserProtocolActivity with a page address in the "url" extra, then checks that its WebView
 * was told to load exactly that address and that tapping ad_close finishes the activity.
 */
package anda.travel.passenger.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import anda.travel.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProtocolActivityTest {

    @Test
    public void showsTheGivenPageAndCloses() {
        // The address reaches the activity only through this "url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity.class)
                .putExtra("url", "https://example.com/protocol.html");
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class, intent)
                .setup().get();

        WebView webView = activity.findViewById(R.id.wb_protocol);
        // Robolectric's WebView fetches nothing; getLastLoadedUrl only reports what loadUrl was
        // given.
        assertEquals("https://example.com/protocol.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.ad_close).performClick();
        // isFinishing turns true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
