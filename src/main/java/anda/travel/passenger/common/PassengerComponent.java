/*
 * Builds the passenger app's object graph. Builder.build checks that an AppModule is set and calls
 * the constructor, whose initialize creates every provider and member injector in dependency
 * order. Most providers are wrapped in dagger.internal.DoubleCheck.provider, which creates its
 * object on the first get() and returns that same object afterwards, so one component shares a
 * single PreferenceHelper, API or repository among all its consumers. The provide methods hand
 * those objects out through get(). The inject methods fill the fields of activities, fragments, a
 * service and helper objects through the matching injector. All wiring happens in the constructor,
 * so any method can be called as soon as build returns.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.CouponApi;
import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.api.PassengerApi;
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
import anda.travel.passenger.data.map.MapView;
import anda.travel.passenger.data.map.MapViewFactory;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.order.OrderRepositoryFactory;
import anda.travel.passenger.data.order.OrderSource;
import anda.travel.passenger.data.order.OrderSourceFactory;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepositoryFactory;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.params.UserLocationParams_Factory;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.account.PassengerRepositoryFactory;
import anda.travel.passenger.data.local.PassengerLocalSource;
import anda.travel.passenger.data.local.PassengerLocalSourceFactory;
import anda.travel.passenger.data.factory.PassengerRemoteSourceFactory;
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
import anda.travel.passenger.util.a.UserManagerMembersInjector;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;

/**
 * 注入Repository的组件
 */
public final class PassengerComponent implements AppComponent{
  /**
   * The member injectors below fill the fields of an existing object, and the javax.inject.Provider fields
   * further down hand out dependencies through get(). Each of these fields is assigned once in
   * initialize and never reassigned.
   */
  private dagger.MembersInjector<AddressLocalSource>
      addressLocalSourceMembersInjector;

  private dagger.MembersInjector<LocationRepository>
      locationRepositoryMembersInjector;

  private dagger.MembersInjector<AccountRepository>
      accountRepositoryMembersInjector;

  private dagger.MembersInjector<UserManager>
      userManagerMembersInjector;

  private dagger.MembersInjector<AppConfigManager>
      appConfigManagerMembersInjector;

  private dagger.MembersInjector<LaunchActivity>
      launchActivityMembersInjector;

  private dagger.MembersInjector<GuideActivity>
      guideActivityMembersInjector;

  /**
   * Application and BaseActivity have no import, so Java resolves them to types in this package,
   * not to android.app.Application. The same holds for the inject overloads that take them.
   */
  private dagger.MembersInjector<Application>
      applicationMembersInjector;

  private dagger.MembersInjector<MainActivity>
      mainActivityMembersInjector;

  private dagger.MembersInjector<SocketService>
      socketServiceMembersInjector;

  private dagger.MembersInjector<SpecialHomeFragment>
      specialHomeFragmentMembersInjector;

  private dagger.MembersInjector<AirportFragment>
      airportFragmentMembersInjector;

  private dagger.MembersInjector<BaseActivity>
      baseActivityMembersInjector;

  private dagger.MembersInjector<UserInfoActivity>
      userInfoActivityMembersInjector;

  private dagger.MembersInjector<OneBtnAlarmActivity>
      oneBtnAlarmActivityMembersInjector;

  private dagger.MembersInjector<SafetyActivity>
      safetyActivityMembersInjector;

  private dagger.MembersInjector<SettingLocalSource>
      settingLocalSourceMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the Context from the module is fetched once per component and
   * reused by LocationRepository, PassengerRemoteSource, OrderStateRepository and
   * ContextRepository.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Holds the PreferenceHelper, and providePreferenceHelper returns it. It is built right after
   * the context because most factories below take it.
   */
  private javax.inject.Provider<PreferenceHelper> preferenceHelperProvider;

  private javax.inject.Provider<PassengerLocalSource>
      passengerLocalSourceProvider;

  /**
   * Cached and shared by four consumers: the settings remote source, the passenger remote source,
   * the address remote source and FeedbackRepository. All four receive the same FeedbackApi
   * object.
   */
  private javax.inject.Provider<FeedbackApi> feedbackApiProvider;

