/*
 * Produces PassengerApi on demand from AppModule.providePassengerApi, feeding it the
 * PreferenceHelper the provider returns at the time of each get; nothing is kept between calls.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.PassengerApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PassengerApi through AppModule.providePassengerApi. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvidePassengerApiFactory implements Factory<PassengerApi> {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * The provider is kept rather than its value, so if the provider later returns a different
   * PreferenceHelper, that one reaches the module.
   */
  public ProvidePassengerApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PassengerApi get() {
    // Non-null is enforced here, so callers of get never see null.
    return Preconditions.checkNotNull(
        module.providePassengerApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvidePassengerApiFactory(module, preferenceHelperProvider);
  }
}
