/*
 * Starts the app process. onCreate builds the Dagger component, stores it in a static field and
 * injects this object. It then configures network keys, server addresses and third-party SDKs, and
 * registers a listener that posts an AppStateEvent when the app returns to the foreground. Finally
 * it suppresses the platform's hidden API warning through reflection. The rest of the app reaches
 * the component through getAppComponent, which returns null until onCreate has run.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseApplication;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.ApiUrls;
import anda.travel.passenger.common.icon.IconFontProvider;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.event.AppStateEvent;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.BetaUpgradeHelper;
import anda.travel.passenger.util.c.SpeechUtil;
import anda.travel.utils.AppLifecycleObserver;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;

import cn.jpush.android.api.JPushInterface;

import com.mikepenz.iconics.Iconics;
import com.socks.library.KLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class Application extends BaseApplication {
    @Inject
    PreferenceHelper preferenceHelper;

    /**
     * Written only in onCreate; it is static so classes without a reference to the Application can
     * reach it.
     */
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = PassengerComponent.builder().appModule(new AppModule(this)).build();
        // Depends on appComponent being assigned on the previous line; it fills preferenceHelper.
        getAppComponent().inject(this);

        initSdks();

        AppLifecycleObserver.get(this).setListener(new AppLifecycleObserver.ForegroundListener() {
            @Override
            public void onForeground() {
                Logger.e("应用切换到前台");
                // Type 10000 with a null payload signals a return to the foreground; moving to the
                // background only logs.
                EventBus.getDefault().post(new AppStateEvent(10000, null));
            }

            @Override
            public void onBackground() {
                Logger.e("应用切换到后台");
            }

        });


        Application.this.disableHiddenApiWarning();
    }

    private void initSdks() {
        RetrofitRequestTool.setKey(AppConfig.key);
        RetrofitRequestTool.setAppid(AppConfig.APP_ID);
        // Both the REST host and the websocket address are read from string resources rather than
        // fixed in code.
        ApiUrls.setHost(getResources().getString(R.string.app_config_host));
        SocketService.setServerAddress(getResources().getString(R.string.app_config_websocket));

        SpeechUtil.init(this, getResources().getString(R.string.xfyun_id));

        Iconics.init(this);
        Iconics.registerFont(new IconFontProvider());

        KLog.init(false, "ANDA");
        BetaUpgradeHelper.init(this, getResources().getString(R.string.app_config_bugly_key),
                R.mipmap.ic_launcher, MainActivity.class);

        // jpush 极光推送
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
    }

    /**
     * Each reflective step has its own try. A failure in the first, such as the class being absent
     * on a platform version, is printed, and the second step still runs.
     */
    private void disableHiddenApiWarning() {
        try {
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[]{String.class});
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class c = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = c.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            Field mHiddenApiWarningShown = c.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting this flag on the current ActivityThread makes the platform treat the hidden
            // API warning as already shown, so the warning is not displayed.
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
