package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PreferenceHelper declared on the base presenter. The provider is named scheduler but
 * supplies a PreferenceHelper.
 */
public final class ChangeaddressPresenter_MembersInjector
    implements MembersInjector<ChangeaddressPresenter> {
  private final Provider<PreferenceHelper> scheduler;

  public ChangeaddressPresenter_MembersInjector(Provider<PreferenceHelper> scheduler) {
    assert scheduler != null;
    this.scheduler = scheduler;
  }

  public static MembersInjector<ChangeaddressPresenter> create(
      Provider<PreferenceHelper> scheduler) {
    return new ChangeaddressPresenter_MembersInjector(scheduler);
  }

  @Override
  public void injectMembers(ChangeaddressPresenter instance) {
    // A null target is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMembersInjector.injectPreferenceHelper(instance, scheduler);
  }
}
