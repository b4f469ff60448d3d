/*
 * Builds a WalletRepository from four dependency providers, as a dagger Factory. The static create
 * method and the constructor only store the providers. Each call to get or newWalletRepository
 * asks each provider once and passes the four values to the WalletRepository constructor, in its
 * parameter order.
 */
package anda.travel.passenger.data.wallet;

import dagger.internal.Factory;

import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<WalletRepository> {
  private final Provider<PassengerApi> walletApiProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<UserLocationParams> locationParamsProvider;
  private final Provider<CouponPayApi> couponPayApiProvider;

  public WalletRepositoryFactory(Provider<PassengerApi> walletApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<CouponPayApi> couponPayApiProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails later in newWalletRepository.
    assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert couponPayApiProvider != null;
    this.couponPayApiProvider = couponPayApiProvider;
  }

  @Override
  public WalletRepository get() {
    // Each call builds a new WalletRepository, so any singleton scoping has to be applied outside
    // this factory.
    return newWalletRepository();
  }

  public static Factory<WalletRepository> create(Provider<PassengerApi> walletApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<CouponPayApi> couponPayApiProvider) {
    return new WalletRepositoryFactory(
        walletApiProvider,
        appConfigProvider,
        locationParamsProvider,
        couponPayApiProvider);
  }

  /**
   * Proxies {@link WalletRepository#WalletRepository(PassengerApi, AppConfig, UserLocationParams, CouponPayApi)}
   */
  public WalletRepository newWalletRepository() {
    // Providers are called in constructor parameter order, once for each repository built.
    return new WalletRepository(
        walletApiProvider.get(),
        appConfigProvider.get(),
        locationParamsProvider.get(),
        couponPayApiProvider.get());
  }
}
