/*
 * Wires the home controls screen with Dagger. A Builder takes a HomeControlsModule and the
 * app-wide AppComponent, initialize turns them into providers, and inject fills a
 * HomeControlsFragment. Repositories, config and PreferenceHelper come from AppComponent provision
 * methods, while the view comes from the module. All of them feed HomeControlsPresenter_Factory,
 * and the resulting presenter provider plus the PreferenceHelper provider feed the fragment's
 * members injector. Both dependencies must be set before build, and build must run before inject.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.AppComponent;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  private javax.inject.Provider<HomeControlsContract.View> viewProvider;

  private javax.inject.Provider<anda.travel.passenger.config.AppConfig> appConfigProvider;

  private javax.inject.Provider<anda.travel.passenger.data.order.OrderRepository> orderRepositoryProvider;

  private javax.inject.Provider<anda.travel.passenger.data.setting.SettingRepository> settingRepositoryProvider;

  private javax.inject.Provider<anda.travel.passenger.data.location.LocationRepository> locationRepositoryProvider;

  private javax.inject.Provider<PreferenceHelper> cacheProvider;

  /**
   * Handed to the presenter factory so that the presenter's injected fields receive the
   * PreferenceHelper from cacheProvider.
   */
  private MembersInjector<HomeControlsPresenter> homeControlsPresenterMembersInjector;

  private javax.inject.Provider<anda.travel.passenger.data.orderstate.OrderStateRepository> orderStateRepositoryProvider;

  private javax.inject.Provider<anda.travel.passenger.data.account.PassengerRepository> passengerRepositoryProvider;

  private javax.inject.Provider<HomeControlsPresenter> homeControlsPresenterProvider;

  private MembersInjector<HomeControlsFragment> homeControlsFragmentMembersInjector;

  private DaggerHomeControlsComponent(Builder builder) {
    // build always passes itself here, so the assert never trips; assertions only run when the JVM
    // enables them.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider field is assigned before it is passed to a create call,
   * because each create captures the value the field holds at that moment, and a field read before
   * assignment would still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each Factory copies builder.appComponent once and asks it again on every get(). A null
    // answer fails at get() time with a NullPointerException carrying the message below, not at
    // build time.
    this.cacheProvider =
        new Factory<PreferenceHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return Preconditions.checkNotNull(
                appComponent.providePreferenceHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same cacheProvider also goes to the fragment injector below, so the presenter and the
    // fragment both draw PreferenceHelper from AppComponent.
    this.homeControlsPresenterMembersInjector = HomeControlsPresenter_MembersInjector.create(cacheProvider);

    // The view comes from the module, which HomeControlsFragment builds around itself in onAttach.
    this.viewProvider = HomeControlsModule_ProvideViewFactory.create(builder.moduleBuilder);

    this.orderStateRepositoryProvider =
        new Factory<anda.travel.passenger.data.orderstate.OrderStateRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.orderstate.OrderStateRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideOrderStateRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.passengerRepositoryProvider =
        new Factory<anda.travel.passenger.data.account.PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.account.PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.providePassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<anda.travel.passenger.data.order.OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.order.OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfigProvider =
        new Factory<anda.travel.passenger.config.AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.config.AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.provideConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingRepositoryProvider =
        new Factory<anda.travel.passenger.data.setting.SettingRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.setting.SettingRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideSettingStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepositoryProvider =
        new Factory<anda.travel.passenger.data.location.LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.location.LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order must match HomeControlsPresenter_Factory.create: the members injector first,
    // then the view, repository, config, setting and location providers.
    this.homeControlsPresenterProvider =
        HomeControlsPresenter_Factory.create(
            homeControlsPresenterMembersInjector,
            viewProvider,
            orderStateRepositoryProvider,
            passengerRepositoryProvider,
            orderRepositoryProvider,
            appConfigProvider,
            settingRepositoryProvider,
            locationRepositoryProvider);

    this.homeControlsFragmentMembersInjector =
        HomeControlsFragment_MembersInjector.create(
            homeControlsPresenterProvider,
            cacheProvider);
  }

  /**
   * Assigns the fragment's injected fields, the presenter and the PreferenceHelper, from the
   * providers built in initialize.
   */
  @Override
  public void inject(HomeControlsFragment fragment) {
    homeControlsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeControlsModule moduleBuilder;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before any provider exists, so a missing dependency fails here with an
     * IllegalStateException naming the missing type.
     */
    public HomeControlsComponent build() {
      if (moduleBuilder == null) {
        throw new IllegalStateException(HomeControlsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }

    /**
     * Null is rejected at once through checkNotNull, and calling a setter twice keeps only the
     * last value.
     */
    public Builder setModule(HomeControlsModule module) {
      this.moduleBuilder = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
