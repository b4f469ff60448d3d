/*
 * Taps the privacy and service-agreement links on the login screen and checks that each opens
 * H5Activity with a visible header carrying the expected title. Each link's started intent is fed
 * to a fresh H5Activity. The URL its WebView loaded is mapped back to an asset path, and that
 * bundled file must contain the same title.
 */
package anda.travel.passenger.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import anda.travel.passenger.R;
import anda.travel.passenger.module.login.LoginActivity;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    @Test
    public void policyLinksOpenTheBundledPagesUnderTheirTitles() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The stand-in's config names no privacy page; the bundled one opens.
        String[] titles = {"星途隐私政策", "星途服务声明"};
        // Same order as titles: index i pairs a link with the title its page must show.
        int[] links = {R.id.tvPrivate, R.id.tvAgreement};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            // Runs main-looper tasks due within one second, so a click that starts the page
            // through posted or delayed work has done so before the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent intent = shadowOf(app).getNextStartedActivity();
            H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

            View head = page.findViewById(R.id.head_view);
            assertEquals(View.VISIBLE, head.getVisibility());
            assertEquals(titles[i], ((TextView) head.findViewById(R.id.tv_head_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            // Everything after android_asset/ is the path inside assets; if the URL lacks that
            // part, indexOf gives -1, the substring starts at 13 and the asset open throws.
            String asset = url.substring(url.indexOf("android_asset/") + "android_asset/".length());
            try (InputStream in = app.getAssets().open(asset)) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(titles[i]));
            }
        }
    }
}
