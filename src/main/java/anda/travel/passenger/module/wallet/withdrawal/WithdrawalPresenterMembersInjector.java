/*
 * Sets, on a WithdrawalPresenter that has already been constructed, the fields Dagger fills after
 * construction. It keeps a single provider and delegates to the base presenter's static injector,
 * so the inherited field is set the same way as in other presenters.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the inherited PreferenceHelper, through BasePresenterMembersInjector. Constructor arguments
 * are handled by the factory.
 */
public final class WithdrawalPresenterMembersInjector implements MembersInjector<WithdrawalPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public WithdrawalPresenterMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<WithdrawalPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
    return new WithdrawalPresenterMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(WithdrawalPresenter instance) {
    // A null instance is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed on, not a value taken from it here.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
