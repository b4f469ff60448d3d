/*
 * Dagger factory that makes a HomeOrderRepository on every get, pulling one instance from each of
 * its three providers. It does not keep or share the result.
 */
package anda.travel.passenger.data.homeorder;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.homeorder.local.HomeOrderLocalSource;
import anda.travel.passenger.data.homeorder.remote.HomeOrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOrderRepositoryFactory implements Factory<HomeOrderRepository> {
  private final Provider<HomeOrderLocalSource> localSourceProvider;
  private final Provider<HomeOrderRemoteSource> remoteSourceProvider;
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public HomeOrderRepositoryFactory(Provider<HomeOrderLocalSource> localSourceProvider,
      Provider<HomeOrderRemoteSource> remoteSourceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // Each check runs only when assertions are on; a null provider otherwise shows up as a failure
    // in get.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public HomeOrderRepository get() {
    // A new repository on each call, with the arguments in the constructor's order: local source,
    // remote source, passenger repository.
    return new HomeOrderRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        passengerRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so generated components can build the factory
   * through a static method.
   */
  public static Factory<HomeOrderRepository> create(
      Provider<HomeOrderLocalSource> localSourceProvider,
      Provider<HomeOrderRemoteSource> remoteSourceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new HomeOrderRepositoryFactory(
        localSourceProvider, remoteSourceProvider, passengerRepositoryProvider);
  }
}
