/*
 * Dagger Factory for UserLocationParams: every get() builds a new instance from the
 * PreferenceHelper that its provider returns at that moment.
 */
package anda.travel.passenger.data.params;

import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationParams_Factory implements Factory<UserLocationParams> {
  private final Provider<PreferenceHelper> prefsProvider;

  public UserLocationParams_Factory(Provider<PreferenceHelper> prefsProvider) {
    // assert runs only with assertions enabled; without them, a null provider fails in get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserLocationParams get() {
    return new UserLocationParams(prefsProvider.get());
  }

  public static Factory<UserLocationParams> create(Provider<PreferenceHelper> prefsProvider) {
    return new UserLocationParams_Factory(prefsProvider);
  }
}
