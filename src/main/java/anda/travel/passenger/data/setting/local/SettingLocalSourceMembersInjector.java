/*
 * Field injector for SettingLocalSource. It fills the package-private preferenceHelper field,
 * which it can reach because it shares the package, from its provider on every injectMembers call.
 */
package anda.travel.passenger.data.setting.local;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingLocalSourceMembersInjector implements MembersInjector<SettingLocalSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SettingLocalSourceMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SettingLocalSource> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SettingLocalSourceMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SettingLocalSource instance) {
    // A null instance fails fast with a message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same instance again replaces the field with whatever the provider returns at
    // that time.
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
