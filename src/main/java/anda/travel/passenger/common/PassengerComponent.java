package anda.travel.passenger.common;

import anda.travel.passenger.api.CouponApi;
import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.api.UserApi2;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.config.AppConfigFactory;
import anda.travel.passenger.config.AppConfigManager;
import anda.travel.passenger.config.AppConfigManagerMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.account.AccountRepositoryFactory;
import anda.travel.passenger.data.account.AccountRepositoryMembersInjector;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.address.AddressRepositoryFactory;
import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.address.local.AddressLocalSourceFactory;
import anda.travel.passenger.data.address.local.AddressLocalSourceMembersInjector;
import anda.travel.passenger.data.address.remote.AddressRemoteSource;
import anda.travel.passenger.data.address.remote.AddressRemoteSourceFactory;
import anda.travel.passenger.data.context.ContextRepository;
import anda.travel.passenger.data.context.ContextRepositoryFactory;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.feedback.FeedbackRepositoryFactory;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepositoryFactory;
import anda.travel.passenger.data.homeorder.local.HomeOrderLocalSource;
import anda.travel.passenger.data.homeorder.local.HomeOrderLocalSourceFactory;
import anda.travel.passenger.data.homeorder.remote.HomeOrderRemoteSource;
import anda.travel.passenger.data.homeorder.remote.HomeOrderRemoteSourceFactory;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.location.LocationRepositoryFactory;
import anda.travel.passenger.data.location.LocationRepositoryMembersInjector;
import anda.travel.passenger.data.map.MapRepository;
import anda.travel.passenger.data.map.MapRepositoryFactory;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.order.OrderRepositoryFactory;
import anda.travel.passenger.data.order.OrderSource;
import anda.travel.passenger.data.order.OrderSourceFactory;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepositoryFactory;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.params.UserLocationParams_Factory;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.passenger.PassengerRepositoryFactory;
import anda.travel.passenger.data.local.PassengerLocalSource;
import anda.travel.passenger.data.passenger.local.PassengerLocalSourceFactory;
import anda.travel.passenger.data.factory.LocationBridgeFactory;
import anda.travel.passenger.data.factory.PassengerRemoteSource;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.passenger.data.setting.SettingRepositoryFactory;
import anda.travel.passenger.data.setting.local.SettingLocalSource;
import anda.travel.passenger.data.setting.local.SettingLocalSourceFactory;
import anda.travel.passenger.data.setting.local.SettingLocalSourceMembersInjector;
import anda.travel.passenger.data.setting.remote.SettingRemoteSource;
import anda.travel.passenger.data.setting.remote.SettingRemoteSourceFactory;
import anda.travel.passenger.data.user.UserDataRepository;
import anda.travel.passenger.data.user.UserDataRepositoryFactory;
import anda.travel.passenger.data.user.UserDataSource;
import anda.travel.passenger.data.user.UserDataSourceFactory;
import anda.travel.passenger.data.wallet.WalletRepository;
import anda.travel.passenger.data.wallet.WalletRepositoryFactory;
import anda.travel.passenger.module.airport.AirportFragment;
import anda.travel.passenger.module.airport.AirportFragmentMembersInjector;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.guide.GuideActivityMembersInjector;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.MainActivityMembersInjector;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.home.special.SpecialHomeFragmentMembersInjector;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.launch.LaunchActivityMembersInjector;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.person.UserInfoActivityMembersInjector;
import anda.travel.passenger.module.safety.SafetyActivity;
import anda.travel.passenger.module.safety.SafetyActivityMembersInjector;
import anda.travel.passenger.module.safety.onebtnalarm.OneBtnAlarmActivity;
import anda.travel.passenger.module.safety.onebtnalarm.OneBtnAlarmActivityMembersInjector;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.service.socket.SocketServiceMembersInjector;
import anda.travel.passenger.util.a.UserManager;
import anda.travel.passenger.util.user.UserManagerMembersInjector;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;

/**
 * 注入Repository的组件
 */
public final class PassengerComponent implements AppComponent{
  /**
   * The member injectors below fill the fields of an existing object, and the javax.b.c fields
   * further down hand out dependencies through get(). Each of these fields is assigned once in
   * initialize and never reassigned.
   */
  private a.e<AddressLocalSource>
      addressRepositoryMembersInjector;

