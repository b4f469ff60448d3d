/*
 * Tests the activity centre screen against a StandInServer. One test checks that an added activity
 * is listed with its title and that tapping it opens H5Activity with its link. The other pages
 * through 20 activities and checks that a refresh refused by the server does not reset paging.
 * Each test logs in its own phone number, and both reach the RecyclerView through the view tree
 * under refresh_view.
 */
package anda.travel.passenger.module.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.ImmediateSchedulers;
import anda.travel.passenger.R;
import anda.travel.passenger.StandInLogin;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CouponRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActCenterScreenTest {

    /**
     * Started fresh before each test.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        ImmediateSchedulers.install();
        // Login sends the device id, which Robolectric lacks unless it is set here.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
    }

    @Test
    public void listsTheActivitiesAndAnItemOpensItsPage() throws Exception {
        StandInLogin.logIn(server, "13900009003");
        // Added after login and before the screen opens, so the screen's first load already
        // includes it.
        CouponRoutes.addActivity("周末半价", "https://localhost/act/half.png", "https://localhost/act/half.html");

        ActCenterActivity activity = Robolectric.buildActivity(ActCenterActivity.class).setup().get();

        // ExRefreshView holds a SwipeRefreshLayout: its spinner, then the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.refresh_view)).getChildAt(0)).getChildAt(1);
        assertEquals("周末半价", ((TextView) list.getChildAt(0).findViewById(R.id.tv_act_title)).getText().toString());
        // Clicking the first row must start H5Activity, with the activity's page link in the URL
        // extra.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://localhost/act/half.html", next.getStringExtra("URL"));
    }

    @Test
    public void aFailedRefreshLeavesLoadMoreOnTheNextPage() throws Exception {
        PassengerEntity passenger = StandInLogin.logIn(server, "13900009004");
        // Enough activities to span several pages; building the screen loads only the first.
        for (int i = 1; i <= 20; i++) {
            CouponRoutes.addActivity("活动" + i, "https://localhost/act/" + i + ".png", "https://localhost/act/" + i + ".html");
        }
        ActCenterActivity activity = Robolectric.buildActivity(ActCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.refresh_view)).getChildAt(0)).getChildAt(1);
        // The list's end loads pages 2 and 3, the last; a pull to refresh then fails (the session
        // refused), and the next load more asks for page 4, not page 2 again.
        ActCenterPresenter presenter = activity.fragment.presenter;
        presenter.loadMore();
        presenter.loadMore();
        // Row count once the last page is shown. The refused refresh followed by a load more must
        // leave it unchanged, which holds only if that load asks for page 4, past the end, instead
        // of fetching page 2 again.
        int shown = list.getAdapter().getItemCount();
        PreferenceHelper prefs = Application.getAppComponent().providePassengerRepository().getPrefs();
        // An unknown token makes the refresh request fail; the valid token is restored right
        // after, so the following load more succeeds.
        RetrofitRequestTool.saveToken(prefs, "expired");
        presenter.refresh();
        RetrofitRequestTool.saveToken(prefs, passenger.getToken());
        presenter.loadMore();
        assertEquals(shown, list.getAdapter().getItemCount());
    }
}
