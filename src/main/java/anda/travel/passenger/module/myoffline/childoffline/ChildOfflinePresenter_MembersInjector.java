package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper that the presenter inherits from BasePresenter.
 */
public final class ChildOfflinePresenter_MembersInjector implements MembersInjector<ChildOfflinePresenter> {
  private final Provider<PreferenceHelper> errorHandlerProvider;

  public ChildOfflinePresenter_MembersInjector(Provider<PreferenceHelper> errorHandlerProvider) {
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ChildOfflinePresenter> create(
      Provider<PreferenceHelper> errorHandlerProvider) {
    return new ChildOfflinePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ChildOfflinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance must already be constructed; only the inherited field is set here, and the
    // constructor arguments are left alone.
    BaseMembersInjector.injectPreferenceHelper(instance, errorHandlerProvider);
  }
}
