/*
 * Fills the presenter's preference helper after construction. The presenter factory calls it on
 * each presenter it builds.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper on the presenter through BasePresenterMembersInjector. Each call reads a value
 * from the provider.
 */
public final class RebateExpendPresenter_MembersInjector
    implements MembersInjector<RebateExpendPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RebateExpendPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<RebateExpendPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RebateExpendPresenter_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(RebateExpendPresenter instance) {
    // A null presenter is rejected with NullPointerException before delegating, so
    // BasePresenterMembersInjector only ever receives a real instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
