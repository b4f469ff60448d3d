/*
 * Walks from the home menu's invite item to the invitation web page and down three levels of
 * invited users, then checks that page again after another passenger logs in on the same device.
 * StandInServer supplies the share id and InviteRoutes the invitation chain. Each screen is built
 * by open from the intent the previous screen started. Immediate schedulers make reloads finish
 * inside the call that starts them.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.myoffline.MyOfflineActivity;
import anda.travel.passenger.service.socket.SocketService;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import standin.InviteRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InvitedUsersTest {

    /**
     * The application whose queue of started activities open reads.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuLeadsThroughTheInvitationPageToLevelsOneTwoAndThree() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        // The device id is written to ANDROID_ID directly, and location permissions are granted
        // before the home screen is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-8");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String passengerUuid = StandInLogin.logIn(server, "13900008800").getUuid();
        // The invitations form a chain: 8800 invited 8801, who invited 8802 and 8803, and 8802
        // invited 8804. The three levels below are read from this chain.
        InviteRoutes.invite("13900008800", "13900008801");
        InviteRoutes.invite("13900008801", "13900008802");
        InviteRoutes.invite("13900008801", "13900008803");
        InviteRoutes.invite("13900008802", "13900008804");

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = home.get();
        // Drains every start the home screen made during setup, so the next intent open reads is
        // the one the menu started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home screen's own starts
        }
        main.findViewById(R.id.tv_menu_invite).performClick();
        H5Activity page = open(H5Activity.class);
        // No spread screen was opened: the menu fetched the share id itself.
        String shareId = server.account(passengerUuid).getString("shareId");
        // The URL must end with ?id= followed by the share id now stored on the passenger's
        // account.
        assertTrue(shareId != null && page.getIntent().getStringExtra("URL").endsWith("?id=" + shareId));
        assertEquals(View.VISIBLE, page.findViewById(R.id.head_view).getVisibility());
        assertEquals("邀请好友", ((TextView) page.findViewById(R.id.tv_head_title)).getText().toString());
        // The header's right button is what starts the first level of invited users.
        page.findViewById(R.id.iv_head_right).performClick();

        Activity level1 = open(MyOfflineActivity.class);
        // Level one lists 8801, shown with its middle four digits masked.
        assertEquals("139****8801", text(row(level1, 0), R.id.tv_account));
        row(level1, 0).performClick();

        ChildOfflineActivity level2 = open(ChildOfflineActivity.class);
        // Under 8801 there are two users, 8802 and 8803; only 8802 has invited anyone, so only its
        // row shows the more arrow.
        assertEquals("二级下线用户：2", text(level2.getWindow().getDecorView(), R.id.tv_level));
        assertEquals(View.VISIBLE, row(level2, 0).findViewById(R.id.iv_has_more).getVisibility());
        assertEquals(View.INVISIBLE, row(level2, 1).findViewById(R.id.iv_has_more).getVisibility());
        row(level2, 0).performClick();

        ChildOfflineActivity level3 = open(ChildOfflineActivity.class);
        // Under 8802 there is one user, 8804.
        assertEquals("三级下线用户：1", text(level3.getWindow().getDecorView(), R.id.tv_level));
        assertEquals("139****8804", text(row(level3, 0), R.id.tv_account));

        // A pull to refresh: the spinner stops when the reload ends.
        SwipeRefreshLayout swipe = find(level3.findViewById(R.id.rv_list), SwipeRefreshLayout.class);
        swipe.setRefreshing(true);
        ChildOfflineFragment fragment = (ChildOfflineFragment) level3.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With immediate schedulers the reload ends inside this call, so the spinner is already
        // off when it is checked.
        fragment.presenter.loadFirstPage("13900008802", 2);
        assertFalse(swipe.isRefreshing());

        // A logout (UserInfoActivity's, ended by the socket service), then another passenger on
        // this device: the page carries the new passenger's own share id.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        // Posted while the socket service exists, which handles it; the service is destroyed right
        // after.
        EventBus.getDefault().post(new PushEvent(3));
        socket.destroy();
        String otherUuid = StandInLogin.logIn(server, "13900008805").getUuid();
        // Advancing a second lets the click debouncer accept another click on the menu item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_menu_invite).performClick();
        String url = open(H5Activity.class).getIntent().getStringExtra("URL");
        // The share id must be the new passenger's, not the first passenger's.
        assertEquals("https://promo.example/share/passengers?id=" + server.account(otherUuid).getString("shareId"), url);
        // The home screen's EventBus registrations would outlive the test.
        home.pause().stop().destroy();
    }

    /**
     * Idles so the start reaches the queue, asserts that the next started intent is for screen,
     * builds the screen from that intent, and idles again so its first loads complete.
     */
    private <A extends Activity> A open(Class<A> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The child at that index inside the first RecyclerView found under rv_list.
     */
    private static View row(Activity screen, int position) {
        return find(screen.findViewById(R.id.rv_list), RecyclerView.class).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns view itself when it has the type, otherwise the first match
     * among its descendants in child order, or null when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
