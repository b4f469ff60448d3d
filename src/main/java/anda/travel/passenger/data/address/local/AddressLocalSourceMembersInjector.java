/*
 * Fills the injectable field of an existing AddressLocalSource from a PreferenceHelper provider.
 * The factory calls it after construction, so this write replaces the value the constructor set.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLocalSourceMembersInjector implements MembersInjector<AddressLocalSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddressLocalSourceMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AddressLocalSource> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddressLocalSourceMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {
    // A null target is rejected up front with a NullPointerException rather than failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same helper comes back depends on that
    // provider's scope.
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
