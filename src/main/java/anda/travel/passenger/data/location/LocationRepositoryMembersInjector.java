/*
 * Fills the field-injected preferenceHelper of a LocationRepository from its provider. It can set
 * the field directly because the field is package-private and this class is in the same package.
 */
package anda.travel.passenger.data.location;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationRepositoryMembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public LocationRepositoryMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    // Checked only when assertions are on; a null provider otherwise fails in injectMembers.
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<LocationRepository> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new LocationRepositoryMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    // A null instance is refused with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh instance from the provider each time it injects a repository.
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
