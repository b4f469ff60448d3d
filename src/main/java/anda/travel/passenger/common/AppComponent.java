/*
 * Declares the app-wide Dagger component over AppModule, scoped @Singleton so each @Singleton
 * binding exists once per component instance. Application.onCreate builds one component and keeps
 * it in a static field. Other classes fetch it with Application.getAppComponent, then either fill
 * their @Inject fields through the inject methods or pull single objects through the provide
 * methods. Objects taken from it here and objects injected elsewhere from the same component share
 * those singleton instances.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.config.AppConfigManager;
import anda.travel.passenger.util.a.UserManager;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.user.UserDataRepository;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.map.MapView;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.context.ContextRepository;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.wallet.WalletRepository;
import anda.travel.passenger.module.airport.AirportFragment;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.safety.SafetyActivity;
import anda.travel.passenger.module.safety.onebtnalarm.OneBtnAlarmActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.utils.PreferenceHelper;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    /**
     * Application.onCreate calls this right after building the component, which fills the
     * application's preferenceHelper field.
     */
    void inject(Application application);

    void inject(BaseActivity baseActivity);

    void inject(AirportFragment airportFragment);

    void inject(GuideActivity guideActivity);

    void inject(MainActivity mainActivity);

    void inject(SpecialHomeFragment specialHomeFragment);

    void inject(LaunchActivity launchActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(SafetyActivity safetyActivity);

    void inject(OneBtnAlarmActivity oneBtnAlarmActivity);

    /**
     * Dagger matches these provision methods by return type only.
     */
    PassengerRepository providePassengerRepository();

    AddressRepository provideAddressRepository();

    UserDataRepository provideUserDataRepository();

    void inject(SocketService socketService);

    void inject(UserManager userManager);

    void inject(AppConfigManager appConfigManager);

    /**
     * Returns the same PreferenceHelper instance that AppModule creates once and that Application
     * receives through injection.
     */
    PreferenceHelper providePreferenceHelper();

    AppConfig provideConfig();

    AccountRepository provideAccountRepository();

    HomeOrderRepository provideHomeOrderRepository();

    SettingRepository provideSettingStore();

    OrderRepository provideOrderRepository();

    /**
     * Exposes AppModule's OrderApi, which is built once against ApiUrls.getTokenOrderUrl().
     */
    OrderApi provideOrderApi();

    LocationRepository provideLocationRepository();

    WalletRepository provideWalletRepository();

    OrderStateRepository provideOrderStateRepository();

    ContextRepository provideContextRepository();

    MapView provideMapView();

    FeedbackRepository provideFeedbackRepository();

    /**
     * 提供乘客坐标参数
     */
    UserLocationParams provideUserLocationParams();
}
