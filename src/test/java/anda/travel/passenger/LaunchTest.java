/*
 * Starts the app from its launcher through AppStart.launch and checks where it ends up. The
 * second-to-last screen must be MainActivity, with the menu, controls and map fragments in their
 * containers, and the last must be AdActivity. SocketService must also have been started. The
 * service check empties Robolectric's queue of started services, so it sees every start made
 * during launch, in any order.
 */
package anda.travel.passenger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import anda.travel.passenger.module.ad.AdActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.controls.HomeControlsFragment;
import anda.travel.passenger.module.home.menu.MenuFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.service.socket.SocketService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherLeadsToTheHomeScreenWithItsThreeParts() throws Exception {
        // The list is read from its end, so the check relies on the advert being the last screen
        // opened; any screen started after it would shift both indices.
        List<Activity> screens = AppStart.launch();
        // The home screen, with the platform's pop-up advert over it.
        Activity screen = screens.get(screens.size() - 2);
        assertTrue(screen instanceof MainActivity);
        assertTrue(screens.get(screens.size() - 1) instanceof AdActivity);
        FragmentManager fragments = ((MainActivity) screen).getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.fl_menu_container) instanceof MenuFragment);
        assertTrue(fragments.findFragmentById(R.id.fl_controls_container) instanceof HomeControlsFragment);
        assertTrue(fragments.findFragmentById(R.id.fl_map_container) instanceof MapFragment);
        boolean socketStarted = false;
        // getNextStartedService removes each intent it returns, so the loop ends on null once the
        // queue is empty; |= keeps a match found earlier even when later services are other
        // classes.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            socketStarted |= SocketService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(socketStarted);
    }
}
