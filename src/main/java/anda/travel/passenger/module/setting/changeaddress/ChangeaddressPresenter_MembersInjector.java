/*
 * Fills in the PreferenceHelper that ChangeaddressPresenter inherits from its base presenter,
 * fetching it from the given provider each time injectMembers runs. create and the constructor
 * only store the provider; nothing is fetched until injection.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper declared on the base presenter.
 */
public final class ChangeaddressPresenter_MembersInjector
    implements MembersInjector<ChangeaddressPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ChangeaddressPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ChangeaddressPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ChangeaddressPresenter_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ChangeaddressPresenter instance) {
    // A null instance fails here with a NullPointerException rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
