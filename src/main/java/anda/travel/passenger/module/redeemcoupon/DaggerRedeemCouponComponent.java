/*
 * Builds the object graph that gives RedeemCouponFragment its presenter. Builder collects
 * RedeemCouponModule and AppComponent and refuses to build without either. initialize then chains
 * providers so that each fragment injection creates a RedeemCouponPresenter from the module's view
 * and AppComponent's PassengerRepository, then sets its PreferenceHelper.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires RedeemCouponModule and AppComponent's bindings into RedeemCouponFragment. Each provider is
 * built from those set up before it, so the order in initialize matters.
 */
public final class DaggerRedeemCouponComponent implements RedeemCouponComponent {
    private Provider<PreferenceHelper> preferenceHelperProvider;

    private MembersInjector<RedeemCouponPresenter> presenterMembersInjector;

    private Provider<RedeemCouponContract.View> viewProvider;

    private Provider<PassengerRepository> passengerRepositoryProvider;

    /**
     * Unscoped, so every get returns a new presenter.
     */
    private Provider<RedeemCouponPresenter> presenterProvider;

    private MembersInjector<RedeemCouponFragment> fragmentMembersInjector;

    private DaggerRedeemCouponComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get asks AppComponent again; checkNotNull turns a null answer into a
        // NullPointerException instead of injecting it.
        this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.providePreferenceHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs preferenceHelperProvider, which is why that provider is set up first.
        this.presenterMembersInjector = RedeemCouponPresenterMembersInjector.create(preferenceHelperProvider);

        this.viewProvider = RedeemCouponModule_ProvideViewFactory.create(builder.redeemCouponModule);

        // Same pattern as preferenceHelperProvider, for the repository.
        this.passengerRepositoryProvider = new Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.providePassengerRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built only after the members injector, view provider and repository provider it captures
        // exist; a null among them would trip the factory's asserts when assertions are enabled.
        this.presenterProvider = RedeemCouponPresenter_Factory.create(
                presenterMembersInjector, viewProvider, passengerRepositoryProvider);

        // The last link: injecting a fragment calls presenterProvider.get, which runs the whole
        // chain.
        this.fragmentMembersInjector = RedeemCouponFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RedeemCouponFragment fragment) {
        // Each call sets a fresh presenter on the fragment, so injecting twice gives two
        // presenters.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private RedeemCouponModule redeemCouponModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; the IllegalStateException names the first one that is missing.
         */
        public RedeemCouponComponent build() {
            if (redeemCouponModule == null) {
                throw new IllegalStateException(RedeemCouponModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRedeemCouponComponent(this);
        }

        public Builder redeemCouponModule(RedeemCouponModule redeemCouponModule) {
            // A null module throws NullPointerException here, at the setter, and not at build.
            this.redeemCouponModule = Preconditions.checkNotNull(redeemCouponModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
