/*
 * Tests the home screen's waiting panel for a 专车 order that no driver has taken. waitingHome
 * starts a server, logs in a phone, stores an order, sets its status through changeOrder, opens
 * MainActivity, confirms the dialog it shows and checks the waiting panel. The tests then cancel,
 * fail to cancel, or have the order taken by a push. The order JSONObject is the record the server
 * keeps: putOrder fills in its uuid, and the tests read and change status fields on it directly.
 */
package anda.travel.passenger.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.service.socket.SocketService;

import com.alibaba.fastjson.JSONObject;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WaitingOrderTest {

    /**
     * Business id of the 专车 order, also passed to changeOrder.
     */
    private static final String SPECIAL = "ENTBUSINESS100000000000000000001";

    private StandInServer server;
    private PassengerEntity passenger;
    private JSONObject order;
    /**
     * Set by waitingHome, which every test calls first; closeHome destroys it.
     */
    private ActivityController<MainActivity> home;

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    /**
     * A passenger with a waiting 专车 order opens the home and taps 查看 in its dialog.
     */
    private MainActivity waitingHome(String phone) throws Exception {
        server = StandInServer.start();
        ImmediateSchedulers.install();
        StandInLogin.device("device-" + phone);
        passenger = StandInLogin.logIn(server, phone);
        order = new JSONObject();
        order.put("entBusiUuid", SPECIAL);
        order.put("originAddress", "火车站");
        order.put("destAddress", "机场");
        server.putOrder(passenger.getUuid(), order);
        // With status 1 and sub status 0 the home shows the waiting panel checked below.
        server.changeOrder(passenger.getUuid(), order.getString("uuid"), SPECIAL, 1, 0);

        home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the advert's intent off the queue leaves later getNextStartedActivity calls with
        // only the activities the tests cause.
        shadowOf(home.get()).getNextStartedActivity(); // the platform's pop-up advert
        // The latest dialog is about the order; confirming it switches the home to the waiting
        // panel.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = home.get();
        assertEquals("等待应答", text(activity, R.id.tx_head_title));
        assertEquals("火车站 → 机场", text(activity, R.id.tv_waiting_route));
        // The car-type panel must be hidden while the order waits.
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container).getView().getVisibility());
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cancelFromTheWaitingPanelReturnsHome() throws Exception {
        MainActivity activity = waitingHome("13700002001");

        activity.findViewById(R.id.tv_waiting_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The cancel reaches the server, which sets mainStatus on the shared record to 90; the
        // state repository must be back at HOME and the header must show the app name again.
        assertEquals(90, order.getIntValue("mainStatus"));
        assertEquals(HomeState.HOME, Application.getAppComponent().provideOrderStateRepository().getState());
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.tx_head_title));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_waiting_order).getVisibility());
        assertEquals(View.VISIBLE, activity.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container).getView().getVisibility());
    }

    @Test
    public void cancelRefusedWhenTheOrderMovedOnKeepsWaiting() throws Exception {
        MainActivity activity = waitingHome("13700002002");
        // Changed on the server's record after the panel opened, so the cancel is refused with a
        // toast, mainStatus stays 10 and the panel keeps waiting.
        order.put("subStatus", 20100);

        activity.findViewById(R.id.tv_waiting_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("订单状态已改变", ShadowToast.getTextOfLatestToast());
        assertEquals(10, order.getIntValue("mainStatus"));
        assertEquals("等待应答", text(activity, R.id.tx_head_title));
    }

    @Test
    public void takenOrderPushOpensItsDetail() throws Exception {
        MainActivity activity = waitingHome("13700002003");
        // The socket service is created by hand; after PushEvent type 1 is posted, waitFor polls
        // until the server reports this passenger online.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().post(new PushEvent(1));
        waitFor(() -> server.getPush().isOnline(passenger.getUuid()));

        // Moving the order to status 2 with sub status 10201 must lead the home to start
        // OrderDetailActivity; the start is polled for rather than read at once.
        server.changeOrder(passenger.getUuid(), order.getString("uuid"), SPECIAL, 2, 10201);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Destroyed once the push has been handled, so the socket does not outlive the test.
        socket.destroy();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("uuid"), next.getStringExtra("ORDER_UUID"));
        // A taken order also ends waiting: the header is back to the app name.
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.tx_head_title));
        // The driver who took it is named on its detail.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The server's record holds a driver object by now, and the driver's name must appear on
        // the detail screen.
        assertEquals("司机：" + order.getJSONObject("driver").getString("name"), text(detail, R.id.tv_order_driver));
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each time, about 10 s in
     * all, then asserts once more so a timeout fails instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
