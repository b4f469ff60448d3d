/*
 * Wires the withdrawal screen's objects: providers for the repositories and the preference helper
 * that call into the AppComponent, a view provider backed by WithdrawalModule, a presenter
 * factory, and the activity's members injector. A Builder requires both the module and the
 * AppComponent, and initialize assigns every provider once, in the constructor. inject(activity)
 * is the only entry point; it hands the activity to the members injector, which draws an
 * AccountRepository, a PreferenceHelper and a presenter from these providers.
 */
package anda.travel.passenger.module.wallet.withdrawal.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalActivity;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalContract;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalPresenter;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalPresenterFactory;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalPresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawalComponent implements WithdrawalComponent {
  /**
   * Each AppComponent-backed provider calls the AppComponent again on every get(); no value is
   * cached here.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<WithdrawalPresenter> presenterInjector;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<WithdrawalContract.WithdrawalView> viewProvider;

  private Provider<WithdrawalPresenter> presenterProvider;

  private MembersInjector<WithdrawalActivity> activityInjector;

  private DaggerWithdrawalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create() captures the current field value. A provider must be
   * assigned before any factory that takes it; moving presenterProvider above
   * passengerRepositoryProvider would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.accountRepositoryProvider =
        new Factory<AccountRepository>() {
          // Takes the builder's AppComponent when the anonymous factory is created and keeps it
          // for every later get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountRepository get() {
            return accountRepository();
          }

          public AccountRepository accountRepository() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing the null on.
            return Preconditions.checkNotNull(
                appComponent.provideAccountRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferenceHelperProvider =
        new Factory<PreferenceHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return preferenceHelper();
          }

          public PreferenceHelper preferenceHelper() {
            return Preconditions.checkNotNull(
                appComponent.providePreferenceHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs preferenceHelperProvider, which is assigned just above.
    this.presenterInjector =
        WithdrawalPresenterMembersInjector.create(preferenceHelperProvider);
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return passengerRepository();
          }

          public PassengerRepository passengerRepository() {
            return Preconditions.checkNotNull(
                appComponent.providePassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each get() asks the module for its view again.
    this.viewProvider = WithdrawalViewFactory.create(builder.module);
    // Not wrapped in any scoping provider, so each get() builds a new presenter.
    this.presenterProvider =
        WithdrawalPresenterFactory.create(
            presenterInjector, passengerRepositoryProvider, viewProvider);
    // Takes all three providers assigned above, so it must stay the last assignment.
    this.activityInjector =
        WithdrawalActivity_MembersInjector.create(
            accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void inject(WithdrawalActivity withdrawalActivity) {
    // Fills the activity's injected fields from the providers built in initialize.
    activityInjector.injectMembers(withdrawalActivity);
  }

  /**
   * Collects the two required inputs; a component can only be made through build().
   */
  public static final class Builder {
    private WithdrawalModule module;

    private AppComponent appComponent;

    private Builder() {}

    public WithdrawalComponent build() {
      // If either input was never set, build throws an IllegalStateException naming the missing
      // class.
      if (module == null) {
        throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalComponent(this);
    }

    public Builder withModule(WithdrawalModule module) {
      // A null argument is rejected here, at the moment it is passed in.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
