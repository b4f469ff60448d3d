/*
 * Redeems one code twice through RedeemCouponActivity and checks the result screen: the first time
 * it reads 兑换成功 with the coupon's 8元 amount and its name, the second time 兑换码已被使用. redeem drives
 * the input screen, follows the intent it starts and builds the result screen from it.
 */
package anda.travel.passenger.module.redeemcoupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CouponRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemCouponScreenTest {

    @Test
    public void aCodeGivesItsCouponOnceAndIsRefusedTheSecondTime() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        StandInLogin.logIn(server, "13900009001");
        // Registered after login with name 打车立减券 and amount 8, which the first result row shows as
        // "8元".
        CouponRoutes.addRedeemCode("REDEEM-9001", "打车立减券", 8);

        Activity result = redeem("REDEEM-9001");
        assertEquals("兑换成功", ((TextView) result.findViewById(R.id.tv_redeem_result)).getText().toString());
        RecyclerView coupons = result.findViewById(R.id.rv_coupon);
        assertEquals("8元", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_money)).getText().toString());
        assertEquals("打车立减券", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());

        // redeem builds a fresh RedeemCouponActivity each time, so the refusal comes from the code
        // already being used, not from state left on the screen.
        result = redeem("REDEEM-9001");
        assertEquals("兑换码已被使用", ((TextView) result.findViewById(R.id.tv_redeem_result)).getText().toString());
    }

    /** Types the code on the redeem screen, taps 立即兑换 and opens the result screen it starts. */
    public static Activity redeem(String code) {
        // Built through setup() so the screen is created, started and resumed before the code is
        // typed and the button tapped.
        RedeemCouponActivity activity = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_redeem_code)).setText(code);
        activity.findViewById(R.id.tv_btn_next).performClick();
        // Lets ButterKnife's click debouncer re-enable clicks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails with the class names if the tap started another screen; if nothing was started,
        // next is null and this line throws NullPointerException instead.
        assertEquals(RedeemResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RedeemResultActivity.class, next).setup().get();
    }
}
