/*
 * Dagger Factory for SettingRepository that pairs the local and remote source providers. Each
 * get() builds a new repository from the instances they return, local first, as the constructor
 * expects.
 */
package anda.travel.passenger.data.setting;

import anda.travel.passenger.data.setting.local.SettingLocalSource;
import anda.travel.passenger.data.setting.remote.SettingRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<SettingLocalSource> localSourceProvider;
  private final Provider<SettingRemoteSource> remoteSourceProvider;

  public SettingRepositoryFactory(Provider<SettingLocalSource> localSourceProvider,
      Provider<SettingRemoteSource> remoteSourceProvider) {
    // Both asserts hold only with assertions enabled; otherwise a null provider is found when
    // get() calls it.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public SettingRepository get() {
    return new SettingRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<SettingRepository> create(Provider<SettingLocalSource> localSourceProvider,
      Provider<SettingRemoteSource> remoteSourceProvider) {
    return new SettingRepositoryFactory(localSourceProvider, remoteSourceProvider);
  }
}
