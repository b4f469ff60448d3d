/*
 * Wires the intercity booking screen. A Builder collects InterCityModule and AppComponent, build
 * checks that both are present, and the constructor runs initialize, which creates every provider
 * once. Values from AppComponent are reached through small adapters that call its provide methods
 * on each get and reject null. Module values come from InterCityModule factories. inject hands the
 * fragment to the fragment injector, which pulls a presenter built from the view, API,
 * repositories and location parameters, along with the preference helper.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.module.intercity.contract.InterCityView;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the intercity booking object graph. No provider here is scoped, so each inject call
 * creates a new InterCityPresenter.
 */
public final class DaggerInterCityComponent implements InterCityComponent {
    /**
     * Every field is assigned once in initialize and never reassigned. They cannot be final
     * because a method, not the constructor, assigns them.
     */
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private MembersInjector<InterCityPresenter> interCityPresenterMembersInjector;
    private Provider<InterCityView> provideViewProvider;
    private Provider<InterCityApi> provideInterCityApiProvider;
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<FeedbackRepository> feedbackRepositoryProvider;
    private Provider<HomeOrderRepository> homeOrderRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<UserLocationParams> userLocationParamsProvider;
    private Provider<InterCityPresenter> interCityPresenterProvider;
    private MembersInjector<InterCityFragment> interCityFragmentMembersInjector;

    private DaggerInterCityComponent(Builder builder) {
        // Checked only with assertions enabled; build never passes null.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must exist before the factory that takes it as an argument is created.
     */
    private void initialize(final Builder builder) {
        // Adapter over AppComponent: every get calls providePreferenceHelper again, and a null
        // result throws NullPointerException with the message below.
        preferenceHelperProvider = new Factory<PreferenceHelper>() {
            // The app component is copied into the adapter when it is created, so the Builder is
            // not needed afterwards.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(appComponent.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Takes preferenceHelperProvider, which is why that adapter is created first.
        interCityPresenterMembersInjector = InterCityPresenter_MembersInjector.create(preferenceHelperProvider);
        // Reads from the module instance that was passed to the Builder.
        provideViewProvider = InterCityModule_ProvideViewFactory.create(builder.interCityModule);
        // The API factory also takes the preference helper adapter, so one adapter feeds the
        // presenter injector, the API and the fragment injector.
        provideInterCityApiProvider = InterCityModule_ProvideInterCityApiFactory.create(
                builder.interCityModule, preferenceHelperProvider);
        // Same adapter pattern as above; the adapters that follow differ only in which
        // AppComponent method they call.
        passengerRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(appComponent.providePassengerRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        feedbackRepositoryProvider = new Factory<FeedbackRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FeedbackRepository get() {
                return Preconditions.checkNotNull(appComponent.provideFeedbackRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        homeOrderRepositoryProvider = new Factory<HomeOrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomeOrderRepository get() {
                return Preconditions.checkNotNull(appComponent.provideHomeOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        locationRepositoryProvider = new Factory<LocationRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNull(appComponent.provideLocationRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        userLocationParamsProvider = new Factory<UserLocationParams>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserLocationParams get() {
                return Preconditions.checkNotNull(appComponent.provideUserLocationParams(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs all eight providers above. Reordering these assignments so that one of them is
        // still null at this point would pass null into the factory.
        interCityPresenterProvider = InterCityPresenter_Factory.create(interCityPresenterMembersInjector,
                provideViewProvider, provideInterCityApiProvider, passengerRepositoryProvider,
                feedbackRepositoryProvider, homeOrderRepositoryProvider, locationRepositoryProvider,
                userLocationParamsProvider);
        // Created last because it needs the presenter provider.
        interCityFragmentMembersInjector = InterCityFragment_MembersInjector.create(interCityPresenterProvider,
                preferenceHelperProvider);
    }

    @Override
    public void inject(InterCityFragment fragment) {
        // Each call makes one read of the presenter provider, so injecting a recreated fragment
        // gives it a new presenter.
        interCityFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two dependencies. The setters reject null at once, and build rejects a
     * dependency that was never set.
     */
    public static final class Builder {
        private InterCityModule interCityModule;
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Both the module and the app component are required; build throws IllegalStateException
         * if either was never set.
         */
        public InterCityComponent build() {
            if (interCityModule == null) {
                throw new IllegalStateException(InterCityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInterCityComponent(this);
        }

        public Builder interCityModule(InterCityModule interCityModule) {
            // checkNotNull throws NullPointerException here, so a null module fails at the setter
            // rather than at build. Setting it again keeps the last value.
            this.interCityModule = Preconditions.checkNotNull(interCityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
