/*
 * Builds the object graph that gives LoginFragment its LoginPresenter. The Builder needs both a
 * LoginModule and an AppComponent before build. The constructor then runs initialize, which wires
 * the providers: the presenter's view comes from the module, and its PreferenceHelper,
 * PassengerRepository and LocationRepository come from the app component. inject passes the
 * fragment to the fragment members injector, which draws the presenter from
 * loginPresenterProvider. Each get on that provider builds a new presenter.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<LoginContract.View> provideViewProvider;
    private Provider<PassengerRepository> passengerRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private DaggerLoginComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order matters. Each provider is assigned before the create call that receives
     * it, because those factories keep the reference they are given at construction. Moving a line
     * below its consumer would hand that consumer null.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into its own field once and then asks
        // the component on every get. A null return becomes a NullPointerException carrying the
        // given message.
        preferenceHelperProvider = new Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(appComponent.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(preferenceHelperProvider);
        provideViewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);
        passengerRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(appComponent.providePassengerRepository(),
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
        // The presenter factory combines the three constructor dependencies with
        // loginPresenterMembersInjector, which sets the PreferenceHelper once the presenter is
        // constructed.
        loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector, provideViewProvider,
                passengerRepositoryProvider, locationRepositoryProvider);
        loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
    }

    /**
     * Field-injects the presenter into the fragment; LoginFragment calls this from onAttach,
     * before its view is created.
     */
    @Override
    public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one fails right away with IllegalStateException
         * naming the absent type, rather than failing later inside a provider.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        /**
         * checkNotNull rejects null immediately, so build only ever sees fields that were never
         * set, not explicit nulls.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
