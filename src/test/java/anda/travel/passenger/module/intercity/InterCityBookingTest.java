/*
 * Drives one intercity booking end to end in Robolectric against StandInServer. Selecting the home
 * tab starts the booking screen, which in turn starts the address, time and passenger screens;
 * their results are read back on the booking screen before the order is placed, confirmed a second
 * time and its deposit paid on the order page. Each screen is built from the intent the previous
 * one started, which open finds, and every controller is kept in screens so closeScreens can end
 * them. Immediate schedulers run the booking steps synchronously; before the order page they are
 * reset so its requests run on their own threads while waitFor idles the main looper.
 */
package anda.travel.passenger.module.intercity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.intercity.selectime.SelectTimeActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import standin.OrderDetailRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InterCityBookingTest {

    /**
     * Every controller the test opened, in opening order; closeScreens pauses, stops and destroys
     * each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Idles the main looper first, then ends each screen's lifecycle in the order the screens were
     * opened.
     */
    @After
    public void closeScreens() {
        // Lets ButterKnife's click debouncer re-enable clicks for the tests that follow; the
        // screens' EventBus registrations would outlive the test.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void passengerBooksFromTheHomeTabAndASecondConfirmShowsTheWaitingOrder() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        StandInLogin.device("device-13");
        String passengerUuid = StandInLogin.logIn(server, "13600001313").getUuid();

        // Built with no intent, as a launch would be; the starts it makes stay queued and the next
        // open skips them.
        MainActivity home = open(MainActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.tl_car_types);
        // The tab is found by its text 城际 rather than by index; selecting it is what starts the
        // InterCityActivity that the next open looks for.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("城际".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        InterCityActivity booking = open(InterCityActivity.class, InterCityActivity.class);

        // Each address row first shows an area picker; pick(0) takes the first area, and the
        // address screen it starts is then given a place name and must finish.
        tap(booking, R.id.ll_origin_address);
        pick(0);
        placeAt(open(InterCityAddressActivity.class, InterCityAddressActivity.class), "火车站北广场");
        tap(booking, R.id.ll_dest_address);
        pick(0);
        placeAt(open(InterCityAddressActivity.class, InterCityAddressActivity.class), "新街口");
        tap(booking, R.id.ll_select_time);
        // Clicking the first listed departure time hands it back to the booking screen.
        ListView times = (ListView) open(SelectTimeActivity.class, SelectTimeActivity.class).findViewById(R.id.lv_times);
        times.performItemClick(null, 0, 0);
        tap(booking, R.id.ll_person_number);
        // Position 1 in the count picker is what the assertion below reads back as 2人.
        pick(1);
        tap(booking, R.id.ll_passenger);
        PassActivity passenger = open(PassActivity.class, PassActivity.class);
        ((EditText) passenger.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) passenger.findViewById(R.id.et_mobile)).setText("13900001111");
        passenger.findViewById(R.id.tv_confirm).performClick();

        // Each address row shows city, district and the typed place joined by a middle dot.
        assertEquals("常州·市区·火车站北广场", text(booking, R.id.tv_origin_address));
        assertEquals("南京·市区·新街口", text(booking, R.id.tv_dest_address));
        assertEquals("2人", text(booking, R.id.tv_person_number));
        assertEquals("王小明", text(booking, R.id.tv_passenger));
        // The balance is short of the price: the tip names the recharge offers and opens recharge.
        assertEquals("余额不足120元，去充值：充100送10元、充200送30元、充500送100元", text(booking, R.id.tv_recharge_tip));
        tap(booking, R.id.tv_recharge_tip);
        // getNextStartedActivity consumes the intent, so the check after the next confirm sees
        // only what that button started.
        assertEquals(RechargeActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
        tap(booking, R.id.tv_stroke_confirm);
        Intent detail = shadowOf(booking).getNextStartedActivity();
        assertEquals(InterCityOrderActivity.class.getName(), detail.getComponent().getClassName());
        // The order is read back through the app's own repository, using the id the confirm button
        // passed to the detail screen.
        String orderUuid = detail.getStringExtra("ORDER_UUID");
        OrderEntity order = Application.getAppComponent().provideOrderRepository().getOrderDetail(orderUuid).toBlocking().single();
        assertEquals("火车站北广场", order.getOriginAddress());
        assertEquals(2, order.getActualPasNum().intValue());
        // The placed order keeps the typed origin and the two riders picked, has subStatus 10100,
        // and totals 120, the same amount the tip said the balance was short.
        assertEquals(10100, order.getSubStatus().intValue());
        assertEquals(120.0, order.getTotalFare(), 0.001);

        // The order now waits: confirming again opens it instead of placing another.
        tap(booking, R.id.tv_stroke_confirm);
        // The order now waits, so confirming shows a dialog instead of placing another; the
        // dialog's confirm button starts the detail screen for the same order id.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        waiting.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(orderUuid, shadowOf(booking).getNextStartedActivity().getStringExtra("ORDER_UUID"));

        // The deposit paid from the balance on the order's page, it waits for a driver until its
        // departure window starts.
        server.account(passengerUuid).put("balance", 200.0);
        // The balance is raised to 200, above the 120 the tip named. ImmediateSchedulers is then
        // undone so the order page's requests run on their own threads, and waitFor idles the main
        // looper until their results land.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // Built straight from the intent captured above rather than through open, because open
        // would look for a new start.
        ActivityController<InterCityOrderActivity> page = Robolectric.buildActivity(InterCityOrderActivity.class, detail).setup();
        screens.add(page);
        waitFor(() -> page.get().findViewById(R.id.layout_wait_pay).isShown());
        page.get().findViewById(R.id.tv_confirm).performClick();
        // A loading dialog may come first, so the wait is for the latest dialog to hold the
        // password field.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText(OrderDetailRoutes.payPassword(server, passengerUuid));
        // The password typed is the one StandInServer holds for this passenger, so this confirm
        // pays.
        pay.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> page.get().findViewById(R.id.layout_wait_driver).isShown());
        // The tip ends with the order's earlyStart formatted as HH:mm in the default time zone,
        // followed by fixed text.
        assertTrue(text(page.get(), R.id.tv_order_tips).endsWith(
                new SimpleDateFormat("HH:mm").format(new Date(order.getEarlyStart())) + "前完成匹配"));
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each time, so about 10
     * seconds of sleep at most; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts type as the app would, with the intent last started (when started is given).
     */
    private <T extends Activity> T open(Class<T> type, Class<?> started) {
        // Drains started intents from the application's queue until one names started, skipping
        // earlier starts such as the home screen's own; with started null the screen gets no
        // intent. After setup the main looper is advanced a second so the screen's first loads and
        // delayed posts run before it is used.
        Intent intent = null;
        if (started != null) {
            do {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (!started.getName().equals(intent.getComponent().getClassName()));
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    /**
     * Advancing the main looper a second before each click lets delayed posts from the previous
     * click run, so the click debouncer has re-enabled clicks.
     */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    /**
     * Sets the list picker in the latest dialog to position and confirms it; the dialog must
     * already be showing.
     */
    private static void pick(int position) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_list_picker)).setValue(position);
        picker.findViewById(R.id.dialog_confirm).performClick();
    }

    /**
     * Types a place title and confirms; the screen finishing is how it accepts the place and hands
     * it back.
     */
    private static void placeAt(InterCityAddressActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_address_title)).setText(name);
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
