/*
 * Runs the recharge screen under Robolectric against StandInServer. It logs a phone number in,
 * opens RechargeActivity, picks the second amount tier and pays with Alipay. It then checks that a
 * failed payment shows the failure toast and leaves the screen open. The order sent to Alipay must
 * carry the tier's price, which differs from the amount credited.
 */
package anda.travel.passenger.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;

import com.alipay.sdk.app.PayTask;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeScreenTest {

    @Test
    public void aChosenTierPaidByAlipayEndsUnpaid() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        // A device has an ANDROID_ID, sent as the device token at login; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-11");
        StandInLogin.logIn(server, "13600006666");
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity activity = controller.get();
        TextView actual = activity.findViewById(R.id.tv_actual_amount);
        // Before any tier is clicked, the credited amount reads 50.00.
        assertEquals("实际到账：50.00元", actual.getText().toString());

        ((RecyclerView) activity.findViewById(R.id.rv_recharge)).getChildAt(1).performClick();
        // The tier at index 1 credits 110.00, while the order info checked below shows it charges
        // 100.
        assertEquals("实际到账：110.00元", actual.getText().toString());
        activity.findViewById(R.id.btn_recharge).performClick();
        // Alipay answers on its own thread.
        for (int i = 0; i < 50 && !"充值失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            // Each pass sleeps 20 ms of real time so the Alipay thread can answer, then runs
            // main-looper tasks over 100 ms of clock, where the toast appears. Fifty passes cap
            // the wait near one second.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // The order handed to PayTask must carry the price paid, 100, not the 110 credited.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"100\""));
        // The failed payment must not close the screen.
        assertFalse(activity.isFinishing());
        // Destroying the controller takes the activity through the rest of its lifecycle.
        controller.destroy();
    }
}
