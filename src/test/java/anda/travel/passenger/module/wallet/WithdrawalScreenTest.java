/*
 * Drives the withdrawal screen under Robolectric against an account held by a StandInServer. Setup
 * logs a passenger in and gives the account a reward balance of 100. Each test then builds
 * WithdrawalActivity, taps its views through click() and reads the server-side account JSON to see
 * what the taps changed. The first test goes amount, option, account fields and sent code. The
 * second follows the bank and city pickers: they are started for a result, built from the intents
 * the screen sent, and their answers are fed back by returnResult.
 */
package anda.travel.passenger.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.wallet.address.CitiesActivity;
import anda.travel.passenger.module.wallet.selectbank.SelectBankActivity;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalScreenTest {

    /**
     * Key for the server-side account and for the code the server issues to this passenger.
     */
    private String passengerUuid;
    /**
     * The server's own account object, not a snapshot: after a withdrawal the test reads the new
     * balance and payouts straight from it.
     */
    private JSONObject account;

    /**
     * Runs before every test, so each test starts its own server, logs in again and begins from a
     * balance of 100.
     */
    @Before
    public void logInWithARewardBalance() throws Exception {
        StandInServer server = StandInServer.start();
        ImmediateSchedulers.install();
        // A device has an ANDROID_ID, sent as the device token at login; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-11");
        // The returned passenger's uuid is the only thing kept from login.
        passengerUuid = StandInLogin.logIn(server, "13600005555").getUuid();
        account = server.account(passengerUuid);
        // Set after login, directly on the server's account, so the withdrawal screen must show
        // 100 when it loads.
        account.put("awardBalance", 100.0);
    }

    @Test
    public void withdrawsToAlipayWithTheSentCodeAndRefusesAWrongOne() {
        // setup() runs the activity through create, start and resume, so the balance request has
        // run and been shown before the first assertion.
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity activity = controller.get();
        // The balance of 100 set in setup, shown with two decimals.
        assertEquals("可提现金额：100.00元", text(activity, R.id.tv_can_be_withdrawal_amount));

        // A lone "." counts as no amount, when an option is chosen and at submit.
        EditText money = activity.findViewById(R.id.et_withdrawal_money);
        money.setText(".");
        click(activity, R.id.rl_withdrawal_to_the_zhifubao);
        ((EditText) activity.findViewById(R.id.et_account_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_withdrawal_account)).setText("zhangsan@example.com");
        // The amount toast comes back although the code field is still empty.
        click(activity, R.id.btn_withdrawal);
        assertEquals(activity.getString(R.string.withdrawal_amount_more_than_zero), ShadowToast.getTextOfLatestToast());
        // A valid amount of 30, entered before asking for a code.
        money.setText("30");
        click(activity, R.id.tx_login_verify_btn);
        // Reads back the code the server issued to this passenger when the send button was tapped.
        String code = WalletRoutes.withdrawCode(passengerUuid);
        EditText verify = activity.findViewById(R.id.et_verify_num);
        // Picks a code sure to differ from the issued one: 1111 if the issued code happens to be
        // 0000, else 0000.
        verify.setText("0000".equals(code) ? "1111" : "0000");
        click(activity, R.id.btn_withdrawal);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the balance untouched at 100, so no payout was made.
        assertEquals(100.0, account.getDoubleValue("awardBalance"), 0.001);

        verify.setText(code);
        click(activity, R.id.btn_withdrawal);

        // 100 − 30 = 70 once the right code is given.
        assertEquals(70.0, account.getDoubleValue("awardBalance"), 0.001);
        // The first payout records the 30 withdrawn and collectType 3.
        JSONObject payout = account.getJSONArray("payouts").getJSONObject(0);
        assertEquals(30.0, payout.getDoubleValue("cash"), 0.001);
        assertEquals(3, payout.getIntValue("collectType"));
        controller.destroy();
    }

    @Test
    public void bankAndCityAreChosenOnTheirScreens() {
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity activity = controller.get();

        click(activity, R.id.tv_bank);
        // Tapping tv_bank must have started a picker for a result; this request carries the intent
        // and request code the screen used.
        ShadowActivity.IntentForResult bankRequest = shadowOf(activity).getNextStartedActivityForResult();
        // Built from the same intent, so the picker sees the extras the screen sent.
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, bankRequest.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        list.getChildAt(2).performClick(); // below the header: the second bank
        // Must run before reading tv_bank: the field only changes when the result reaches the
        // screen.
        returnResult(activity, bankRequest, banks);
        assertEquals("中国农业银行", text(activity, R.id.tv_bank));
        // The list is kept for the next visit.
        assertEquals(7, Application.getAppComponent().providePassengerRepository().getCachedBanks().size());

        click(activity, R.id.tv_bank_city);
        // The city picker is also started for a result, so its answer travels back the same way.
        ShadowActivity.IntentForResult cityRequest = shadowOf(activity).getNextStartedActivityForResult();
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, cityRequest.intent).setup().get();
        ListView places = cities.findViewById(R.id.list_view);
        // Province first: idling the main looper lets the list switch to that province's cities
        // before the city is clicked.
        shadowOf(places).clickFirstItemContainingText("河北省");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(places).clickFirstItemContainingText("唐山市");
        returnResult(activity, cityRequest, cities);
        // The field shows province and city joined with nothing between them.
        assertEquals("河北省唐山市", text(activity, R.id.tv_bank_city));

        // Opened again, the screen marks the province chosen before.
        click(activity, R.id.tv_bank_city);
        CitiesActivity again = Robolectric.buildActivity(CitiesActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // Index 2 is where 河北省 sits in the province list, and it must still be checked on the
        // second visit.
        assertEquals(2, ((ListView) again.findViewById(R.id.list_view)).getCheckedItemPosition());
        controller.destroy();
    }

    /**
     * Fails unless the picker finished with RESULT_OK, then delivers its result intent to the
     * caller as onActivityResult would; Robolectric finds the request code from the request's
     * intent.
     */
    private static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view, then lets the toasts show and ButterKnife's click debouncer re-enable clicks.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
