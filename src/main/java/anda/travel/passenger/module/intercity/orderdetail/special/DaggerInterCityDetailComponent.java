/*
 * Builds the dependency graph for the intercity order detail screen and injects it into the
 * fragment. The Builder collects a module and a parent AppComponent. initialize wraps each parent
 * dependency in a Factory that asks the parent again on every get() and rejects null. It then
 * passes these providers to the presenter factory. The resulting presenter provider, together with
 * the preference helper provider, is used to fill the fragment's fields in inject. Both builder
 * inputs must be set before build(), or it throws IllegalStateException.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.map.MapView;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInterCityDetailComponent implements InterCityDetailComponent {
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private MembersInjector<SpecialDetailPresenter> presenterMembersInjector;
    private Provider<InterCityDetailContract.View> viewProvider;
    private Provider<MapView> mapViewProvider;
    private Provider<HomeOrderRepository> homeOrderRepositoryProvider;
    private Provider<FeedbackRepository> feedbackRepositoryProvider;
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<SpecialDetailPresenter> presenterProvider;
    private MembersInjector<InterCityDetailFragment> fragmentMembersInjector;

    /**
     * Only Builder.build() reaches this constructor, and build() has already checked that both
     * inputs are present. The assert only runs when JVM assertions are enabled.
     */
    private DaggerInterCityDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Every provider field is assigned before it is passed to a factory.
     * Moving the presenterProvider or fragmentMembersInjector lines above their inputs would hand
     * null providers to those factories.
     */
    private void initialize(final Builder builder) {
        preferenceHelperProvider = new Factory<PreferenceHelper>() {
            // The AppComponent is captured when this Factory is created, so each get() asks the
            // component the builder held during initialize.
            private final AppComponent component = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                // Preconditions.checkNotNull turns a null from the parent into a
                // NullPointerException carrying this message, so consumers never receive null.
                return Preconditions.checkNotNull(component.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same preferenceHelperProvider is reused later for the fragment injector, so both
        // read from the one parent lookup path.
        presenterMembersInjector = SpecialDetailPresenterMembersInjector.create(preferenceHelperProvider);
        // The view binding comes from the module given to the builder, not from the AppComponent.
        viewProvider = InterCityDetailViewFactory.create(builder.module);
        mapViewProvider = new Factory<MapView>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public MapView get() {
                return Preconditions.checkNotNull(component.provideMapView(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        homeOrderRepositoryProvider = new Factory<HomeOrderRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public HomeOrderRepository get() {
                return Preconditions.checkNotNull(component.provideHomeOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        feedbackRepositoryProvider = new Factory<FeedbackRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public FeedbackRepository get() {
                return Preconditions.checkNotNull(component.provideFeedbackRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        passengerRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(component.providePassengerRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        locationRepositoryProvider = new Factory<LocationRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(component.provideLocationRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        appConfigProvider = new Factory<AppConfig>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public AppConfig get() {
                return Preconditions.checkNotNull(component.provideConfig(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(component.provideOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments bind by position. Keep them in the order of SpecialDetailPresenterFactory.create.
        presenterProvider = SpecialDetailPresenterFactory.create(presenterMembersInjector, viewProvider, mapViewProvider,
                homeOrderRepositoryProvider, feedbackRepositoryProvider, passengerRepositoryProvider,
                locationRepositoryProvider, appConfigProvider, orderRepositoryProvider);
        // The fragment receives the presenter through presenterProvider and the preference helper
        // through the shared provider created at the top of initialize.
        fragmentMembersInjector = InterCityDetailFragmentMembersInjector.create(presenterProvider,
                preferenceHelperProvider);
    }

    @Override
    public void inject(InterCityDetailFragment fragment) {
        // Each call runs the injector again, so every get() on the wrapped providers is repeated
        // for this fragment.
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both setters reject null at once with NullPointerException, while build() reports a missing
     * input with IllegalStateException. For example, builder().appComponent(c).build() fails with
     * "…InterCityDetailModule must be set".
     */
    public static final class Builder {
        private InterCityDetailModule module;
        private AppComponent appComponent;

        private Builder() {}

        public InterCityDetailComponent build() {
            // The module is checked before the AppComponent, so when both are missing the error
            // names the module.
            if (module == null) {
                throw new IllegalStateException(InterCityDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInterCityDetailComponent(this);
        }

        public Builder module(InterCityDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