  /**
   * Consumed by the passenger remote source, the home-order remote source, AccountRepository and
   * WalletRepository, all of which get one cached PassengerApi.
   */
  private javax.inject.Provider<PassengerApi> passengerApiProvider;

  private javax.inject.Provider<SettingLocalSource> settingLocalSourceProvider;

  private javax.inject.Provider<SettingRemoteSource>
      settingRemoteSourceProvider;

  private javax.inject.Provider<SettingRepository> settingRepositoryProvider;

  /**
   * AppConfig is built from PreferenceHelper and SettingRepository, so settingRepositoryProvider
   * has to be assigned before it. Five consumers read it: the passenger remote source, the
   * home-order remote source, WalletRepository, the LaunchActivity injector and the MainActivity
   * injector.
   */
  private javax.inject.Provider<AppConfig> appConfigProvider;

  /**
   * The UserLocationParams object is shared by the passenger remote source, UserDataSource, the
   * home-order remote source, WalletRepository and OrderSource.
   */
  private javax.inject.Provider<UserLocationParams>
      userLocationParamsProvider;

  private javax.inject.Provider<PassengerRemoteSource>
      passengerRemoteSourceProvider;

  private javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private javax.inject.Provider<AddressLocalSource>
      addressLocalSourceProvider;

  private javax.inject.Provider<AddressRemoteSource>
      addressRemoteSourceProvider;

  private javax.inject.Provider<LocationRepository>
      locationRepositoryProvider;

  private javax.inject.Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Its only consumer is the UserDataSource factory. It is not passed to the home-order remote
   * source.
   */
  private javax.inject.Provider<UserApi> userApiProvider;

  private javax.inject.Provider<UserDataSource>
      userDataSourceProvider;

  private javax.inject.Provider<UserDataRepository> userDataRepositoryProvider;

  private javax.inject.Provider<HomeOrderLocalSource>
      homeOrderLocalSourceProvider;

  /**
   * The same cached OrderApi reaches HomeOrderRemoteSource and the callers of provideOrderApi.
   */
  private javax.inject.Provider<OrderApi> orderApiProvider;

  /**
   * Read only by the home-order remote source.
   */
  private javax.inject.Provider<CouponApi> couponApiProvider;

  private javax.inject.Provider<HomeOrderRemoteSource>
      homeOrderRemoteSourceProvider;

  private javax.inject.Provider<HomeOrderRepository>
      homeOrderRepositoryProvider;

  private javax.inject.Provider<AccountRepository>
      accountRepositoryProvider;

  private javax.inject.Provider<OrderStateRepository> orderStateRepositoryProvider;

  /**
   * MapViewFactory takes no arguments. The DoubleCheck wrap gives one MapView per component,
   * returned by every provideMapView call.
   */
  private javax.inject.Provider<MapView> mapViewProvider;

  private javax.inject.Provider<FeedbackRepository> feedbackRepositoryProvider;

  /**
   * Shared by WalletRepository and OrderSource, so it is assigned before both.
   */
  private javax.inject.Provider<CouponPayApi> couponPayApiProvider;

  private javax.inject.Provider<WalletRepository>
      walletRepositoryProvider;

