package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper that the presenter inherits from BasePresenter.
 */
public final class PresenterMembersInjector implements MembersInjector<ChildOfflinePresenterImpl> {
  private final Provider<PreferenceHelper> errorHandlerProvider;

  public PresenterMembersInjector(Provider<PreferenceHelper> errorHandlerProvider) {
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ChildOfflinePresenterImpl> create(
      Provider<PreferenceHelper> errorHandlerProvider) {
    return new PresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ChildOfflinePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance must already be constructed; only the inherited field is set here, and the
    // constructor arguments are left alone.
    BaseMembersInjector.injectPreferenceHelper(instance, errorHandlerProvider);
  }
}
