/*
 * Checks how PushDispatcher.dispatch turns push messages into PushEvents on the default EventBus.
 * The test instance subscribes itself around each test and collects events in arrival order. It
 * then sends five pushes and checks which events came out, with what type, data and extra.
 */
package anda.travel.passenger.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.passenger.client.constant.PushOpCodes;
import anda.travel.passenger.client.message.PushCommon;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.service.socket.ResultCodes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushDispatcherTest {

    /**
     * Filled by onPush. A default-mode subscriber is called on the posting thread during post, so
     * each event is already in the list when dispatch returns.
     */
    private final List<PushEvent> events = new ArrayList<>();

    @Subscribe
    public void onPush(PushEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        // Registered before each test and unregistered after it, so events from one test never
        // reach a later instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static PushCommon push(int code, String data) {
        PushCommon push = new PushCommon();
        push.setOperateCode(code);
        push.setData(data);
        return push;
    }

    @Test
    public void opCodesBecomeTheirEvents() {
        PushDispatcher.dispatch(push(PushOpCodes.CODE_10205, null));
        PushDispatcher.dispatch(push(PushOpCodes.CODE_10216, "{\"orderUuid\":\"o2\",\"success\":true}"));
        PushDispatcher.dispatch(push(PushOpCodes.CODE_70201, "{\"orderUuid\":\"o3\"}"));
        PushDispatcher.dispatch(push(ResultCodes.CODE_50002, null));
        // An op code the dispatcher does not map; the count of 4 below shows that it posts nothing
        // for it.
        PushDispatcher.dispatch(push(99999, "{}"));

        // Five pushes give four events. 10205 gives type 102 with no data. 10216's orderUuid
        // becomes data and its success becomes extra. 70201 keeps its code as the type, with
        // orderUuid as data. 50002 also gives type 102 with null data.
        assertEquals(4, events.size());
        assertEquals(102, events.get(0).type);
        assertEquals(1000, events.get(1).type);
        assertEquals("o2", events.get(1).data);
        assertEquals(Boolean.TRUE, events.get(1).extra);
        assertEquals(70201, events.get(2).type);
        assertEquals("o3", events.get(2).data);
        assertTrue(events.get(3).type == 102 && events.get(3).data == null);
    }
}
