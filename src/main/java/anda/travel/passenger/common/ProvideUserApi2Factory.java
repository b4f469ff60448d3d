package anda.travel.passenger.common;

import anda.travel.passenger.api.UserApi2;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserApi2 through AppModule.provideUserApi2. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvideUserApi2Factory implements Factory<UserApi2> {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ProvideUserApi2Factory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UserApi2 get() {
    return Preconditions.checkNotNull(
        module.provideUserApi2(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi2> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvideUserApi2Factory(module, preferenceHelperProvider);
  }
}
