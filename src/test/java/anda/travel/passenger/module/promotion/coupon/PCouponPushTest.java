/*
 * Logs a passenger in against StandInServer, brings up MainActivity and SocketService, and waits
 * until the server reports the passenger online. It then has the server push two coupons and
 * checks that the app starts PCouponActivity, whose title counts two coupons and whose list holds
 * two rows. waitFor keeps idling the main looper while it polls.
 */
package anda.travel.passenger.module.promotion.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.service.socket.SocketService;

import com.alibaba.fastjson.JSON;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import standin.SpreadRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PCouponPushTest {

    /**
     * Filled by couponScreenStarted and cleared at the end of the test; static because
     * couponScreenStarted is static so it can serve as a method reference.
     */
    private static Intent startedCouponScreen;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper each round so work posted to it can run;
        // the final assert fails the test if the condition never holds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean couponScreenStarted() {
        // Drains every started intent, not just the first, so intents for other screens queued
        // ahead of the pop-up cannot hide it; the last PCouponActivity intent wins.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (PCouponActivity.class.getName().equals(intent.getComponent().getClassName())) {
                startedCouponScreen = intent;
            }
        }
        return startedCouponScreen != null;
    }

    @Test
    public void pushedCouponsPopUpOverTheHomeScreen() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-13");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PassengerEntity passenger = StandInLogin.logIn(server, "13700001013");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        // Posted only after SocketService is created; the wait that follows holds the coupon push
        // back until the server reports the passenger online.
        EventBus.getDefault().post(new PushEvent(1));
        waitFor(() -> server.getPush().isOnline(passenger.getUuid()));

        SpreadRoutes.giveCoupons(server, passenger.getUuid(),
                JSON.parseArray("[{\"cpnName\":\"新人券\",\"cpnMoney\":5},{\"cpnName\":\"周末券\",\"cpnMoney\":8}]"));
        waitFor(PCouponPushTest::couponScreenStarted);

        PCouponActivity popUp = Robolectric.buildActivity(PCouponActivity.class, startedCouponScreen).setup().get();
        // The expected title is the promotion_coupon format filled with the app name and the
        // count, 2 from the two coupons pushed.
        assertEquals(app.getString(R.string.promotion_coupon, app.getString(R.string.app_name), 2),
                ((TextView) popUp.findViewById(R.id.tv_coupon_title)).getText().toString());
        assertEquals(2, ((RecyclerView) popUp.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        // Teardown and clearing the static field leave no screen or intent behind for a later test
        // in this class.
        socket.destroy();
        home.pause().stop().destroy();
        startedCouponScreen = null;
    }
}
