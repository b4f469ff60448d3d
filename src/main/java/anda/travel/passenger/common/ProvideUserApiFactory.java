/*
 * Builds UserApi for the graph from AppModule.provideUserApi, given the PreferenceHelper its
 * provider returns at that moment; a null result is rejected.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.UserApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserApi through AppModule.provideUserApi. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvideUserApiFactory implements Factory<UserApi> {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Keeps references only; the first module call happens on get.
   */
  public ProvideUserApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UserApi get() {
    // Each call asks the provider and the module once and returns whatever UserApi the module
    // hands back, never null.
    return Preconditions.checkNotNull(
        module.provideUserApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvideUserApiFactory(module, preferenceHelperProvider);
  }
}
