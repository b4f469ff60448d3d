/*
 * Dagger members injector for UserInfoActivity. The constructor stores three providers.
 * injectMembers fills the activity's account repository, then the preference helper inherited from
 * the base activity through BaseActivityMembersInjector, then its user repository. The static
 * helper sets only the user repository, for code that injects just that field.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivityMembersInjector
    implements MembersInjector<UserInfoActivity>{
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Supplies the PassengerRepository that is written to the activity's userRepository field.
   */
  private final Provider<PassengerRepository> userRepositoryProvider;

  public UserInfoActivityMembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    return new UserInfoActivityMembersInjector(
        accountRepositoryProvider, preferenceHelperProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider once, so whether the activity receives a shared
    // or a fresh repository depends on how each provider is scoped.
    instance.accountRepository = accountRepositoryProvider.get();
    // The inherited preference helper is set through the base injector, because that field belongs
    // to the base activity class.
    BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only userRepository and has no null check, so a null instance fails with a
   * NullPointerException from the field write.
   */
  public static void injectUserRepository(
      UserInfoActivity instance, Provider<PassengerRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
