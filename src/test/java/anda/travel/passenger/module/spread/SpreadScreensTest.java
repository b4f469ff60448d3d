/*
 * Drives the spread screens against StandInServer: from the share link to the gift page and its QR
 * code, dropping a QR code made after its screen closed, moving reward into the balance, and
 * paging the expenditure list after a failed page. startServer runs before each test; start
 * records each controller so closeScreens can pause, stop and destroy every screen; open takes the
 * next intent the app started, checks its class and builds that screen from it.
 */
package anda.travel.passenger.module.spread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.QrCodes;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.spread.RebateExpend.RebateExpendActivity;
import anda.travel.passenger.module.spread.RebateExpend.RebateExpendFragment;
import anda.travel.passenger.module.spread.barcode.SpreadBarcodeActivity;
import anda.travel.passenger.module.spread.giftmoney.SpreadGiftBountyActivity;
import anda.travel.passenger.module.spread.outdetail.RebateExpendOutDetailActivity;
import anda.travel.passenger.module.spread.spreadgift.SpreadGiftActivity;
import anda.travel.view.refreshview.ExRefreshView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;
import standin.SpreadRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpreadScreensTest {

    /**
     * A new server for each test, started in startServer.
     */
    private StandInServer server;
    /** The screens a test opened, closed after it (they register on EventBus). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        ImmediateSchedulers.install();
        // A device has an ANDROID_ID, which the app sends as its device token; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-10");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * intent may be null, as for SpreadActivity below; the controller is kept so closeScreens
     * tears it down.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Opens the screen the app asked for last, as Android would. */
    private <T extends Activity> T open(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each open consumes one start;
        // with none pending, intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Lets ButterKnife's click debouncer take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shareIdLeadsToTheGiftPageAndItsQrCode() throws Exception {
        PassengerEntity passenger = StandInLogin.logIn(server, "13700001001");
        SpreadActivity spread = start(SpreadActivity.class, null);
        // Every URL the test expects ends with this id.
        String shareId = server.account(passenger.getUuid()).getString("shareId");

        click(spread, R.id.tv_spread_pass);
        // peek rather than get leaves the intent queued, so open(SpreadGiftActivity.class) below
        // still finds it.
        Intent gift = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("https://promo.example/share/passengers?id=" + shareId, gift.getStringExtra("URL"));
        assertEquals("推广乘客", gift.getStringExtra("title"));

        click(open(SpreadGiftActivity.class), R.id.btn_spread_barcode);
        ImageView qr = open(SpreadBarcodeActivity.class).findViewById(R.id.iv_barcode);
        assertEquals("https://passenger.example/share/qr?id=" + shareId,
                QrCodes.decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    @Test
    public void qrCodeMadeAfterItsScreenClosedIsDropped() throws Exception {
        // The QR code is made on the io scheduler, here only once the screen has closed.
        TestScheduler io = new TestScheduler();
        // Set before the activity is built so its io work goes to the TestScheduler and runs only
        // at triggerActions, after destroy.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Reset before registering, because RxJavaPlugins accepts an error handler only once;
        // errors reaching the plugin are collected in errors.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpreadBarcodeActivity.class)
                .putExtra("KEY_BARCODE_INFO", "https://passenger.example/share/qr?id=1");
        Robolectric.buildActivity(SpreadBarcodeActivity.class, intent).setup().pause().stop().destroy();
        // Runs the queued QR work now that the screen is destroyed; any error it raises is
        // collected and fails the assertion below.
        io.triggerActions();
        // Hooks and handler are reset before the assertion, so they are cleared for later tests
        // even when it fails.
        RxJavaPlugins.getInstance().reset();
        RxJavaHooks.reset();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void transferMovesRewardIntoTheBalance() throws Exception {
        PassengerEntity passenger = StandInLogin.logIn(server, "13700001002");
        // A reward of 30 shows as "30.0"; moving 12 leaves "18.0" of reward, "12.0" shown as
        // transferred and a server balance of 12.
        SpreadRoutes.award(server, passenger.getUuid(), 30);
        click(start(SpreadActivity.class, null), R.id.tv_spread_money);
        SpreadGiftBountyActivity bounty = open(SpreadGiftBountyActivity.class);
        assertEquals("30.0", text(bounty, R.id.tv_balance));

        click(bounty, R.id.btn_to_balance);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_withdraw_money)).setText("12");
        // The asserts that follow read the server account and the screen without idling, so the
        // transfer and refresh are expected to complete synchronously.
        dialog.findViewById(R.id.dialog_confirm).performClick();

        JSONObject account = server.account(passenger.getUuid());
        assertEquals(12.0, account.getDoubleValue("balance"), 0);
        assertEquals("18.0", text(bounty, R.id.tv_balance));
        assertEquals("12.0", text(bounty, R.id.tv_awardTransfer));

        click(bounty, R.id.tv_rebate_detail);
        // Taken with getNextStartedActivity rather than open, since H5Activity is only checked for
        // its title and URL extras, not built.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("奖励详情", detail.getStringExtra("KEY_TITLE"));
        assertEquals("https://rebate.example/share/details?id=" + account.getString("shareId"), detail.getStringExtra("URL"));
    }

    @Test
    public void expenditureListPagesOnAfterAFailedPageAndOpensARecord() throws Exception {
        PassengerEntity passenger = StandInLogin.logIn(server, "13700001003");
        SpreadRoutes.award(server, passenger.getUuid(), 100);
        PassengerRepository repository = Application.getAppComponent().providePassengerRepository();
        // Twelve transfers of 1 to 12 through the repository, one after another, make twelve
        // expenditure records.
        for (int cash = 1; cash <= 12; cash++) {
            repository.transferAward(String.valueOf(cash)).toBlocking().single();
        }
        Intent expend = new Intent(RuntimeEnvironment.getApplication(), RebateExpendActivity.class)
                .putExtra(RebateExpendFragment.KEY_REBATE_EXPEND, "EXPEND");
        RebateExpendActivity list = start(RebateExpendActivity.class, expend);
        ExRefreshView refresh = list.findViewById(R.id.refresh_view);
        // The list sits in the pull-to-refresh layout, after its spinner.
        RecyclerView rows = (RecyclerView) ((ViewGroup) refresh.getChildAt(0)).getChildAt(1);
        // The first page shows 10 of the 12 records.
        assertEquals(10, rows.getAdapter().getItemCount());

        // A page that fails (the session refused) is asked for again on the next scroll.
        RetrofitRequestTool.saveToken(repository.getPrefs(), "expired");
        // Scrolling far past the end is what triggers loading the next page.
        rows.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        RetrofitRequestTool.saveToken(repository.getPrefs(), passenger.getToken());
        rows.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rows.getAdapter().getItemCount());

        // Back to the top so row 0 has a view holder to click; that row is expected to be the
        // transfer of 12, whose detail title reads 转入余额12.0元.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        RebateExpendOutDetailActivity detail = open(RebateExpendOutDetailActivity.class);
        assertEquals("转入余额12.0元", text(detail, R.id.tv_balance_title));
    }
}
