/*
 * Dagger members injector that fills SelectBankActivity's injected fields from three providers it
 * keeps, one for each field. DaggerSelectBankComponent builds it through create() and calls
 * injectMembers from inject(). Each injectMembers call asks every provider again, so whether
 * instances are shared depends only on the providers passed in.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: accountRepository, preferenceHelper, and presenter.
 */
public final class SelectBankActivity_MembersInjector implements MembersInjector<SelectBankActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<SelectBankPresenter> presenterProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, at injectMembers.
   */
  public SelectBankActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<SelectBankPresenter> presenterProvider) {
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectBankActivity> create(Provider<AccountRepository> accountRepositoryProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<SelectBankPresenter> presenterProvider) {
    return new SelectBankActivity_MembersInjector(accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectBankActivity instance) {
    // A null activity fails at once with a clear message instead of a bare error on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order: repository, then preference helper, then presenter.
    // Getting the presenter runs its factory, which builds a new presenter each time.
    instance.accountRepository = accountRepositoryProvider.get();
    // The preferenceHelper field is set through BaseActivityMembersInjector, not by direct assignment.
    BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves accountRepository and preferenceHelper untouched.
   */
  public static void injectPresenter(SelectBankActivity instance, Provider<SelectBankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
