/*
 * Dagger Factory for OrderSource: each get() asks both providers for their current instance and
 * passes them to the constructor, api first and location parameters second.
 */
package anda.travel.passenger.data.order;

import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.data.params.UserLocationParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSourceFactory implements Factory<OrderSource> {
  private final Provider<CouponPayApi> orderApiProvider;
  private final Provider<UserLocationParams> locationParamsProvider;

  public OrderSourceFactory(Provider<CouponPayApi> orderApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // Each assert guards its own provider and runs only when assertions are enabled, so in normal
    // builds a null provider is caught only when get() dereferences it.
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public OrderSource get() {
    return new OrderSource(orderApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<OrderSource> create(Provider<CouponPayApi> orderApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new OrderSourceFactory(orderApiProvider, locationParamsProvider);
  }
}
