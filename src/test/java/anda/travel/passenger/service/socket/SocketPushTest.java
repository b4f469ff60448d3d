/*
 * Runs SocketService against a StandInServer and follows a whole push round trip. The service is
 * created with a start listener that checks its injection, and after the test posts PushEvent(1)
 * the passenger must show as online on the server's push side. An order change sent by the server
 * must then arrive as a PushEvent of type 101 carrying the order id, be acknowledged by its
 * message id and update the home order. Destroying the service must take the passenger offline
 * again. The test collects PushEvents as an EventBus subscriber, and waitFor polls across threads
 * while draining the main looper.
 */
package anda.travel.passenger.service.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.client.constant.PushOpCodes;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.PushEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SocketPushTest {

    /**
     * Copy-on-write because events may be added from the posting thread while a waitFor condition
     * streams over the list on the test thread.
     */
    private final List<PushEvent> events = new CopyOnWriteArrayList<>();

    /**
     * Default thread mode: runs on whichever thread posts the event.
     */
    @Subscribe
    public void onPush(PushEvent event) {
        events.add(event);
    }

    /**
     * Polls for up to 10 s, 20 ms apart. Each turn runs pending main-looper tasks so work posted
     * there can go on, and the final assert fails the test if the deadline passes first.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pushFrameReachesTheDispatcherAndIsAcked() throws Exception {
        StandInServer server = StandInServer.start();
        // A device has an ANDROID_ID, which the app sends as its device token; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        PassengerEntity passenger = StandInLogin.logIn(server, "13900002222");

        // A listener given at start runs once the service is created, with its members injected.
        AtomicBoolean injectedWhenReady = new AtomicBoolean();
        SocketService.startWithListener(RuntimeEnvironment.getApplication(),
                () -> injectedWhenReady.set(SocketService.getInstance().passengerRepository != null));
        // create() alone runs onCreate, which is where the listener given at start must fire.
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        // The listener is held statically, so it is cleared at once and no later service creation
        // runs it.
        SocketService.clearListener();
        assertTrue(injectedWhenReady.get());
        // Registered before any push, so every later PushEvent lands in events.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new PushEvent(1));
        waitFor(() -> server.getPush().isOnline(passenger.getUuid()));

        // Returns the message id of the push it sends, which is what the ack list is searched for.
        String msgId = server.changeOrder(passenger.getUuid(), "order-1", "ENTBUSINESS100000000000000000001", 1, PushOpCodes.CODE_10201);
        // The event and the ack are awaited separately because either may come first.
        waitFor(() -> events.stream().anyMatch(e -> e.type == 101));
        waitFor(() -> server.getPush().getAcks().contains(msgId));

        PushEvent accepted = events.stream().filter(e -> e.type == 101).findFirst().get();
        // The event's data is the order id given to changeOrder.
        assertEquals("order-1", accepted.data);
        assertEquals(1, Application.getAppComponent().provideHomeOrderRepository().getHomeOrder().toBlocking().single().getStatus());
        // The token kept in prefs must still be the one from login after the socket traffic.
        assertEquals(passenger.getToken(), RetrofitRequestTool.getToken(repository.getPrefs()));
        EventBus.getDefault().unregister(this);
        service.destroy();
        // Destroying the service closes its long connection.
        waitFor(() -> !server.getPush().isOnline(passenger.getUuid()));
    }
}
