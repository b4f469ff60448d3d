/*
 * Dagger component for the select-bank screen. The Builder needs an AppComponent and a
 * SelectBankModule. initialize() then wires providers in dependency order: app-level objects from
 * AppComponent, the view from the module, the presenter factory built on both, and finally the
 * activity injector that uses them all. inject() then fills a SelectBankActivity's fields.
 */
package anda.travel.passenger.module.wallet.selectbank.component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.module.wallet.selectbank.SelectBankActivity;
import anda.travel.passenger.module.wallet.selectbank.SelectBankActivity_MembersInjector;
import anda.travel.passenger.module.wallet.selectbank.SelectBankContract;
import anda.travel.passenger.module.wallet.selectbank.SelectBankPresenter;
import anda.travel.passenger.module.wallet.selectbank.SelectBankPresenter_Factory;
import anda.travel.passenger.module.wallet.selectbank.SelectBankPresenter_MembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectBankComponent implements SelectBankComponent {
  /**
   * Every provider below is unscoped: each get() asks AppComponent or the module again, and the
   * presenter provider builds a new presenter each time.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<SelectBankPresenter> presenterMembersInjector;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<SelectBankContract.View> viewProvider;

  private Provider<SelectBankPresenter> presenterProvider;

  private MembersInjector<SelectBankActivity> activityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that both dependencies are set.
   */
  private DaggerSelectBankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory below receives the providers assigned above it, so moving an
   * assignment after its user would pass null, tripping the factory's assert or failing at the
   * first get().
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent into its own field when created, and each
    // get() calls AppComponent again and rejects a null result with a NullPointerException.
    this.accountRepositoryProvider = new Factory<AccountRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountRepository get() {
        return Preconditions.checkNotNull(
            appComponent.provideAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
            appComponent.providePreferenceHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must precede presenterProvider, which takes this injector to finish each new presenter.
    this.presenterMembersInjector = SelectBankPresenter_MembersInjector.create(preferenceHelperProvider);

    this.passengerRepositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.providePassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Yields the activity that was passed to the SelectBankModule, so the presenter talks to that
    // screen.
    this.viewProvider = SelectBankModule_ProvideViewFactory.create(builder.selectBankModule);

    // Combines the members injector, repository provider and view provider assigned above.
    this.presenterProvider = SelectBankPresenter_Factory.create(
            presenterMembersInjector, passengerRepositoryProvider, viewProvider);

    // Built last because it takes presenterProvider along with the two app-level providers.
    this.activityMembersInjector =
        SelectBankActivity_MembersInjector.create(
            accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void inject(SelectBankActivity activity) {
    // Every field of the activity is filled here, including a freshly built presenter.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectBankModule selectBankModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; a missing one fails here with its class name rather than
     * later inside a provider.
     */
    public SelectBankComponent build() {
      if (selectBankModule == null) {
        throw new IllegalStateException(SelectBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectBankComponent(this);
    }

    public Builder selectBankModule(SelectBankModule selectBankModule) {
      // Null is rejected at once, so a set field is never null.
      this.selectBankModule = Preconditions.checkNotNull(selectBankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
