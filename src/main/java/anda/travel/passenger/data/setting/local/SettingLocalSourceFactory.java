/*
 * Dagger Factory for SettingLocalSource that runs the no-argument constructor and then hands the
 * instance to the members injector, which sets preferenceHelper. That field is therefore still
 * null while the constructor runs.
 */
package anda.travel.passenger.data.setting.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingLocalSourceFactory implements Factory<SettingLocalSource> {
  private final MembersInjector<SettingLocalSource> settingLocalSourceMembersInjector;

  public SettingLocalSourceFactory(
      MembersInjector<SettingLocalSource> settingLocalSourceMembersInjector) {
    assert settingLocalSourceMembersInjector != null;
    this.settingLocalSourceMembersInjector = settingLocalSourceMembersInjector;
  }

  @Override
  public SettingLocalSource get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so get() hands
    // out a fully injected object.
    return MembersInjectors.injectMembers(
        settingLocalSourceMembersInjector, new SettingLocalSource());
  }

  public static Factory<SettingLocalSource> create(
      MembersInjector<SettingLocalSource> settingLocalSourceMembersInjector) {
    return new SettingLocalSourceFactory(settingLocalSourceMembersInjector);
  }
}
