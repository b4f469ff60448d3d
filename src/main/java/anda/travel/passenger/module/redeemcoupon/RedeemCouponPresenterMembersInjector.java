/*
 * Dagger members injector for RedeemCouponPresenter. It keeps one provider for the preference
 * helper and, on each injection, passes that provider with the presenter to
 * BasePresenterMembersInjector, which sets the field declared on the base presenter.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the shared preference helper into a RedeemCouponPresenter through BasePresenterMembersInjector.
 */
public final class RedeemCouponPresenterMembersInjector
    implements MembersInjector<RedeemCouponPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RedeemCouponPresenterMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<RedeemCouponPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RedeemCouponPresenterMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(RedeemCouponPresenter instance) {
    // Rejects a null target before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a value, so the base injector decides when to call
    // get.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
