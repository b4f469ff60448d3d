/*
 * Dagger component that injects ChangeaddressFragment. Builder.build checks that both the module
 * and AppComponent were given, then initialize builds the provider chain. The preference helper
 * and the repository come from AppComponent and the view from the module. The presenter factory is
 * built from those, and finally the fragment injector from the presenter factory. inject only runs
 * that last injector.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ChangeaddressModule and AppComponent's bindings into ChangeaddressFragment. Each provider
 * is built from those set up before it, so the order in initialize matters.
 */
public final class DaggerChangeaddressComponent implements ChangeaddressComponent {
    /**
     * These fields hold the provider graph. They are set once in initialize and never replaced.
     */
    private Provider<PreferenceHelper> preferenceHelperProvider;

    private MembersInjector<ChangeaddressPresenter> presenterMembersInjector;

    private Provider<ChangeaddressContract.View> viewProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<ChangeaddressPresenter> presenterProvider;

    private MembersInjector<ChangeaddressFragment> fragmentMembersInjector;

    private DaggerChangeaddressComponent(Builder builder) {
        // Checked only when assertions are enabled. build always passes itself here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
            // The app component is copied from the builder when the factory is created, so the
            // factory no longer depends on the builder.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                // A null from the app component throws only when a presenter is built, not when
                // the component is created.
                return Preconditions.checkNotNull(
                        appComponent.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs preferenceHelperProvider, which is set just above.
        this.presenterMembersInjector = ChangeaddressPresenter_MembersInjector.create(preferenceHelperProvider);

        this.viewProvider = ChangeaddressModule_ProvideViewFactory.create(builder.changeaddressModule);

        this.addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.provideAddressRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Uses the injector, view and repository providers, so all three must be set before this
        // line.
        this.presenterProvider = ChangeaddressPresenter_Factory.create(
                presenterMembersInjector, viewProvider, addressRepositoryProvider);

        // The fragment injector comes last because it needs the presenter provider.
        this.fragmentMembersInjector = ChangeaddressFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChangeaddressFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ChangeaddressModule changeaddressModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ChangeaddressComponent build() {
            // A missing piece fails here, at build time, rather than as a null during injection.
            if (changeaddressModule == null) {
                throw new IllegalStateException(ChangeaddressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangeaddressComponent(this);
        }

        public Builder changeaddressModule(ChangeaddressModule changeaddressModule) {
            // A null module throws at once.
            this.changeaddressModule = Preconditions.checkNotNull(changeaddressModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
