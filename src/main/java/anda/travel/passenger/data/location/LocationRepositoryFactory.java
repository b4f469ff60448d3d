/*
 * Dagger factory for LocationRepository that builds it with the constructor and then runs the
 * members injector on it, so the injected preferenceHelper field is set before anyone receives the
 * repository. A new repository comes from each get.
 */
package anda.travel.passenger.data.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final MembersInjector<LocationRepository> locationRepositoryMembersInjector;
  private final Provider<Context> contextProvider;

  public LocationRepositoryFactory(
      MembersInjector<LocationRepository> locationRepositoryMembersInjector,
      Provider<Context> contextProvider) {
    assert locationRepositoryMembersInjector != null;
    this.locationRepositoryMembersInjector = locationRepositoryMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    // The field is filled only after the constructor returns, so the constructor itself must not
    // use preferenceHelper.
    return MembersInjectors.injectMembers(
        locationRepositoryMembersInjector, new LocationRepository(contextProvider.get()));
  }

  public static Factory<LocationRepository> create(
      MembersInjector<LocationRepository> locationRepositoryMembersInjector,
      Provider<Context> contextProvider) {
    // Same as the constructor, for generated components that build factories through static
    // methods.
    return new LocationRepositoryFactory(locationRepositoryMembersInjector, contextProvider);
  }
}
