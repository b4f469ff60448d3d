/*
 * Runs once at app start. It records when the logo appeared, starts loading the business list,
 * and, if location permission is already held, asks once for the current location. It then waits
 * until at least MIN_SHOW_MS has passed before opening the next screen. Without the permission it
 * asks first, and the wait is measured up to the moment of the answer. The handler is the only
 * link to the next step, and onDestroy clears it, so leaving early opens nothing.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.util.a.UserManager;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;

/**
 * 启动页: shows the logo while the businesses and a first location fix load, then opens the guide
 * on the first start and the home screen afterwards.
 */
public class LaunchActivity extends BaseActivity {

    private static final String TAG = "LaunchActivity";
    /**
     * The logo stays at least this long, so the screen does not just flash.
     */
    private static final long MIN_SHOW_MS = 1500;

    @Inject
    SettingRepository settingRepository;
    @Inject
    AppConfig appConfig;
    @Inject
    LocationRepository locationRepository;

    private final Handler handler = new Handler();
    private long shownAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fullScreen is called before super.onCreate and setContentView, ahead of the base class's
        // own setup.
        fullScreen(true);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_launch);
        // The @Inject fields are filled here, after setContentView, and are null before this line,
        // so nothing above it may use them.
        Application.getAppComponent().inject(this);
        // elapsedRealtime only moves forward and ignores wall-clock changes, so the minimum wait
        // cannot be stretched or skipped by the user changing the time.
        shownAt = SystemClock.elapsedRealtime();

        // From here on the passenger follows logins and logouts.
        UserManager.getInstance();
        preloadBusinesses();

        // Both branches end in scheduleNext: directly here, or later from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locate();
            scheduleNext();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    AppConstants.REQUEST_LOCATION);
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != AppConstants.REQUEST_LOCATION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied. Only the
        // first entry, fine location, is checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
        // Without the permission the app still opens; the home screen asks for location again.
        scheduleNext();
    }

    /**
     * Loads the businesses for the home tabs now; AppConfig keeps a copy in prefs. Not tied to
     * this screen, which is usually gone before the answer arrives.
     */
    private void preloadBusinesses() {
        AppConfig config = appConfig;
        settingRepository.loadBusinessList(String.valueOf(DeviceUtils.getVersionCode(this)))
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(businesses -> config.getBusinesses(),
                        throwable -> Logger.e(TAG, "loadBusinessList: " + throwable));
    }

    /**
     * Starts a first fix, which LocationRepository keeps for the home screen's order check.
     */
    private void locate() {
        locationRepository.locateOnce()
                .subscribe(location -> Logger.d(TAG, "located: " + location.getAdCode()),
                        throwable -> Logger.e(TAG, "locateOnce: " + throwable));
    }

    private void scheduleNext() {
        // This is the time left of the minimum. If the answer came 400 ms after shownAt, the delay
        // is 1100 ms. After 3000 ms it is max(0, -1500) = 0, and openNext is posted at once.
        long delay = Math.max(0, MIN_SHOW_MS - (SystemClock.elapsedRealtime() - shownAt));
        // Posting rather than calling directly lets onDestroy cancel the step if the user leaves
        // first.
        handler.postDelayed(this::openNext, delay);
    }

    private void openNext() {
        // Skips the switch if the activity is already finishing, so no second screen is opened
        // from a closing one.
        if (isFinishing()) {
            return;
        }
        // The guide flag defaults to false, so a fresh install goes to the guide first.
        if (preferenceHelper.getBoolean(GuideActivity.KEY_GUIDE_SHOWN, false)) {
            MainActivity.start(this);
        } else {
            GuideActivity.start(this);
        }
        // Finishing means the back button on the next screen does not return to the launch screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post on this handler, including openNext.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
