/*
 * Fills the presenter's inherited PreferenceHelper after construction. injectMembers rejects a
 * null presenter, then delegates to BasePresenterMembersInjector with the provider captured at
 * construction.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects only the PreferenceHelper into the presenter.
 */
public final class SpreadGiftBountyPresenter_MembersInjector implements MembersInjector<SpreadGiftBountyPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SpreadGiftBountyPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    // This assert only runs when Java assertions are enabled.
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SpreadGiftBountyPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SpreadGiftBountyPresenter_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SpreadGiftBountyPresenter instance) {
    // Checking here gives a clear message for a null presenter before the static helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter declares no PreferenceHelper field itself, so the assignment goes through
    // BasePresenterMembersInjector.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
