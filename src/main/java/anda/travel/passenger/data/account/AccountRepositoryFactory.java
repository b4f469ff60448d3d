/*
 * Produces a fully wired AccountRepository: the constructor receives PassengerApi from its
 * provider, then the members injector fills the PreferenceHelper field before the object is handed
 * out.
 */
package anda.travel.passenger.data.account;

import anda.travel.passenger.api.PassengerApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final MembersInjector<AccountRepository> accountRepositoryMembersInjector;
  private final Provider<PassengerApi> userApiProvider;

  public AccountRepositoryFactory(
      MembersInjector<AccountRepository> accountRepositoryMembersInjector,
      Provider<PassengerApi> userApiProvider) {
    assert accountRepositoryMembersInjector != null;
    this.accountRepositoryMembersInjector = accountRepositoryMembersInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public AccountRepository get() {
    // Injection needs an existing instance, so it comes after construction; returning before it
    // would leave preferenceHelper null.
    return MembersInjectors.injectMembers(
        accountRepositoryMembersInjector, new AccountRepository(userApiProvider.get()));
  }

  public static Factory<AccountRepository> create(
      MembersInjector<AccountRepository> accountRepositoryMembersInjector,
      Provider<PassengerApi> userApiProvider) {
    return new AccountRepositoryFactory(accountRepositoryMembersInjector, userApiProvider);
  }
}
