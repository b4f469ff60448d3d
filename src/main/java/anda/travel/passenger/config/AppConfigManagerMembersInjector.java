/*
 * Sets AppConfigManager's PreferenceHelper field from its provider; getInstance triggers it
 * through the app component.
 */
package anda.travel.passenger.config;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppConfigManagerMembersInjector implements MembersInjector<AppConfigManager> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AppConfigManagerMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AppConfigManager> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AppConfigManagerMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AppConfigManager instance) {
    // Rejects null before touching the provider, so nothing is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any helper already set; getInstance only asks for this while the field is still
    // null.
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
