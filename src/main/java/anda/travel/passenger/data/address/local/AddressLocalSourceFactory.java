/*
 * Dagger factory that yields an AddressLocalSource whose PreferenceHelper is written twice: first
 * from preferenceHelperProvider in the constructor, then from whatever provider the members
 * injector holds. The field therefore ends up with the injector's value. The static create method
 * is the entry point that wires both dependencies.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new AddressLocalSource on every get and then injects its fields; nothing is cached.
 */
public final class AddressLocalSourceFactory implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddressLocalSourceFactory(
      MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    // These asserts run only when assertions are enabled; without them a null argument fails on
    // the first get instead.
    assert addressLocalSourceMembersInjector != null;
    this.addressLocalSourceMembersInjector = addressLocalSourceMembersInjector;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AddressLocalSource get() {
    // injectMembers returns the same object it filled, so the source handed back already carries
    // the injected field.
    return MembersInjectors.injectMembers(
        addressLocalSourceMembersInjector,
        new AddressLocalSource(preferenceHelperProvider.get()));
  }

  public static Factory<AddressLocalSource> create(
      MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddressLocalSourceFactory(
        addressLocalSourceMembersInjector, preferenceHelperProvider);
  }
}
