/*
 * Creates AppConfig from a PreferenceHelper and a SettingRepository, each taken from its provider
 * at the moment get runs, in constructor argument order.
 */
package anda.travel.passenger.config;

import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigFactory implements Factory<AppConfig> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Stores only the providers; they are not asked for anything until get.
   */
  public AppConfigFactory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert settingRepositoryProvider != null;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public AppConfig get() {
    // A new AppConfig on every get; PassengerComponent wraps this in DoubleCheck to keep one.
    return new AppConfig(preferenceHelperProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same providers in the same order.
   */
  public static Factory<AppConfig> create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new AppConfigFactory(preferenceHelperProvider, settingRepositoryProvider);
  }
}
