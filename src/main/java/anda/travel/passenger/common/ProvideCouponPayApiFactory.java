/*
 * Supplies CouponPayApi to the dependency graph: a PreferenceHelper is pulled from its provider
 * and handed to AppModule.provideCouponPayApi, and the result is checked for null. get and
 * createCouponPayApi give the same object, typed as Object by get and as CouponPayApi by
 * createCouponPayApi.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.CouponPayApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CouponPayApi from AppModule.provideCouponPayApi. It holds no cache: each get calls the module
 * again, so any reuse must come from the caller.
 */
public final class ProvideCouponPayApiFactory implements Factory {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

    /**
     * Only delegates, so callers that see the raw Factory reach the same module call as
     * createCouponPayApi.
     */
    @Override
    public Object get() {
        return createCouponPayApi();
    }

    public ProvideCouponPayApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
       // assert runs only when assertions are enabled. Otherwise null arguments pass.
       assert module != null;
    this.module = module;
       assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * The PreferenceHelper provider is asked once per call, before the module runs.
   */
  public CouponPayApi createCouponPayApi() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCouponPayApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponPayApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {  
    return new ProvideCouponPayApiFactory(module, preferenceHelperProvider);
  }
}
