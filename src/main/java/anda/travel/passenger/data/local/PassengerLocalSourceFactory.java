/*
 * Dagger factory that makes a new PassengerLocalSource on each get, from the PreferenceHelper its
 * storageProvider gives at that moment.
 */
package anda.travel.passenger.data.local;

import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerLocalSourceFactory implements Factory<PassengerLocalSource> {
  private final Provider<PreferenceHelper> storageProvider;

  public PassengerLocalSourceFactory(Provider<PreferenceHelper> storageProvider) {
    // Checked only when assertions are on; a null provider otherwise fails in get.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public PassengerLocalSource get() {
    return new PassengerLocalSource(storageProvider.get());
  }

  public static Factory<PassengerLocalSource> create(Provider<PreferenceHelper> storageProvider) {
    return new PassengerLocalSourceFactory(storageProvider);
  }
}
