package anda.travel.passenger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.controls.HomeControlsFragment;
import anda.travel.passenger.module.home.menu.MenuFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.service.socket.SocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherLeadsToTheHomeScreenWithItsThreeParts() throws Exception {
        Activity screen = AppStart.launch();

        assertTrue(screen instanceof MainActivity);
        FragmentManager fragments = ((MainActivity) screen).getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.fl_menu_container) instanceof MenuFragment);
        assertTrue(fragments.findFragmentById(R.id.fl_controls_container) instanceof HomeControlsFragment);
        assertTrue(fragments.findFragmentById(R.id.fl_map_container) instanceof MapFragment);
        boolean socketStarted = false;
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            socketStarted |= SocketService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(socketStarted);
    }
}
