/*
 * Exercises the intercity order page's payment, cancel, push, alarm, complaint and rating flows
 * against StandInServer with real Rx schedulers. Each test stores an order in the server through
 * logInWithOrder, opens the page with intentFor's extras, and polls with waitFor while the page's
 * requests run on other threads. The order and account JSONObjects the server returns are the ones
 * its requests change, so tests assert payment and status changes on them directly. The test
 * instance can also subscribe to EventBus to record push events and subscriber failures; tearDown
 * destroys the page and unregisters it.
 */
package anda.travel.passenger.module.intercity.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.cancelorder.CancelActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import standin.OrderDetailRoutes;
import standin.StandInServer;

/**
 * The intercity order page against the server stand-in, opened as InterCityOrderActivity.start
 * opens it; the network runs on its own threads while the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public class InterCityOrderTest {

    /**
     * Business uuid sent both as the order's entBusiUuid and as the page's BUSI_UUID extra, and
     * passed to changeOrder, so all three agree.
     */
    private static final String INTERCITY = "ENTBUSINESS100000000000000000007";

    private StandInServer server;
    private PassengerEntity passenger;
    private ActivityController<InterCityOrderActivity> controller;
    /**
     * Push events seen while this instance is registered; a copy-on-write list, so EventBus
     * threads can add while the test thread streams it.
     */
    private final List<PushEvent> events = new CopyOnWriteArrayList<>();

    /**
     * Receives events only after a test registers this instance with EventBus, which only the
     * driver test does.
     */
    @Subscribe
    public void onPush(PushEvent event) {
        events.add(event);
    }

    /** What a page's own event handler threw: EventBus catches it and posts it. */
    private final List<Throwable> failures = new CopyOnWriteArrayList<>();

    /**
     * Collects exceptions that EventBus caught from subscribers, so a page handler that fails on a
     * push shows up as a non-empty list instead of only a log line.
     */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    /**
     * Each test then logs in a different phone number, so orders and accounts are not shared
     * between tests.
     */
    @Before
    public void setUp() throws Exception {
        // Real schedulers: another test class may have made them immediate.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = StandInServer.start();
        StandInLogin.device("device-14");
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before opening a page.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs after every test, including tests that never registered this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logs the phone in, stores the passenger, and builds an order for it: a fare of 60 for one
     * rider, a departure window one to two hours ahead (3600000 and 7200000 ms), a lock time half
     * an hour ahead and a countdown of 600. The statuses come from the caller; mainStatus 10 with
     * payStatus 200 opens on the wait-pay panel, and payStatus 500 opens on the wait-driver panel.
     */
    private JSONObject logInWithOrder(String phone, int mainStatus, int subStatus, int payStatus) {
        passenger = StandInLogin.logIn(server, phone);
        JSONObject order = new JSONObject();
        order.put("entBusiUuid", INTERCITY);
        order.put("mainStatus", mainStatus);
        order.put("subStatus", subStatus);
        order.put("payStatus", payStatus);
        order.put("countdown", 600);
        order.put("earlyStart", System.currentTimeMillis() + 3600000);
        order.put("lateStart", System.currentTimeMillis() + 7200000);
        order.put("lockTimestamp", System.currentTimeMillis() + 1800000);
        order.put("originAddress", "常州站");
        order.put("originLat", 31.78);
        order.put("originLng", 119.97);
        order.put("destAddress", "南京南站");
        order.put("destLat", 31.97);
        order.put("destLng", 118.80);
        order.put("actualPassNam", "1");
        order.put("baseVehName", "五座");
        order.put("tripType", 1);
        order.put("totalFare", 60.0);
        // putOrder returns the server's own copy, which carries the uuid intentFor reads and is
        // changed by later requests.
        return server.putOrder(passenger.getUuid(), order);
    }

    private InterCityOrderActivity open(JSONObject order) throws InterruptedException {
        // setup runs the whole create-to-visible lifecycle; the page then loads its order over the
        // network, so callers wait for a panel before acting.
        controller = Robolectric.buildActivity(InterCityOrderActivity.class, intentFor(order)).setup();
        return controller.get();
    }

    /**
     * ORDER_UUID is the uuid the server gave the stored order.
     */
    private static Intent intentFor(JSONObject order) {
        return new Intent(RuntimeEnvironment.getApplication(), InterCityOrderActivity.class)
                .putExtra("BUSI_UUID", INTERCITY)
                .putExtra("ORDER_UUID", order.getString("uuid"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds, idling the main looper every 20 ms so results posted from
        // network threads are delivered; a last idle runs anything posted just before the
        // deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The dialog on top once it holds the view: a loading dialog may come first. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        // Requires the latest dialog to be showing and to contain id, so a loading dialog shown on
        // top first is waited out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so it tells which
     * panel of the page is current.
     */
    private static boolean shown(InterCityOrderActivity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void balancePayRefusesAWrongPasswordThenTakesTheFareLessTheCoupon() throws Exception {
        // mainStatus 10, subStatus 10100 and payStatus 200 put the page on its wait-pay panel.
        JSONObject order = logInWithOrder("13800140001", 10, 10100, 200);
        JSONObject account = server.account(passenger.getUuid());
        account.put("balance", 100.0);
        JSONObject coupon = new JSONObject();
        coupon.put("uuid", "cpn-14");
        coupon.put("cpnName", "城际立减");
        coupon.put("cpnMoney", 10.0);
        // The coupon is added to the same account object the server pays from.
        account.getJSONArray("coupons").add(coupon);
        String password = OrderDetailRoutes.payPassword(server, passenger.getUuid());
        InterCityOrderActivity activity = open(order);
        waitFor(() -> shown(activity, R.id.layout_wait_pay));

        activity.findViewById(R.id.tv_confirm).performClick();
        Dialog pay = dialogWith(R.id.et_pay_password);
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText(password.equals("000000") ? "111111" : "000000");
        // The typed password surely differs from the real one: 111111 when the real one is 000000,
        // and 000000 otherwise.
        confirm(pay);
        waitFor(() -> "支付密码错误".equals(toast()));
        // A refused password changes neither the payment status nor the balance.
        assertEquals(200, order.getIntValue("payStatus"));
        assertEquals(100.0, account.getDoubleValue("balance"), 0.001);

        activity.findViewById(R.id.tv_coupon).performClick();
        // Confirming the picker unchanged takes the only coupon, so the estimate becomes 60 − 10 =
        // 50.
        confirm(dialogWith(R.id.np_list_picker));
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_reckon_money)).getText().toString().contains("50"));
        assertEquals("优惠券已更新", toast());

        activity.findViewById(R.id.tv_confirm).performClick();
        Dialog payAgain = dialogWith(R.id.et_pay_password);
        ((EditText) payAgain.findViewById(R.id.et_pay_password)).setText(password);
        confirm(payAgain);
        waitFor(() -> shown(activity, R.id.layout_wait_driver));
        // Paying 50 out of 100 leaves 50, the used coupon is removed, and payStatus moves from 200
        // to 500.
        assertEquals(500, order.getIntValue("payStatus"));
        assertEquals(50.0, account.getDoubleValue("balance"), 0.001);
        assertTrue(account.getJSONArray("coupons").isEmpty());
    }

    @Test
    public void familyPayOffersTheRiderBookedForAndPaysFromTheirBalance() throws Exception {
        // The relative logs in first so its account exists and can be given a balance;
        // logInWithOrder then logs in the booking passenger, who is the one the page acts for.
        String relativeUuid = StandInLogin.logIn(server, "13800140009").getUuid();
        server.account(relativeUuid).put("balance", 100.0);
        JSONObject order = logInWithOrder("13800140008", 10, 10100, 200);
        controller = Robolectric.buildActivity(InterCityOrderActivity.class, intentFor(order)).setup();
        InterCityOrderActivity activity = controller.get();
        waitFor(() -> shown(activity, R.id.layout_wait_pay));
        activity.findViewById(R.id.tv_family_pay).performClick();
        // With no rider saved yet, family pay has no one to offer.
        waitFor(() -> "暂无可代付的亲友".equals(toast()));

        // The passenger books a ride for the relative on the 乘车人 screen.
        PassActivity rider = Robolectric.buildActivity(PassActivity.class).setup().get();
        ((EditText) rider.findViewById(R.id.et_name)).setText("王阿姨");
        ((EditText) rider.findViewById(R.id.et_mobile)).setText("13800140009");
        rider.findViewById(R.id.tv_confirm).performClick();
        // Waits until the saved rider appears in the passenger list, which is the list family pay
        // offers.
        waitFor(() -> !Application.getAppComponent().providePassengerRepository().getPassengerList()
                .toBlocking().firstOrDefault(Collections.emptyList()).isEmpty());

        // Advancing a second lets the click debouncer accept a second click on the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_family_pay).performClick();
        confirm(dialogWith(R.id.np_list_picker));
        waitFor(() -> shown(activity, R.id.layout_wait_driver));
        assertEquals("支付成功", toast());
        // The relative's 100 pays the 60 fare, leaving 40.
        assertEquals(40.0, server.account(relativeUuid).getDoubleValue("balance"), 0.001);

        // A second order is more than the relative has left.
        JSONObject second = server.putOrder(passenger.getUuid(), (JSONObject) order.clone().fluentRemove("uuid").fluentPut("payStatus", 200));
        // The first page is ended before the second opens, so only one order page is live.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(InterCityOrderActivity.class, intentFor(second)).setup();
        InterCityOrderActivity secondPage = controller.get();
        waitFor(() -> shown(secondPage, R.id.layout_wait_pay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        secondPage.findViewById(R.id.tv_family_pay).performClick();
        confirm(dialogWith(R.id.np_list_picker));
        // The fare of 60 is more than the relative's remaining 40, so the payment is refused and
        // the order stays at 200.
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals(200, second.getIntValue("payStatus"));
    }

    @Test
    public void wechatPayEndsUnpaidWithoutWechat() throws Exception {
        JSONObject order = logInWithOrder("13800140002", 10, 10100, 200);
        // rechargeRemark is shown as it is in the recharge tip.
        order.put("rechargeRemark", "余额不足60元，去充值");
        InterCityOrderActivity activity = open(order);
        waitFor(() -> shown(activity, R.id.layout_wait_pay));
        assertEquals("余额不足60元，去充值", ((TextView) activity.findViewById(R.id.tv_recharge_tip)).getText().toString());

        activity.findViewById(R.id.tv_pay_types).performClick();
        Dialog pay = dialogWith(R.id.rg_pay_types);
        RadioGroup types = pay.findViewById(R.id.rg_pay_types);
        // The WeChat option is found by its label rather than by position.
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            if ("微信".contentEquals(type.getText())) {
                type.setChecked(true);
            }
        }
        confirm(pay);

        // The server was asked for a prepay id, but without WeChat installed the page only shows a
        // toast, so the order stays at 200 and the wait-pay panel stays up.
        waitFor(() -> order.getString("prepayId") != null && "请先安装微信".equals(toast()));
        assertEquals(200, order.getIntValue("payStatus"));
        assertTrue(shown(activity, R.id.layout_wait_pay));
    }

    @Test
    public void cancelActivityCancelsTheOrderAndTheDetailShowsIt() throws Exception {
        // payStatus 500 with mainStatus 10 opens the page on its wait-driver panel.
        JSONObject order = logInWithOrder("13800140003", 10, 10100, 500);
        InterCityOrderActivity activity = open(order);
        waitFor(() -> shown(activity, R.id.layout_wait_driver));

        activity.findViewById(R.id.tv_cancel_order).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CancelActivity.class.getName(), started.getComponent().getClassName());
        // The order page is paused while CancelActivity is in front and resumed after it finishes,
        // as the system would do.
        controller.pause();
        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class, started).setup().get();
        cancel.findViewById(R.id.tv_confirm_cancel).performClick();
        waitFor(cancel::isFinishing);
        controller.resume();

        // mainStatus 90 is what the server stored after the cancel.
        assertEquals(90, order.getIntValue("mainStatus"));
        waitFor(() -> shown(activity, R.id.ll_order_state)
                && "订单已取消".contentEquals(((TextView) activity.findViewById(R.id.tv_order_state)).getText()));
    }

    @Test
    public void driverTakingTheOrderIsPushedAndTheDriverPositionAnswered() throws Exception {
        JSONObject order = logInWithOrder("13800140004", 10, 10100, 500);
        // Only created, not started. After PushEvent(1) is posted, the test waits until the server
        // reports the passenger online before pushing anything.
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new PushEvent(1));
        waitFor(() -> server.getPush().isOnline(passenger.getUuid()));
        // A driver position pushed before the page has loaded its order is dropped.
        controller = Robolectric.buildActivity(InterCityOrderActivity.class, intentFor(order)).create();
        // Only create has run; executing the pending fragment transactions makes the page's
        // fragment exist when the early position push is posted, before the order has loaded.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        PushDriverPositionBean early = JSON.parseObject("{\"driverPositionBean\":{\"orderUuid\":\""
                + order.getString("uuid") + "\",\"lat\":31.8,\"lng\":119.9,\"fare\":0}}", PushDriverPositionBean.class);
        EventBus.getDefault().post(new PushEvent(201, early));
        InterCityOrderActivity activity = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> shown(activity, R.id.layout_wait_driver));
        // The early push must be dropped without any subscriber throwing; events is then cleared
        // so the later check sees only new pushes.
        assertEquals(Collections.emptyList(), failures);
        events.clear();

        // The order gets a driver and statuses 20 and 20100 before changeOrder has the server push
        // the change with 2 and 10207.
        JSONObject driver = new JSONObject();
        driver.put("uuid", "driver-14");
        order.put("driver", driver);
        order.put("mainStatus", 20);
        order.put("subStatus", 20100);
        server.changeOrder(passenger.getUuid(), order.getString("uuid"), INTERCITY, 2, 10207);

        // The ongoing trip shows the order state row and the SOS button together. A type 201 push
        // arriving after the clear then shows that the page's position request was answered.
        waitFor(() -> shown(activity, R.id.ll_order_state) && shown(activity, R.id.tv_sos));
        assertEquals("行程进行中", ((TextView) activity.findViewById(R.id.tv_order_state)).getText().toString());
        // Riding, the page asks for the driver's position, and the push side answers it.
        waitFor(() -> events.stream().anyMatch(e -> e.type == 201));
        service.destroy();
    }

    @Test
    public void ridingPassengerRaisesTheAlarmAndComplainsWithATag() throws Exception {
        // mainStatus 20 with subStatus 20400 is a riding state, in which SOS is offered and rating
        // is hidden.
        JSONObject order = logInWithOrder("13800140006", 20, 20400, 500);
        InterCityOrderActivity activity = open(order);
        waitFor(() -> shown(activity, R.id.tv_sos));
        assertTrue(activity.findViewById(R.id.tv_rate).getVisibility() == View.GONE);

        activity.findViewById(R.id.tv_sos).performClick();
        // The alarm confirmation is taken as the latest dialog without waiting for it.
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> "已报警，请保持电话畅通".equals(toast()));
        // Each alarm is appended to the order's alarms array.
        assertEquals(1, order.getJSONArray("alarms").size());

        activity.findViewById(R.id.tv_complaint).performClick();
        // Confirming the tag picker unchanged sends its first tag, 司机迟到.
        confirm(dialogWith(R.id.np_list_picker));
        waitFor(() -> "投诉已受理：司机迟到".equals(toast()));
        assertEquals("司机迟到", order.getJSONObject("complain").getString("complainTag"));
    }

    @Test
    public void ratingIsSentForACompletedTrip() throws Exception {
        // mainStatus 40 shows rating and hides SOS, the reverse of the riding state.
        JSONObject order = logInWithOrder("13800140005", 40, 40100, 500);
        InterCityOrderActivity activity = open(order);
        waitFor(() -> shown(activity, R.id.tv_rate));
        assertTrue(activity.findViewById(R.id.tv_sos).getVisibility() == View.GONE);

        activity.findViewById(R.id.tv_rate).performClick();
        // Confirming the picker unchanged sends a score of 5 and sets passengerCom to 1 on the
        // order.
        confirm(dialogWith(R.id.np_list_picker));

        waitFor(() -> "评价成功".equals(toast()));
        assertEquals(5, order.getJSONObject("orderRate").getIntValue("score"));
        assertEquals(1, order.getIntValue("passengerCom"));
    }
}