  private a.e<LocationRepository>
      locationRepositoryMembersInjector;

  private a.e<AccountRepository>
      accountRepositoryMembersInjector;

  private a.e<UserManager>
      userManagerMembersInjector;

  private a.e<AppConfigManager>
      appConfigManagerMembersInjector;

  private a.e<LaunchActivity>
      launchActivityMembersInjector;

  private a.e<GuideActivity>
      guideActivityMembersInjector;

  private a.e<Application>
      applicationMembersInjector;

  private a.e<MainActivity>
      mainActivityMembersInjector;

  private a.e<SocketService>
      socketServiceMembersInjector;

  private a.e<SpecialHomeFragment>
      specialHomeFragmentMembersInjector;

  private a.e<AirportFragment>
      airportMembersInjector;

  private a.e<BaseActivity>
      baseActivityMembersInjector;

  private a.e<UserInfoActivity>
      userInfoActivityMembersInjector;

  private a.e<OneBtnAlarmActivity>
      oneBtnAlarmActivityMembersInjector;

  private a.e<SafetyActivity>
      safetyActivityMembersInjector;

  private a.e<SettingLocalSource>
      dataSourceMembersInjector;

  private javax.b.c<Context> contextProvider;

  /**
   * Holds the PreferenceHelper despite its name, and provideApiTool returns it. It is built right
   * after the context because most factories below take it.
   */
  private javax.b.c<PreferenceHelper> locationProvider;

  private javax.b.c<PassengerLocalSource>
      passengerLocalSourceProvider;

  private javax.b.c<FeedbackApi> feedbackApiProvider;

  private javax.b.c<UserApi2> userApi2Provider;

  private javax.b.c<SettingLocalSource> dataSourceProvider;

  private javax.b.c<SettingRemoteSource>
      remoteDataSourceProvider;

  private javax.b.c<SettingRepository> dataSourceFacadeProvider;

  private javax.b.c<AppConfig> appComponentProvider;

  private javax.b.c<UserLocationParams>
      userLocationParamsProvider;

  private javax.b.c<PassengerRemoteSource>
      passengerRemoteSourceProvider;

  private javax.b.c<PassengerRepository> userRepositoryProvider;

  private javax.b.c<AddressLocalSource>
      addressRepositoryProvider;

  private javax.b.c<AddressRemoteSource>
      addressSourceProvider;

  private javax.b.c<LocationRepository>
      locationRepositoryProvider;

  private javax.b.c<AddressRepository> orderRepositoryProvider;

  private javax.b.c<UserApi> userApiProvider;

  private javax.b.c<UserDataSource>
      userDataSourceProvider;

  private javax.b.c<UserDataRepository> userDataProvider;

  private javax.b.c<HomeOrderLocalSource>
      homeOrderDataSourceProvider;

  private javax.b.c<OrderApi> orderApiProvider;

  private javax.b.c<CouponApi> couponApiProvider;

  private javax.b.c<HomeOrderRemoteSource>
      bankCardProvider;

  private javax.b.c<HomeOrderRepository>
      homeOrderRepositoryProvider;

  private javax.b.c<AccountRepository>
      accountRepositoryProvider;

  private javax.b.c<OrderStateRepository> orderStateRepositoryProvider;

  private javax.b.c<MapRepository> mapViewProvider;

  private javax.b.c<FeedbackRepository> feedbackRepositoryProvider;

  private javax.b.c<CouponPayApi> couponPayApiProvider;

  private javax.b.c<WalletRepository>
      walletRepositoryProvider;

