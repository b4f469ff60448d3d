/*
 * Gives a newly constructed SpreadGiftPresenter its PreferenceHelper by delegating to
 * BasePresenterMembersInjector with the helper provider. It runs inside
 * SpreadGiftPresenter_Factory.get, immediately after the constructor.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadGiftPresenter_MembersInjector
    implements MembersInjector<SpreadGiftPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SpreadGiftPresenter_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public void injectMembers(SpreadGiftPresenter instance) {
    // A null presenter throws before the helper provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }

  public static MembersInjector<SpreadGiftPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SpreadGiftPresenter_MembersInjector(preferenceHelperProvider);
  }
}
