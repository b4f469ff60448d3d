/*
 * Builds the object graph for the activity-center screen. The Builder collects the module and the
 * AppComponent, the constructor runs initialize, and inject passes the fragment to the members
 * injector at the end of the provider chain. AppComponent's PreferenceHelper and WalletRepository,
 * together with the module's view, feed the presenter factory, whose presenters go into the
 * fragment. No provider caches its result, so each inject builds a new presenter.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.wallet.WalletRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ActCenterModule and AppComponent's bindings into ActCenterFragment. Each provider is built
 * from those set up before it, so the order in initialize matters.
 */
public final class DaggerActCenterComponent implements ActCenterComponent {
    /**
     * Reads from AppComponent on every get; the value is not held here.
     */
    private Provider<PreferenceHelper> preferenceHelperProvider;

    private MembersInjector<ActCenterPresenter> presenterMembersInjector;

    private Provider<ActCenterContract.View> viewProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<ActCenterPresenter> presenterProvider;

    private MembersInjector<ActCenterFragment> fragmentMembersInjector;

    /**
     * Reachable only through Builder.build, which has already checked that both inputs are set.
     */
    private DaggerActCenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The anonymous factory copies builder.appComponent into its own field when it is created,
        // so later changes to the builder do not reach this component.
        this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs the preferenceHelperProvider set just above; with these two steps swapped it would
        // receive null.
        this.presenterMembersInjector = ActCenterPresenter_MembersInjector.create(preferenceHelperProvider);

        this.viewProvider = ActCenterModule_ProvideViewFactory.create(builder.actCenterModule);

        this.walletRepositoryProvider = new Factory<WalletRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public WalletRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.provideWalletRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The presenter factory needs all three providers set before it, and
        // fragmentMembersInjector in turn needs this one.
        this.presenterProvider = ActCenterPresenter_Factory.create(
                presenterMembersInjector, viewProvider, walletRepositoryProvider);

        this.fragmentMembersInjector = ActCenterFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ActCenterFragment fragment) {
        // Each call goes through presenterProvider, so injecting the same fragment again gives it
        // a new presenter.
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two inputs. Both setters reject null at once, and build rejects a missing
     * input.
     */
    public static final class Builder {
        private ActCenterModule actCenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ActCenterComponent build() {
            // For example, calling build after only appComponent(...) throws an
            // IllegalStateException that names ActCenterModule.
            if (actCenterModule == null) {
                throw new IllegalStateException(ActCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActCenterComponent(this);
        }

        public Builder actCenterModule(ActCenterModule actCenterModule) {
            // checkNotNull throws a NullPointerException on null, so a field that is still null in
            // build always means its setter was never called.
            this.actCenterModule = Preconditions.checkNotNull(actCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
