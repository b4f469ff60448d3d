/*
 * Builds CouponApi from AppModule and the current PreferenceHelper, asking the preferences
 * provider afresh on every get. A null result from the module is refused with
 * NullPointerException.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.CouponApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CouponApi through AppModule.provideCouponApi. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvideCouponApiFactory implements Factory<CouponApi> {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ProvideCouponApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    // Asserts run only with assertions enabled; otherwise a null module or provider is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public CouponApi get() {
    // The provider is resolved before provideCouponApi runs, so a failing PreferenceHelper
    // provider stops the build before the module is called.
    return Preconditions.checkNotNull(
        module.provideCouponApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvideCouponApiFactory(module, preferenceHelperProvider);
  }
}
