/*
 * Dagger factory that makes a HomeOrderRemoteSource on every get, taking one instance from each of
 * six providers and passing them in the constructor's order. It keeps nothing between calls.
 */
package anda.travel.passenger.data.homeorder.remote;

import anda.travel.passenger.api.CouponApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOrderRemoteSourceFactory implements Factory<HomeOrderRemoteSource> {
  /**
   * One provider for each constructor parameter, in the same order; userApiProvider supplies the
   * PassengerApi.
   */
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<PassengerApi> userApiProvider;
  private final Provider<CouponApi> couponApiProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<UserLocationParams> locationParamsProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public HomeOrderRemoteSourceFactory(Provider<OrderApi> orderApiProvider,
      Provider<PassengerApi> userApiProvider,
      Provider<CouponApi> couponApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    // These checks run only when assertions are on; a null provider otherwise fails in get.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert couponApiProvider != null;
    this.couponApiProvider = couponApiProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public HomeOrderRemoteSource get() {
    // A new source on every call; the providers are read again each time, so each call gets
    // whatever instances they give then.
    return new HomeOrderRemoteSource(
        orderApiProvider.get(),
        userApiProvider.get(),
        couponApiProvider.get(),
        appConfigProvider.get(),
        locationParamsProvider.get(),
        preferenceHelperProvider.get());
  }

  /**
   * Same as the constructor, for generated components that build factories through static methods.
   */
  public static Factory<HomeOrderRemoteSource> create(Provider<OrderApi> orderApiProvider,
      Provider<PassengerApi> userApiProvider,
      Provider<CouponApi> couponApiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<UserLocationParams> locationParamsProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new HomeOrderRemoteSourceFactory(
        orderApiProvider,
        userApiProvider,
        couponApiProvider,
        appConfigProvider,
        locationParamsProvider,
        preferenceHelperProvider);
  }
}
