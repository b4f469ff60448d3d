/*
 * Wires the out-detail screen's object graph. The builder collects the screen module and the
 * app-wide AppComponent. initialize then chains providers so that inject can hand the fragment a
 * ready presenter. The preference helper and passenger repository come from AppComponent, and the
 * view comes from the module. The presenter factory combines these and then runs the presenter's
 * member injector. None of the providers here caches its result, so each presenter request builds
 * a new presenter.
 */
package anda.travel.passenger.module.spread.outdetail;

import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

public final class DaggerRebateExpendOutDetailComponent implements RebateExpendOutDetailComponent {
    private javax.inject.Provider<PreferenceHelper> preferenceHelperProvider;

    private dagger.MembersInjector<RebateExpendOutDetailPresenter> presenterMembersInjector;

    private javax.inject.Provider<RebateExpendOutDetailContract.View> viewProvider;

    private javax.inject.Provider<PassengerRepository> dataManagerProvider;

    private javax.inject.Provider<RebateExpendOutDetailPresenter> presenterProvider;

    private dagger.MembersInjector<RebateExpendOutDetailFragment> fragmentMembersInjector;

    private DaggerRebateExpendOutDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Adapts AppComponent to a Provider: each get() asks AppComponent again and throws a
        // NullPointerException with this message if AppComponent returns null.
        this.preferenceHelperProvider = new dagger.internal.Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.providePreferenceHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The presenter's members injector only needs the preference helper, so it can be built
        // before the view and repository providers exist.
        this.presenterMembersInjector =
                RebateExpendOutDetailPresenter_MembersInjector.create(preferenceHelperProvider);

        this.viewProvider =
                RebateExpendOutDetailModule_ProvideViewFactory.create(builder.module);

        this.dataManagerProvider = new dagger.internal.Factory<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.providePassengerRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Order matters here: this factory is built from providers assigned above it, and the
        // fragment injector below is built from this one. A provider used before its assignment
        // would still be null.
        this.presenterProvider =
                RebateExpendOutDetailPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, dataManagerProvider);

        this.fragmentMembersInjector =
                RebateExpendOutDetailFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RebateExpendOutDetailFragment fragment) {
        // Sets the fragment's presenter field to a newly built presenter on every call, so
        // injecting twice gives two different presenters.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private RebateExpendOutDetailModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both module and appComponent are required. If either is missing, the build fails here
         * with a message naming the missing type, rather than later inside initialize.
         */
        public RebateExpendOutDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(RebateExpendOutDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRebateExpendOutDetailComponent(this);
        }

        public Builder module(RebateExpendOutDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
