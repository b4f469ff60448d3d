/*
 * Wires the spread-gift screen's dependencies. A Builder collects a SpreadGiftModule and an
 * AppComponent, and initialize turns them into a chain of providers and members injectors. The
 * AppComponent supplies PreferenceHelper, PassengerRepository and AccountRepository through small
 * Factory wrappers that reject null, and the module supplies the view. The presenter provider
 * combines the view, the passenger repository and a presenter members injector, and both the
 * activity injector and the fragment injector draw from it. No provider caches its result, so
 * every get on presenterProvider builds a new presenter, and every inject call fills the target's
 * fields again.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpreadGiftComponent implements SpreadGiftComponent {
    private Provider<PreferenceHelper> preferenceHelperProvider;

    private MembersInjector<SpreadGiftPresenter> presenterMembersInjector;

    private Provider<SpreadGiftContract.View> viewProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    private Provider<SpreadGiftPresenter> presenterProvider;

    private MembersInjector<SpreadGiftFragment> fragmentMembersInjector;

    private Provider<AccountRepository> accountRepositoryProvider;

    private MembersInjector<SpreadGiftActivity> activityMembersInjector;

    /**
     * Only reachable through Builder.build, which has already checked that both inputs are set, so
     * initialize can read them without null checks.
     */
    private DaggerSpreadGiftComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters: each create call receives provider objects, not values, so
     * every provider must be assigned before a later one is built from it. Moving
     * presenterProvider above viewProvider, for example, would hand the presenter factory a null
     * provider.
     */
    private void initialize(final Builder builder) {

        this.preferenceHelperProvider =
                new Factory<PreferenceHelper>() {
                    // The AppComponent is captured once, when the factory is made, but get asks it
                    // again on every call and passes through whatever it returns that time.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferenceHelper get() {
                        // A null from the AppComponent fails here with a NullPointerException
                        // instead of being injected into a field.
                        return Preconditions.checkNotNull(
                                appComponent.providePreferenceHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterMembersInjector =
                SpreadGiftPresenter_MembersInjector.create(preferenceHelperProvider);

        this.viewProvider = SpreadGiftModule_ProvideViewFactory.create(builder.spreadGiftModule);

        this.passengerRepositoryProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.providePassengerRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each get on this provider constructs a fresh SpreadGiftPresenter from the current view
        // and repository. It then runs presenterMembersInjector on it so its PreferenceHelper is
        // set.
        this.presenterProvider =
                SpreadGiftPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, passengerRepositoryProvider);

        this.fragmentMembersInjector = SpreadGiftFragment_MembersInjector.create(presenterProvider);

        this.accountRepositoryProvider =
                new Factory<AccountRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AccountRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.provideAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The activity is the only target that needs all three providers; the fragment injector
        // takes the presenter provider alone.
        this.activityMembersInjector =
                SpreadGiftActivity_MembersInjector.create(
                        accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
    }

    @Override
    public void inject(SpreadGiftActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SpreadGiftFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SpreadGiftModule spreadGiftModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. For example, omitting the appComponent(...) call makes build
         * throw an IllegalStateException whose message names AppComponent.
         */
        public SpreadGiftComponent build() {
            if (spreadGiftModule == null) {
                throw new IllegalStateException(SpreadGiftModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSpreadGiftComponent(this);
        }

        /**
         * The setters reject null immediately through checkNotNull, so the checks in build only
         * catch a setter that was never called.
         */
        public Builder spreadGiftModule(SpreadGiftModule spreadGiftModule) {
            this.spreadGiftModule = Preconditions.checkNotNull(spreadGiftModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
