/*
 * Each test gives Robolectric a device, may change server state (charter business status,
 * published version, coupons), then opens MainActivity through openHome. openHome tears down any
 * earlier home first, so a test can open the home a second time and see how that start differs.
 * @After destroys the last home and puts the charter status back to 2 and the published version
 * back to 120.
 */
package anda.travel.passenger.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.ad.AdActivity;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.coupon.CouponActivity;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponScreenTest;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CouponRoutes;
import standin.SpreadRoutes;
import standin.StandInServer;

/**
 * What the platform offers on the home screen: its adverts, the 包车 panel, a newer version and
 * the badges of what the passenger has not read.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOffersTest {

    /**
     * Business id whose status the charter test switches through setBusinessStatus.
     */
    private static final String CHARTER = "ENTBUSINESS100000000000000000004";

    private StandInServer server;
    /**
     * The home currently open. openHome replaces it and closeHome destroys it, so every test must
     * call openHome, since closeHome uses this field without a null check.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        ImmediateSchedulers.install();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
        // Status 1 is the value under which the charter panel shows; 2 is restored here for the
        // next test.
        server.setBusinessStatus(CHARTER, 2);
        server.publishVersion(120, false);
    }

    private MainActivity openHome() {
        if (home != null) {
            // The earlier home is destroyed first, so only one MainActivity is alive at a time.
            home.pause().stop().destroy();
        }
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work setup posted to the main looper before the test reads the screen or its
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    @Test
    public void bannerOpensItsPageAndThePopUpAdShowsOnce() {
        StandInLogin.device("device-ads");
        MainActivity activity = openHome();
        // The home started AdActivity as a pop-up; the intent it sent builds that activity, and
        // the first entry of its ad list is checked.
        AdActivity popUp = Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("领取新人优惠券礼包", ((TextView) ((ViewGroup) popUp.findViewById(R.id.ll_ad_list)).getChildAt(0)).getText().toString());

        TextView banner = activity.findViewById(R.id.tv_home_ad_top);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("新用户专享：首单立减10元", banner.getText().toString());
        // Clicking the banner must start H5Activity.
        banner.performClick();
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The next home start offers the same pop-up; it shows nothing and closes.
        activity = openHome();
        // isFinishing is true when the pop-up called finish during setup, having nothing to show.
        assertTrue(Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().isFinishing());
    }

    @Test
    public void charterTabToastsWhileClosedAndShowsItsPanelAndAdOnceOpen() {
        StandInLogin.device("device-charter");
        // Before any status change, selecting the tab gives a toast instead of a panel.
        charterTab(openHome()).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());

        // The home is reopened after the change so its start reads the new status.
        server.setBusinessStatus(CHARTER, 1);
        MainActivity activity = openHome();
        charterTab(activity).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
        assertTrue(panel instanceof BusTransportFragment);
        TextView ad = panel.getView().findViewById(R.id.tv_bus_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("包车出行，周末8折", ad.getText().toString());
    }

    private static TabLayout.Tab charterTab(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tl_car_types);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence without converting it; a tab
            // with null text would throw here.
            if ("包车".contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        // Failing here names the missing tab, instead of leaving a null tab to fail later.
        throw new AssertionError("no 包车 tab");
    }

    @Test
    public void newerVersionIsOfferedAndAForcedOneCannotBePutOff() {
        StandInLogin.device("device-upgrade");
        // 121 is newer than the restored 120 and not forced, so the offered dialog has a cancel
        // button reading 暂不升级.
        server.publishVersion(121, false);
        openHome();
        Dialog offered = ShadowDialog.getLatestDialog();
        assertEquals("新版本 121", text(offered, R.id.dialog_content));
        assertEquals("暂不升级", text(offered, R.id.dialog_cancel));

        // A forced version: its dialog has no cancel view, so findViewById returns null.
        server.publishVersion(122, true);
        openHome();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals("新版本 122", text(forced, R.id.dialog_content));
        assertNull(forced.findViewById(R.id.dialog_cancel));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Each step changes what is unread, then pause().resume() makes the home check again before
     * the two head icons are compared; the _red drawable marks something unread.
     */
    @Test
    public void badgesLightForWhatIsUnreadAndGoOffOnceItIsListed() throws Exception {
        StandInLogin.device("device-badges");
        PassengerEntity passenger = StandInLogin.logIn(server, "13700017004");
        MainActivity activity = openHome();
        // The answers arrive after the first resume, as on a device.
        home.pause().resume();
        // The activity centre's activity is new to this passenger.
        assertIcon(R.drawable.home_xiaoxi_red, activity, R.id.img_head_right);
        assertIcon(R.drawable.home_gerenzhongxin_red, activity, R.id.img_head_left);

        // Opening ActCenterActivity lists the activity; after the next resume both icons must be
        // plain again.
        Robolectric.buildActivity(ActCenterActivity.class).setup();
        home.pause().resume();
        assertIcon(R.drawable.home_xiaoxi, activity, R.id.img_head_right);
        assertIcon(R.drawable.home_gerenzhongxin, activity, R.id.img_head_left);

        // A redeemed coupon was seen on its result screen.
        CouponRoutes.addRedeemCode("BADGE-7004", "兑换券", 5);
        // Goes through RedeemCouponScreenTest's helper, so the coupon is seen on the result screen
        // and the left icon stays plain.
        RedeemCouponScreenTest.redeem("BADGE-7004");
        home.pause().resume();
        assertIcon(R.drawable.home_gerenzhongxin, activity, R.id.img_head_left);

        // Coupons given on the server without any screen seeing them make the left icon red again.
        SpreadRoutes.giveCoupons(server, passenger.getUuid(), JSON.parseArray("[{\"cpnName\":\"周末券\",\"cpnMoney\":8}]"));
        home.pause().resume();
        assertIcon(R.drawable.home_gerenzhongxin_red, activity, R.id.img_head_left);

        Robolectric.buildActivity(CouponActivity.class).setup();
        home.pause().resume();
        assertIcon(R.drawable.home_gerenzhongxin, activity, R.id.img_head_left);
    }

    private static void assertIcon(int drawable, MainActivity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the check
        // compares resource ids, not pixels.
        assertEquals(drawable, shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
    }
}
