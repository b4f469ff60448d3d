/*
 * Hands the provider to BasePresenterMembersInjector, which sets the inherited field on a
 * presenter that was built elsewhere.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper that the presenter inherits from BasePresenter.
 */
public final class ChildOfflinePresenter_MembersInjector implements MembersInjector<ChildOfflinePresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ChildOfflinePresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored as is.
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Each call to create returns a new injector around the same provider.
   */
  public static MembersInjector<ChildOfflinePresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ChildOfflinePresenter_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ChildOfflinePresenter instance) {
    // A null presenter throws at once, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance must already be constructed; only the inherited field is set here, and the
    // constructor arguments are left alone.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
