/*
 * Dagger members injector that fills MainActivity's injected fields from seven providers. create
 * only forwards to the constructor, which stores the providers without resolving them.
 * injectMembers rejects a null instance, assigns the account repository, then passes the
 * preferences provider itself to the base activity injector. After that it assigns the remaining
 * fields with one get() per field. The static inject methods each set a single field and can be
 * used on their own.
 */
package anda.travel.passenger.module.home;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * No dependency is fetched while these are stored; resolution happens only when injectMembers or a
 * static inject method calls get().
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<PreferenceHelper> preferencesProvider;
  private final Provider<OrderStateRepository> orderStateRepositoryProvider;
  private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;
  private final Provider<PassengerRepository> userRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<AppConfig> appConfigProvider;

  public MainActivityMembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<OrderStateRepository> orderStateRepositoryProvider,
      Provider<HomeOrderRepository> homeOrderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    // These asserts run only when the runtime has assertions enabled. Otherwise a null provider is
    // stored and fails later, at its first get().
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert orderStateRepositoryProvider != null;
    this.orderStateRepositoryProvider = orderStateRepositoryProvider;
    assert homeOrderRepositoryProvider != null;
    this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing else.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<OrderStateRepository> orderStateRepositoryProvider,
      Provider<HomeOrderRepository> homeOrderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new MainActivityMembersInjector(
        accountRepositoryProvider,
        preferencesProvider,
        orderStateRepositoryProvider,
        homeOrderRepositoryProvider,
        userRepositoryProvider,
        addressRepositoryProvider,
        appConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The explicit check throws before any provider is resolved, so a null instance leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivityMembersInjector receives the preferences provider before instance.preferences is assigned
    // below. preferencesProvider.get() is called on both lines.
    instance.accountRepository = accountRepositoryProvider.get();
    BaseActivityMembersInjector.injectPreferenceHelper(instance, preferencesProvider);
    // Each assignment calls get() separately; whether two calls return the same object depends on
    // how the provider is scoped.
    instance.orderStateRepository = orderStateRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.homeOrderRepository = homeOrderRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.addressRepository = addressRepositoryProvider.get();
    instance.appConfig = appConfigProvider.get();
  }

  /**
   * Each static injector calls get() on every use, so calling one again may assign a different
   * object unless its provider is scoped.
   */
  public static void injectOrderStateRepository(
      MainActivity instance, Provider<OrderStateRepository> orderStateRepositoryProvider) {
    instance.orderStateRepository = orderStateRepositoryProvider.get();
  }

  /**
   * Sets only this class's preferences field; the base activity's preference field is filled
   * through BaseActivityMembersInjector instead.
   */
  public static void injectPreferences(
      MainActivity instance, Provider<PreferenceHelper> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectHomeOrderRepository(
      MainActivity instance, Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
    instance.homeOrderRepository = homeOrderRepositoryProvider.get();
  }

  public static void injectUserRepository(
      MainActivity instance, Provider<PassengerRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAddressRepository(
      MainActivity instance, Provider<AddressRepository> addressRepositoryProvider) {
    instance.addressRepository = addressRepositoryProvider.get();
  }

  /**
   * appConfig is assigned last in injectMembers; this method sets it alone, leaving every other
   * field unchanged.
   */
  public static void injectAppConfig(
      MainActivity instance, Provider<AppConfig> appConfigProvider) {
    instance.appConfig = appConfigProvider.get();
  }
}
