/*
 * Creates AddressRepository from its local address source, remote address source and
 * LocationRepository, each taken from its provider on every get, so every call builds a new
 * repository around whatever those providers return.
 */
package anda.travel.passenger.data.address;

import anda.travel.passenger.data.address.local.AddressLocalSource;
import anda.travel.passenger.data.address.remote.AddressRemoteSource;
import anda.travel.passenger.data.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final Provider<AddressLocalSource> localSourceProvider;
  private final Provider<AddressRemoteSource> remoteSourceProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Holds providers, not instances; no source is created when the factory is built.
   */
  public AddressRepositoryFactory(Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AddressRepository get() {
    // Arguments follow the constructor's order (local source, remote source, location repository),
    // and Java evaluates them left to right, so the providers are asked in that order.
    return new AddressRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        locationRepositoryProvider.get());
  }

  public static Factory<AddressRepository> create(Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AddressRepositoryFactory(
        localSourceProvider, remoteSourceProvider, locationRepositoryProvider);
  }
}
