/*
 * Dagger Factory for OrderStateRepository. Each get() pulls a Context, an AddressRepository and a
 * HomeOrderRepository from their providers and builds a new repository from them. Two calls
 * therefore give two repositories, each with its own state and order uuid.
 */
package anda.travel.passenger.data.orderstate;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStateRepositoryFactory implements Factory<OrderStateRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;

  public OrderStateRepositoryFactory(Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
    // The asserts check the providers only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert homeOrderRepositoryProvider != null;
    this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
  }

  @Override
  public OrderStateRepository get() {
    // Arguments follow the constructor's order: context, address repository, home order
    // repository.
    return new OrderStateRepository(
        contextProvider.get(),
        addressRepositoryProvider.get(),
        homeOrderRepositoryProvider.get());
  }

  public static Factory<OrderStateRepository> create(Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
    return new OrderStateRepositoryFactory(
        contextProvider, addressRepositoryProvider, homeOrderRepositoryProvider);
  }
}
