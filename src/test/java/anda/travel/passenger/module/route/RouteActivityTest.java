/*
 * Puts two finished orders for one passenger on StandInServer and opens RouteActivity. It checks
 * the first row's route and status, that tapping each row starts the page for its business
 * (InterCityOrderActivity for the ...0007 order, OrderDetailActivity with ORDER_UUID for the
 * ...0001 one), and that the detail page shows status, route, driver and fare. order fills the
 * shared order fields, and findList digs the RecyclerView out of the list's layout.
 */
package anda.travel.passenger.module.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    private static JSONObject order(StandInServer server, PassengerEntity passenger, String business,
                                    String origin, String dest, long createTime) {
        JSONObject order = new JSONObject();
        order.put("entBusiUuid", business);
        // Both orders get mainStatus 40 with subStatus 40100; the list and the detail page are
        // both expected to show it as 行程已完成.
        order.put("mainStatus", 40);
        order.put("subStatus", 40100);
        order.put("originAddress", origin);
        order.put("destAddress", dest);
        order.put("createTime", createTime);
        // Returns the order as stored; the test later reads its "uuid" to match the ORDER_UUID
        // extra.
        return server.putOrder(passenger.getUuid(), order);
    }

    @Test
    public void tripsOpenTheirOrderPages() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-3");
        PassengerEntity passenger = StandInLogin.logIn(server, "13700003001");
        // The asserts expect this order, with createTime 2000, in row 0 and the one with
        // createTime 1000 in row 1.
        JSONObject special = order(server, passenger, "ENTBUSINESS100000000000000000001", "火车站", "机场", 2000);
        // The detail page is expected to render this fare as "费用 32.5 元" and the driver below as
        // "司机：张师傅".
        special.put("totalFare", 32.5);
        JSONObject driver = new JSONObject();
        driver.put("name", "张师傅");
        special.put("driver", driver);
        order(server, passenger, "ENTBUSINESS100000000000000000007", "常州", "南京", 1000);

        ActivityController<RouteActivity> tripsScreen = Robolectric.buildActivity(RouteActivity.class).setup();
        RouteActivity trips = tripsScreen.get();
        // Idled so the list request's result is delivered and rows are laid out before children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(trips.findViewById(R.id.rv_list));
        assertEquals("火车站 → 机场", text(list.getChildAt(0), R.id.tv_route_address));
        assertEquals("行程已完成", text(list.getChildAt(0), R.id.tv_route_status));

        // getNextStartedActivity pops each intent, so the second check sees only the intent from
        // the row-0 tap.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(InterCityOrderActivity.class.getName(), next.getComponent().getClassName());
        list.getChildAt(0).performClick();
        next = shadowOf(trips).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(special.getString("uuid"), next.getStringExtra("ORDER_UUID"));

        ActivityController<OrderDetailActivity> detailScreen = Robolectric.buildActivity(OrderDetailActivity.class, next).setup();
        OrderDetailActivity detail = detailScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("行程已完成", text(detail.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals("火车站 → 机场", text(detail.getWindow().getDecorView(), R.id.tv_order_route));
        assertEquals("司机：张师傅", text(detail.getWindow().getDecorView(), R.id.tv_order_driver));
        assertEquals("费用 32.5 元", text(detail.getWindow().getDecorView(), R.id.tv_order_fare));
        detailScreen.pause().stop().destroy();
        tripsScreen.pause().stop().destroy();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first RecyclerView at or under view, or null if there is
     * none; the top-level cast means a view that is neither a RecyclerView nor a ViewGroup throws
     * ClassCastException.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
