/*
 * Builds a new PassengerRepository on every get from three providers (local source, remote source
 * and preferences), asked in that order and passed in that order to its constructor.
 */
package anda.travel.passenger.data.account;

import anda.travel.passenger.data.factory.PassengerRemoteSource;
import anda.travel.passenger.data.local.PassengerLocalSource;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepository> {
  private final Provider<PassengerLocalSource> localSourceProvider;
  private final Provider<PassengerRemoteSource> remoteSourceProvider;
  private final Provider<PreferenceHelper> prefsProvider;

  public PassengerRepositoryFactory(Provider<PassengerLocalSource> localSourceProvider,
      Provider<PassengerRemoteSource> remoteSourceProvider,
      Provider<PreferenceHelper> prefsProvider) {
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PassengerRepository get() {
    // Each provider is asked once per call; if one throws, the providers after it are not asked
    // and nothing is built.
    return new PassengerRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), prefsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Factory<PassengerRepository> create(
      Provider<PassengerLocalSource> localSourceProvider,
      Provider<PassengerRemoteSource> remoteSourceProvider,
      Provider<PreferenceHelper> prefsProvider) {
    return new PassengerRepositoryFactory(localSourceProvider, remoteSourceProvider, prefsProvider);
  }
}