  private javax.inject.Provider<ContextRepository> contextRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module. The
   * assert runs only when assertions are enabled.
   */
  private PassengerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Each builder leads to a separate component with its own DoubleCheck caches. Two components
    // built this way hold two different PreferenceHelper and repository objects.
    return new Builder();
  }

  /**
   * Each create call receives the current value of the provider fields it is given. A field that
   * is still null at that point is passed as null and is not updated later, so every statement
   * must come after the fields it reads. For example, moving addressRepositoryProvider below
   * orderStateRepositoryProvider would hand OrderStateRepositoryFactory a null provider.
   */
  private void initialize(final Builder builder) {
    // builder.appModule is non-null here because build() throws IllegalStateException otherwise.
    // Every later step depends on this provider or on preferenceHelperProvider.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    this.preferenceHelperProvider =
            dagger.internal.DoubleCheck.provider(ProvidePreferenceHelperFactory.create(builder.appModule, contextProvider));
    // Unlike most providers here, this one is not passed through DoubleCheck.provider. Its only consumer is the
    // PassengerRepository factory below.
    this.passengerLocalSourceProvider =
            PassengerLocalSourceFactory.create(preferenceHelperProvider);
    // Each API provider (feedback, passenger, user, order, coupon, coupon-pay) is created from the
    // module together with the PreferenceHelper provider.
    this.feedbackApiProvider =
            dagger.internal.DoubleCheck.provider(ProvideFeedbackApiFactory.create(builder.appModule, preferenceHelperProvider));
    this.passengerApiProvider =
            dagger.internal.DoubleCheck.provider(ProvidePassengerApiFactory.create(builder.appModule, preferenceHelperProvider));
    // The SettingLocalSource injector has to exist before settingLocalSourceProvider, which takes it. The
    // same pairing of injector before factory holds for AddressLocalSource, LocationRepository and
    // AccountRepository.
    this.settingLocalSourceMembersInjector =
            SettingLocalSourceMembersInjector.create(preferenceHelperProvider);
    this.settingLocalSourceProvider =
            dagger.internal.DoubleCheck.provider(SettingLocalSourceFactory.create(settingLocalSourceMembersInjector));
    // The settings remote source is built from the feedback API, which is why feedbackApiProvider
    // is assigned above it.
    this.settingRemoteSourceProvider =
            dagger.internal.DoubleCheck.provider(SettingRemoteSourceFactory.create(feedbackApiProvider));
    // Needs both settings sources from the two statements above. AppConfig on the next statement
    // in turn needs this repository.
    this.settingRepositoryProvider =
            dagger.internal.DoubleCheck.provider(SettingRepositoryFactory.create(settingLocalSourceProvider, settingRemoteSourceProvider));
    this.appConfigProvider =
            dagger.internal.DoubleCheck.provider(AppConfigFactory.create(preferenceHelperProvider, settingRepositoryProvider));
    this.userLocationParamsProvider =
            dagger.internal.DoubleCheck.provider(UserLocationParams_Factory.create(preferenceHelperProvider));
    // The remote passenger source takes two APIs, AppConfig, the context and UserLocationParams,
    // so all five are assigned first. Like the local source, it is not passed through DoubleCheck.provider.
    this.passengerRemoteSourceProvider =
            PassengerRemoteSourceFactory.create(feedbackApiProvider,passengerApiProvider, appConfigProvider, contextProvider, userLocationParamsProvider);
    // The two sources above are not cached here, but this repository is. Consumers of
    // passengerRepositoryProvider (HomeOrderRepository, the MainActivity, SocketService,
    // UserInfoActivity and OneBtnAlarmActivity injectors, and providePassengerRepository) share
    // one PassengerRepository.
    this.passengerRepositoryProvider =
            dagger.internal.DoubleCheck.provider(PassengerRepositoryFactory.create(passengerLocalSourceProvider,passengerRemoteSourceProvider, preferenceHelperProvider));
    // This injector is typed for AddressLocalSource, and the AddressLocalSource factory in the
    // next statement consumes it.
    this.addressLocalSourceMembersInjector =
        AddressLocalSourceMembersInjector.create(preferenceHelperProvider);
    this.addressLocalSourceProvider =
            dagger.internal.DoubleCheck.provider(AddressLocalSourceFactory.create(
            addressLocalSourceMembersInjector, preferenceHelperProvider));
    // Like the settings remote source, this one takes the feedback API rather than a dedicated
    // address API.
    this.addressRemoteSourceProvider =
            dagger.internal.DoubleCheck.provider(AddressRemoteSourceFactory.create(feedbackApiProvider));
    this.locationRepositoryMembersInjector =
        LocationRepositoryMembersInjector.create(preferenceHelperProvider);
    // LocationRepository gets its fields from the injector just assigned and the context. It is
    // later read by AddressRepository, the LaunchActivity injector and the OneBtnAlarmActivity
    // injector.
    this.locationRepositoryProvider =
            dagger.internal.DoubleCheck.provider(LocationRepositoryFactory.create(
            locationRepositoryMembersInjector, contextProvider));
    // Holds the AddressRepository, built from local address storage, the remote address source and
    // LocationRepository. provideAddressRepository returns it.
    this.addressRepositoryProvider =
            dagger.internal.DoubleCheck.provider(AddressRepositoryFactory.create(
            addressLocalSourceProvider, addressRemoteSourceProvider, locationRepositoryProvider));
    this.userApiProvider =
            dagger.internal.DoubleCheck.provider(ProvideUserApiFactory.create(builder.appModule, preferenceHelperProvider));
    this.userDataSourceProvider =
            dagger.internal.DoubleCheck.provider(UserDataSourceFactory.create(
            userApiProvider, userLocationParamsProvider));
    this.userDataRepositoryProvider =
            dagger.internal.DoubleCheck.provider(UserDataRepositoryFactory.create(userDataSourceProvider));
    // HomeOrderLocalSourceFactory takes no dependencies, so its place in the order is free as long
    // as it precedes HomeOrderRepository.
    this.homeOrderLocalSourceProvider =
            dagger.internal.DoubleCheck.provider(HomeOrderLocalSourceFactory.create());
    this.orderApiProvider =
            dagger.internal.DoubleCheck.provider(ProvideOrderApiFactory.create(builder.appModule, preferenceHelperProvider));
    this.couponApiProvider =
            dagger.internal.DoubleCheck.provider(ProvideCouponApiFactory.create(builder.appModule, preferenceHelperProvider));
    // homeOrderRemoteSourceProvider holds the HomeOrderRemoteSource. It needs the order, user and coupon APIs
    // plus AppConfig, UserLocationParams and PreferenceHelper, all assigned above.
    this.homeOrderRemoteSourceProvider =
            dagger.internal.DoubleCheck.provider(HomeOrderRemoteSourceFactory.create(
            orderApiProvider, passengerApiProvider, couponApiProvider, appConfigProvider, userLocationParamsProvider, preferenceHelperProvider));
    // HomeOrderRepository also takes the PassengerRepository, so passengerRepositoryProvider must
    // already be assigned at this point.
    this.homeOrderRepositoryProvider =
            dagger.internal.DoubleCheck.provider(HomeOrderRepositoryFactory.create(
            homeOrderLocalSourceProvider, homeOrderRemoteSourceProvider, passengerRepositoryProvider));
    // PassengerComponent.this.preferenceHelperProvider is the same field the other statements name
    // without the qualifier.
    this.accountRepositoryMembersInjector =
        AccountRepositoryMembersInjector.create(
            PassengerComponent.this.preferenceHelperProvider);
    // The LaunchActivity, GuideActivity, MainActivity, BaseActivity, UserInfoActivity,
    // OneBtnAlarmActivity and SafetyActivity injectors below all take this provider first. It has
    // to be assigned before any of them.
    this.accountRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            AccountRepositoryFactory.create(
                accountRepositoryMembersInjector, passengerApiProvider));
    // OrderStateRepository takes both the AddressRepository held in addressRepositoryProvider and
    // HomeOrderRepository, which is why it comes after both.
    this.orderStateRepositoryProvider =
            dagger.internal.DoubleCheck.provider(OrderStateRepositoryFactory.create(
            contextProvider, addressRepositoryProvider, homeOrderRepositoryProvider));
    this.mapViewProvider =
            dagger.internal.DoubleCheck.provider(MapViewFactory.create());
    this.feedbackRepositoryProvider =
            dagger.internal.DoubleCheck.provider(FeedbackRepositoryFactory.create(feedbackApiProvider));
    // The module is used once more here. Any API provider created before appModule is known would
    // fail, which build prevents.
    this.couponPayApiProvider =
            dagger.internal.DoubleCheck.provider(ProvideCouponPayApiFactory.create(
            builder.appModule, preferenceHelperProvider));
    // WalletRepository needs PassengerApi, AppConfig, UserLocationParams and CouponPayApi, all
    // assigned above.
    this.walletRepositoryProvider =
            dagger.internal.DoubleCheck.provider(WalletRepositoryFactory.create(
            passengerApiProvider, appConfigProvider, userLocationParamsProvider, couponPayApiProvider));
    // Created without DoubleCheck.provider, unlike its neighbours. provideContextRepository reads it.
    this.contextRepositoryProvider =
            ContextRepositoryFactory.create(contextProvider);
    // UserManager and AppConfigManager are filled only from PreferenceHelper.
    this.userManagerMembersInjector =
            UserManagerMembersInjector.create(preferenceHelperProvider);
    this.appConfigManagerMembersInjector =
            AppConfigManagerMembersInjector.create(preferenceHelperProvider);
    // LaunchActivity receives five providers, so settingRepositoryProvider, appConfigProvider and
    // locationRepositoryProvider must already be set.
    this.launchActivityMembersInjector =
            LaunchActivityMembersInjector.create(
                    accountRepositoryProvider,
                    preferenceHelperProvider,
                    settingRepositoryProvider,
                    appConfigProvider,
                    locationRepositoryProvider);
    this.guideActivityMembersInjector =
            GuideActivityMembersInjector.create(
                    accountRepositoryProvider,
                    preferenceHelperProvider);
    this.applicationMembersInjector =
            ApplicationMembersInjector.create(preferenceHelperProvider);
    // MainActivity takes seven providers, the most of any injector here. That includes
    // orderStateRepositoryProvider, which itself waits on the address and home-order repositories.
    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(
                accountRepositoryProvider,
                preferenceHelperProvider,
                orderStateRepositoryProvider,
                homeOrderRepositoryProvider,
                passengerRepositoryProvider,
                addressRepositoryProvider,
                appConfigProvider);
    // SocketService gets no AccountRepository, unlike the activity injectors. Its three providers
    // are all assigned above.
    this.socketServiceMembersInjector =
            SocketServiceMembersInjector.create(
                    passengerRepositoryProvider,
                    homeOrderRepositoryProvider,
                    preferenceHelperProvider);
    // Both fragment injectors take the same cached provider, so SpecialHomeFragment and
    // AirportFragment share one OrderStateRepository.
    this.specialHomeFragmentMembersInjector =
            SpecialHomeFragmentMembersInjector.create(orderStateRepositoryProvider);
    this.airportFragmentMembersInjector =
            AirportFragmentMembersInjector.create(orderStateRepositoryProvider);
    // BaseActivity's fields come from BaseActivityMembersInjector with only the AccountRepository and
    // PreferenceHelper. Every other activity injector here passes these same two providers first,
    // followed by its extras.
    this.baseActivityMembersInjector =
        BaseActivityMembersInjector.create(
              PassengerComponent.this.accountRepositoryProvider,
              PassengerComponent.this.preferenceHelperProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivityMembersInjector.create(
                accountRepositoryProvider,
                preferenceHelperProvider,
                passengerRepositoryProvider);
    // OneBtnAlarmActivity additionally needs location, passenger and home-order repositories. All
    // three are assigned earlier in this method.
    this.oneBtnAlarmActivityMembersInjector =
            OneBtnAlarmActivityMembersInjector.create(
                    accountRepositoryProvider,
                    preferenceHelperProvider,
                    locationRepositoryProvider,
                    passengerRepositoryProvider,
                    homeOrderRepositoryProvider);
    this.safetyActivityMembersInjector =
            SafetyActivityMembersInjector.create(
                    accountRepositoryProvider,
                    preferenceHelperProvider,
                    homeOrderRepositoryProvider);
    // These two fields are declared after the methods, but field order in Java does not matter.
    // They only need assigning before provideOrderRepository runs, and that is ensured here in the
    // constructor. OrderSource precedes OrderRepository because the latter takes it.
    this.orderSourceProvider =
            dagger.internal.DoubleCheck.provider(OrderSourceFactory.create(couponPayApiProvider, userLocationParamsProvider));
    this.orderRepositoryProvider =
            dagger.internal.DoubleCheck.provider(OrderRepositoryFactory.create(orderSourceProvider));
  }

  /**
   * Each provide method calls get() on its provider at every call.
   */
  @Override
  public PassengerRepository providePassengerRepository() {
    // Because passengerRepositoryProvider is cached, two calls here return the same object.
    return passengerRepositoryProvider.get();
  }

  @Override
  public AddressRepository provideAddressRepository() {
    return addressRepositoryProvider.get();
  }

  @Override
  public UserDataRepository provideUserDataRepository() {
    return userDataRepositoryProvider.get();
  }

  @Override
  public HomeOrderRepository provideHomeOrderRepository() {
    return homeOrderRepositoryProvider.get();
  }

  @Override
  public LocationRepository provideLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public AccountRepository provideAccountRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public OrderStateRepository provideOrderStateRepository() {
    return orderStateRepositoryProvider.get();
  }

  @Override
  public MapView provideMapView() {
    return mapViewProvider.get();
  }

  @Override
  public FeedbackRepository provideFeedbackRepository() {
    return feedbackRepositoryProvider.get();
  }

  @Override
  public WalletRepository provideWalletRepository() {
    return walletRepositoryProvider.get();
  }

  /**
   * The method name says "store" but it returns the cached SettingRepository that AppConfig was
   * built from.
   */
  @Override
  public SettingRepository provideSettingStore() {
    return settingRepositoryProvider.get();
  }

  @Override
  public ContextRepository provideContextRepository() {
    // contextRepositoryProvider is the bare factory, so this class does not cache its result the
    // way it caches the DoubleCheck-backed ones.
    return contextRepositoryProvider.get();
  }

  @Override
  public PreferenceHelper providePreferenceHelper() {
    return preferenceHelperProvider.get();
  }

  @Override
  public AppConfig provideConfig() {
    return appConfigProvider.get();
  }

  @Override
  public UserLocationParams provideUserLocationParams() {
    return userLocationParamsProvider.get();
  }

  /**
   * Each inject method hands the target to the injectMembers method of its member injector. The injector
   * exists once the constructor has finished, since initialize assigns all of them.
   */
  @Override
  public void inject(UserManager userManager) {
    userManagerMembersInjector.injectMembers(userManager);
  }

  @Override
  public void inject(AppConfigManager appConfigManager) {
    appConfigManagerMembersInjector.injectMembers(appConfigManager);
  }

  @Override
  public void inject(LaunchActivity activity) {
    launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Application application) {
    // Accepts this package's Application type, whose only injected dependency is PreferenceHelper.
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public void inject(SpecialHomeFragment fragment) {
    specialHomeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AirportFragment target) {
    airportFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Java picks an inject overload by the argument's compile-time type. A reference typed as
    // BaseActivity reaches this method and gets only the AccountRepository and PreferenceHelper
    // fields.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OneBtnAlarmActivity activity) {
    oneBtnAlarmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SafetyActivity activity) {
    safetyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public OrderRepository provideOrderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public OrderApi provideOrderApi() {
    // Returns the same cached OrderApi that the home-order remote source was built with.
    return orderApiProvider.get();
  }

  /**
   * Both fields are read only through provideOrderRepository. OrderSource is built from
   * CouponPayApi and UserLocationParams.
   */
  private javax.inject.Provider<OrderSource>
      orderSourceProvider;

  private javax.inject.Provider<OrderRepository>
      orderRepositoryProvider;

  /**
   * Builder requires appModule before build. The setter passes the value through Preconditions.checkNotNull before
   * storing it and returns the builder for chaining.
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called. build refuses to proceed while it is still null.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * Every call makes a new PassengerComponent, so calling build twice yields two independent
     * graphs that share no cached objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new PassengerComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null before the assignment, so an earlier
      // non-null module stays in place. Calling the setter again replaces the module.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
