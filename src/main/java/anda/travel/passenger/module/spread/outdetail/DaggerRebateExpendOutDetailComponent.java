package anda.travel.passenger.module.spread.outdetail;

import a.a.j;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

/**
 * Wires the presenter for one fragment. No provider caches, so every inject builds a new
 * presenter.
 */
public final class DaggerRebateExpendOutDetailComponent implements RebateExpendOutDetailComponent {
    private javax.b.c<PreferenceHelper> schedulerProvider;

    private a.e<RebateExpendOutDetailPresenter> presenterMembersInjector;

    private javax.b.c<RebateExpendOutDetailContract.View2> viewProvider;

    private javax.b.c<PassengerRepository> dataManagerProvider;

    private javax.b.c<RebateExpendOutDetailPresenter> presenterProvider;

    private a.e<RebateExpendOutDetailFragment> fragmentMembersInjector;

    private DaggerRebateExpendOutDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The app component is asked again on every get. Nothing is cached here.
        this.schedulerProvider = new a.a.e<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return j.a(
                        appComponent.provideApiTool(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The presenter gets this extra injection after it is constructed.
        this.presenterMembersInjector =
                RebateExpendOutDetailPresenter_MembersInjector.create(schedulerProvider);

        this.viewProvider =
                RebateExpendOutDetailModule_ProvideViewFactory.create(builder.module);

        this.dataManagerProvider = new a.a.e<PassengerRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepository get() {
                return j.a(
                        appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs the three providers above, so they must be set up first or the factory receives
        // nulls.
        this.presenterProvider =
                RebateExpendOutDetailPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, dataManagerProvider);

        this.fragmentMembersInjector =
                RebateExpendOutDetailFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RebateExpendOutDetailFragment fragment) {
        // Replaces the fragment's presenter with a freshly built one.
        fragmentMembersInjector.a(fragment);
    }

    public static final class Builder {
        private RebateExpendOutDetailModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Building is refused unless both the module and the app component were set.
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
            this.module = j.a(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = j.a(appComponent);
            return this;
        }
    }
}
