/*
 * Fills AccountRepository's PreferenceHelper field from its provider; this is the second step
 * after the constructor when the repository is built.
 */
package anda.travel.passenger.data.account;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRepositoryMembersInjector implements MembersInjector<AccountRepository> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AccountRepositoryMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AccountRepository> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AccountRepositoryMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AccountRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any value already there with whatever the provider returns now.
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
