/*
 * Keeps one process-wide record of the logged-in passenger and passes on the downloaded server
 * config to code outside the injection graph. getInstance creates the singleton, injects its
 * PreferenceHelper once the app component exists, and starts a single background passenger load
 * when a token is saved. LoginEvent posts then refresh or clear the passenger. getPassenger and
 * setPassenger share one lock, so callers on the main thread see what the scheduler thread stored.
 * Before injection, only the in-memory passenger is known.
 */
package anda.travel.passenger.util.a;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.config.AppConfigManager;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.LoginEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Process-wide access to the logged-in passenger and the server config for code that is not
 * injected. The passenger is kept in memory and in prefs (AppConstants.passengerEntityKey), so it
 * is known after a restart before the server is asked again.
 */
public class UserManager {

    private static final String TAG = "UserManager";

    /**
     * Created lazily by getInstance and never replaced. Its constructor registers it with the
     * EventBus, so it stays subscribed for the life of the process.
     */
    private static UserManager instance;

    /**
     * Package-private so that UserManagerMembersInjector can set it.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    private PassengerEntity passenger;
    /**
     * Set before the request is sent, so a failed request is not retried for the rest of the
     * process. getInstance holds the class lock around it.
     */
    private boolean passengerRequested;

    private UserManager() {
        EventBus.getDefault().register(this);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        // The component exists only once Application.onCreate has run, so injection waits for it.
        if (instance.preferenceHelper == null && Application.getAppComponent() != null) {
            Application.getAppComponent().inject(instance);
        }
        // Called on every getInstance. It only loads once injection has happened and a token is
        // saved.
        instance.requestPassengerOnce();
        return instance;
    }

    /**
     * The logged-in passenger, or null when nobody is logged in or the passenger is not loaded
     * yet.
     */
    public synchronized PassengerEntity getPassenger() {
        // Before injection there is no token to check, so whatever is in memory is returned as is.
        if (preferenceHelper == null) {
            return passenger;
        }
        // A missing token means logged out, so null is returned even if a passenger is still held
        // in memory.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
            return null;
        }
        if (passenger == null) {
            // Lazily restores the passenger saved by setPassenger, parsed with fastjson. An empty
            // or missing entry leaves it null.
            String saved = preferenceHelper.getString(AppConstants.passengerEntityKey);
            if (!TextUtils.isEmpty(saved)) {
                passenger = JSON.parseObject(saved, PassengerEntity.class);
            }
        }
        return passenger;
    }

    /**
     * The server config last downloaded; never null.
     */
    public AppConfig getAppConfig() {
        return AppConfigManager.getInstance().getConfig();
    }

    /**
     * The WeChat open-platform credentials the share panels register; null values when the
     * server config has none.
     */
    public ShareConfig getShareConfig() {
        AppConfig config = getAppConfig();
        return new ShareConfig(config.getWxAppid(), config.getWxAppsecret());
    }

    /**
     * Runs before the screens' own LoginEvent handlers (higher priority, posting thread), so a
     * screen reacting to a login already gets the new passenger from getPassenger.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onLoginEvent(LoginEvent event) {
        if (event.type == 1) {
            // Right after a login the repository holds the passenger in memory and emits it at
            // once, so off the main thread it is read before the login reaches the screens. On the
            // main thread the repository may have to ask the server, which must not run there.
            loadPassenger(Looper.myLooper() != Looper.getMainLooper());
        } else if (event.type == 100) {
            // Clears the passenger in memory and passes null to prefs under the same key.
            setPassenger(null);
        }
    }

    private void requestPassengerOnce() {
        if (passengerRequested || preferenceHelper == null
                || TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
            return;
        }
        passengerRequested = true;
        loadPassenger(false);
    }

    /**
     * When onThisThread is true, the repository is subscribed to on the caller's thread, so a
     * value it emits at once is set before this returns. Otherwise the project's scheduler helper
     * is applied. Errors are only logged, and the old passenger stays.
     */
    private void loadPassenger(boolean onThisThread) {
        AppComponent component = Application.getAppComponent();
        if (component == null) {
            return;
        }
        Observable<PassengerEntity> request = component.providePassengerRepository().getPassenger();
        if (!onThisThread) {
            request = request.compose(SchedulerUtils.applySchedulers());
        }
        request.subscribe(this::setPassenger,
                throwable -> Logger.e(TAG, "loadPassenger: " + throwable));
    }

    /**
     * Synchronized because it can be reached from the subscription's thread while getPassenger
     * reads on another. It writes prefs only once injected.
     */
    private synchronized void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
        if (preferenceHelper != null) {
            preferenceHelper.put(AppConstants.passengerEntityKey, passenger);
        }
    }

    /**
     * The app id and secret of the WeChat open platform.
     */
    public static class ShareConfig {

        private final String appId;
        private final String appSecret;

        ShareConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