  private javax.b.c<ContextRepository> contextRepositoryProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * rejected a missing appModule. The assert checks anything only when assertions are enabled.
   */
  private PassengerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields' current values, not the fields themselves. A
   * provider must therefore be assigned above every statement that passes it on, or that user gets
   * null. The steps follow that order: context, then PreferenceHelper, then APIs, sources and
   * repositories, with the activity, service and fragment injectors last.
   */
  private void initialize(final Builder builder) {
    // builder.appModule is non-null here because build() throws IllegalStateException otherwise.
    // Every later step depends on this provider or on locationProvider.
    this.contextProvider = a.a.d.a(ProvideContextFactory.create(builder.appModule));
    this.locationProvider =
            a.a.d.a(ProvideApiToolFactory.create(builder.appModule, contextProvider));
    // Unlike most providers here, this one is not passed through a.a.d.a. Its only consumer is the
    // PassengerRepository factory below.
    this.passengerLocalSourceProvider =
            PassengerLocalSourceFactory.create(locationProvider);
    this.feedbackApiProvider =
            a.a.d.a(ProvideFeedbackApiFactory.create(builder.appModule, locationProvider));
    this.userApi2Provider =
            a.a.d.a(ProvideUserApi2Factory.create(builder.appModule, locationProvider));
    // The SettingLocalSource injector has to exist before dataSourceProvider, which takes it. The
    // same pairing of injector before factory holds for AddressLocalSource, LocationRepository and
    // AccountRepository.
    this.dataSourceMembersInjector =
            SettingLocalSourceMembersInjector.create(locationProvider);
    this.dataSourceProvider =
            a.a.d.a(SettingLocalSourceFactory.create(dataSourceMembersInjector));
    this.remoteDataSourceProvider =
            a.a.d.a(SettingRemoteSourceFactory.create(feedbackApiProvider));
    // SettingRepository combines the local and remote setting sources built just above. AppConfig
    // and the LaunchActivity injector both take it, so it precedes them.
    this.dataSourceFacadeProvider =
            a.a.d.a(SettingRepositoryFactory.create(dataSourceProvider, remoteDataSourceProvider));
    this.appComponentProvider =
            a.a.d.a(AppConfigFactory.create(locationProvider, dataSourceFacadeProvider));
    this.userLocationParamsProvider =
            a.a.d.a(UserLocationParams_Factory.create(locationProvider));
    // The remote passenger source takes two APIs, AppConfig, the context and UserLocationParams,
    // so all five are assigned first. Like the local source, it is not passed through a.a.d.a.
    this.passengerRemoteSourceProvider =
            LocationBridgeFactory.create(feedbackApiProvider,userApi2Provider, appComponentProvider, contextProvider, userLocationParamsProvider);
    this.userRepositoryProvider =
            a.a.d.a(PassengerRepositoryFactory.create(passengerLocalSourceProvider,passengerRemoteSourceProvider, locationProvider));
    // Despite its name, this injector is typed for AddressLocalSource, and the AddressLocalSource
    // factory in the next statement consumes it.
    this.addressRepositoryMembersInjector =
        AddressLocalSourceMembersInjector.create(locationProvider);
    this.addressRepositoryProvider =
            a.a.d.a(AddressLocalSourceFactory.create(
            addressRepositoryMembersInjector, locationProvider));
    this.addressSourceProvider =
            a.a.d.a(AddressRemoteSourceFactory.create(feedbackApiProvider));
    this.locationRepositoryMembersInjector =
        LocationRepositoryMembersInjector.create(locationProvider);
    this.locationRepositoryProvider =
            a.a.d.a(LocationRepositoryFactory.create(
            locationRepositoryMembersInjector, contextProvider));
    // Holds the AddressRepository, built from local address storage, the remote address source and
    // LocationRepository. provideStore returns it.
    this.orderRepositoryProvider =
            a.a.d.a(AddressRepositoryFactory.create(
            addressRepositoryProvider, addressSourceProvider, locationRepositoryProvider));
    this.userApiProvider =
            a.a.d.a(ProvideUserApiFactory.create(builder.appModule, locationProvider));
    this.userDataSourceProvider =
            a.a.d.a(UserDataSourceFactory.create(
            userApiProvider, userLocationParamsProvider));
    this.userDataProvider =
            a.a.d.a(UserDataRepositoryFactory.create(userDataSourceProvider));
    this.homeOrderDataSourceProvider =
            a.a.d.a(HomeOrderLocalSourceFactory.create());
    this.orderApiProvider =
            a.a.d.a(ProvideOrderApiFactory.create(builder.appModule, locationProvider));
    this.couponApiProvider =
            a.a.d.a(ProvideCouponApiFactory.create(builder.appModule, locationProvider));
    // bankCardProvider holds the HomeOrderRemoteSource. It needs the order, user and coupon APIs
    // plus AppConfig, UserLocationParams and PreferenceHelper, all assigned above.
    this.bankCardProvider =
            a.a.d.a(HomeOrderRemoteSourceFactory.create(
            orderApiProvider, userApi2Provider, couponApiProvider, appComponentProvider, userLocationParamsProvider, locationProvider));
    // HomeOrderRepository also takes the PassengerRepository, so userRepositoryProvider must
    // already be assigned at this point.
    this.homeOrderRepositoryProvider =
            a.a.d.a(HomeOrderRepositoryFactory.create(
            homeOrderDataSourceProvider, bankCardProvider, userRepositoryProvider));
    this.accountRepositoryMembersInjector =
        AccountRepositoryMembersInjector.create(
            PassengerComponent.this.locationProvider);
    this.accountRepositoryProvider =
        a.a.d.a(
            AccountRepositoryFactory.create(
                accountRepositoryMembersInjector, userApi2Provider));
    // OrderStateRepository takes both the AddressRepository held in orderRepositoryProvider and
    // HomeOrderRepository, which is why it comes after both.
    this.orderStateRepositoryProvider =
            a.a.d.a(OrderStateRepositoryFactory.create(
            contextProvider, orderRepositoryProvider, homeOrderRepositoryProvider));
    this.mapViewProvider =
            a.a.d.a(MapRepositoryFactory.create());
    this.feedbackRepositoryProvider =
            a.a.d.a(FeedbackRepositoryFactory.create(feedbackApiProvider));
    this.couponPayApiProvider =
            a.a.d.a(ProvideCouponPayApiFactory.create(
            builder.appModule, locationProvider));
    this.walletRepositoryProvider =
            a.a.d.a(WalletRepositoryFactory.create(
            userApi2Provider, appComponentProvider, userLocationParamsProvider, couponPayApiProvider));
    // Created without a.a.d.a, unlike its neighbours. provideLocationStore reads it.
    this.contextRepositoryProvider =
            ContextRepositoryFactory.create(contextProvider);
    this.userManagerMembersInjector =
            UserManagerMembersInjector.create(locationProvider);
    this.appConfigManagerMembersInjector =
            AppConfigManagerMembersInjector.create(locationProvider);
    // These injectors come last because each takes repositories assigned above. No repository
    // takes an injector from this group, and the injectors do not take each other, so their order
    // among themselves does not matter.
    this.launchActivityMembersInjector =
            LaunchActivityMembersInjector.create(
                    accountRepositoryProvider,
                    locationProvider,
                    dataSourceFacadeProvider,
                    appComponentProvider,
                    locationRepositoryProvider);
    this.guideActivityMembersInjector =
            GuideActivityMembersInjector.create(
                    accountRepositoryProvider,
                    locationProvider);
    this.applicationMembersInjector =
            ApplicationMembersInjector.create(locationProvider);
    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(
                accountRepositoryProvider,
                locationProvider,
                orderStateRepositoryProvider,
                homeOrderRepositoryProvider,
                userRepositoryProvider,
                orderRepositoryProvider,
                appComponentProvider);
    this.socketServiceMembersInjector =
            SocketServiceMembersInjector.create(
                    userRepositoryProvider,
                    homeOrderRepositoryProvider,
                    locationProvider);
    this.specialHomeFragmentMembersInjector =
            SpecialHomeFragmentMembersInjector.create(orderStateRepositoryProvider);
    this.airportMembersInjector =
            AirportFragmentMembersInjector.create(orderStateRepositoryProvider);
    // BaseActivity's fields come from FieldInjector with only the AccountRepository and
    // PreferenceHelper. Every other activity injector here passes these same two providers first,
    // followed by its extras.
    this.baseActivityMembersInjector =
        FieldInjector.create(
              PassengerComponent.this.accountRepositoryProvider,
              PassengerComponent.this.locationProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivityMembersInjector.create(
                accountRepositoryProvider,
                locationProvider,
                userRepositoryProvider);
    this.oneBtnAlarmActivityMembersInjector =
            OneBtnAlarmActivityMembersInjector.create(
                    accountRepositoryProvider,
                    locationProvider,
                    locationRepositoryProvider,
                    userRepositoryProvider,
                    homeOrderRepositoryProvider);
    this.safetyActivityMembersInjector =
            SafetyActivityMembersInjector.create(
                    accountRepositoryProvider,
                    locationProvider,
                    homeOrderRepositoryProvider);
    // These two fields are declared after the methods, but field order in Java does not matter.
    // They only need assigning before provideSessionStore runs, and that is ensured here in the
    // constructor. OrderSource precedes OrderRepository because the latter takes it.
    this.orderSourceProvider =
            a.a.d.a(OrderSourceFactory.create(couponPayApiProvider, userLocationParamsProvider));
    this.orderRepoProvider =
            a.a.d.a(OrderRepositoryFactory.create(orderSourceProvider));
  }

  /**
   * Each provide method calls get() on its provider at every call. Match callers on the return
   * type, not the method name: for example, provideStore returns AddressRepository and
   * provideCache returns UserDataRepository.
   */
  @Override
  public PassengerRepository provideRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AddressRepository provideStore() {
    return orderRepositoryProvider.get();
  }

  @Override
  public UserDataRepository provideCache() {
    return userDataProvider.get();
  }

  @Override
  public HomeOrderRepository provideTaskStore() {
    return homeOrderRepositoryProvider.get();
  }

  @Override
  public LocationRepository provideOrderStore() {
    return locationRepositoryProvider.get();
  }

  @Override
  public AccountRepository provideUserStore() {
    return accountRepositoryProvider.get();
  }

  @Override
  public OrderStateRepository provideCouponStore() {
    return orderStateRepositoryProvider.get();
  }

  @Override
  public MapRepository provideTripStore() {
    return mapViewProvider.get();
  }

  @Override
  public FeedbackRepository provideAccountStore() {
    return feedbackRepositoryProvider.get();
  }

  @Override
  public WalletRepository provideMessageStore() {
    return walletRepositoryProvider.get();
  }

  @Override
  public SettingRepository provideSettingStore() {
    return dataSourceFacadeProvider.get();
  }

  @Override
  public ContextRepository provideLocationStore() {
    return contextRepositoryProvider.get();
  }

  @Override
  public PreferenceHelper provideApiTool() {
    return locationProvider.get();
  }

  @Override
  public AppConfig provideConfig() {
    return appComponentProvider.get();
  }

  @Override
  public UserLocationParams provideUserLocationParams() {
    return userLocationParamsProvider.get();
  }

  /**
   * Each inject method hands the target to the a method of its member injector. The injector
   * exists once the constructor has finished, since initialize assigns all of them.
   */
  @Override
  public void inject(UserManager userManager) {
    userManagerMembersInjector.a(userManager);
  }

  @Override
  public void inject(AppConfigManager appConfigManager) {
    appConfigManagerMembersInjector.a(appConfigManager);
  }

  @Override
  public void inject(LaunchActivity activity) {
    launchActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(Application application) {
    applicationMembersInjector.a(application);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.a(socketService);
  }

  @Override
  public void inject(SpecialHomeFragment fragment) {
    specialHomeFragmentMembersInjector.a(fragment);
  }

  @Override
  public void inject(AirportFragment target) {
    airportMembersInjector.a(target);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(OneBtnAlarmActivity activity) {
    oneBtnAlarmActivityMembersInjector.a(activity);
  }

  @Override
  public void inject(SafetyActivity activity) {
    safetyActivityMembersInjector.a(activity);
  }

  @Override
  public OrderRepository provideSessionStore() {
    return orderRepoProvider.get();
  }

  private javax.b.c<OrderSource>
      orderSourceProvider;

  private javax.b.c<OrderRepository>
      orderRepoProvider;

  /**
   * Builder requires appModule before build. The setter passes the value through a.a.j.a before
   * storing it and returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // A missing appModule fails here with an IllegalStateException naming the module class.
      // Otherwise it would fail later inside initialize, where many factories read
      // builder.appModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new PassengerComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = a.a.j.a(appModule);
      return this;
    }
  }
}
