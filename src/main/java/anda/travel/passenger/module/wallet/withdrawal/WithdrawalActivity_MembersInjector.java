/*
 * Fills the injected fields of WithdrawalActivity from three providers, calling get() on each at
 * injection time. create is a static factory for the constructor, and injectPresenter sets only
 * the presenter field for callers that need just that. The null checks in the constructor use Java
 * assert, so they run only when assertions are enabled.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivity_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<WithdrawalPresenter> presenterProvider) {
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<WithdrawalPresenter> presenterProvider) {
    return new WithdrawalActivity_MembersInjector(
        accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order: accountRepository, then preferenceHelper via BaseActivityMembersInjector,
    // then presenter.
    instance.accountRepository = accountRepositoryProvider.get();
    // The preference helper is set through the base activity's injector rather than by direct
    // assignment here.
    BaseActivityMembersInjector.injectPreferenceHelper(instance,preferenceHelperProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this touches only the presenter field and leaves the base activity's
   * fields untouched.
   */
  public static void injectPresenter(
      WithdrawalActivity instance, Provider<WithdrawalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
