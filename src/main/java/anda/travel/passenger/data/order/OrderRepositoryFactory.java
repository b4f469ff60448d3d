/*
 * Dagger Factory for OrderRepository: each get() asks the provider for an OrderSource and builds a
 * new repository around it.
 */
package anda.travel.passenger.data.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<OrderSource> orderSourceProvider;

  public OrderRepositoryFactory(Provider<OrderSource> orderSourceProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert orderSourceProvider != null;
    this.orderSourceProvider = orderSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(orderSourceProvider.get());
  }

  public static Factory<OrderRepository> create(Provider<OrderSource> orderSourceProvider) {
    return new OrderRepositoryFactory(orderSourceProvider);
  }
}
