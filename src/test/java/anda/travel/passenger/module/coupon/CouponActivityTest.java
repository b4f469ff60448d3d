/*
 * Checks that CouponActivity lists the coupons the logged-in passenger holds. After login, one
 * coupon is added straight into the server's account record. The screen is then opened, and its
 * single row is checked for amount and name.
 */
package anda.travel.passenger.module.coupon;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.data.entity.PassengerEntity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void listsTheCouponsThePassengerHolds() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        PassengerEntity passenger = StandInLogin.logIn(server, "13900009002");
        JSONObject gift = new JSONObject();
        gift.put("uuid", "coupon-9002");
        gift.put("cpnName", "城际出行券");
        gift.put("cpnMoney", 5.5);
        // Edits the server's stored account for this passenger, so the coupon exists before the
        // screen makes its first request when the activity is set up.
        server.account(passenger.getUuid()).getJSONArray("coupons").add(gift);

        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();

        // ExRefreshView holds a SwipeRefreshLayout: its spinner, then the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.refresh_view)).getChildAt(0)).getChildAt(1);
        // Expects the fresh account to hold only the added coupon.
        assertEquals(1, list.getAdapter().getItemCount());
        // The cpnMoney of 5.5 must be shown as the number followed by 元.
        assertEquals("5.5元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_money)).getText().toString());
        assertEquals("城际出行券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());
    }
}
