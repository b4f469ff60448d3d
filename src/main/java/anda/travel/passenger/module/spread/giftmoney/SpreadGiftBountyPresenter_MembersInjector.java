package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects only userInfo into the presenter.
 */
public final class SpreadGiftBountyPresenter_MembersInjector implements MembersInjector<SpreadGiftBountyPresenter> {
  private final Provider<PreferenceHelper> userInfoProvider;

  public SpreadGiftBountyPresenter_MembersInjector(Provider<PreferenceHelper> userInfoProvider) {
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<SpreadGiftBountyPresenter> create(Provider<PreferenceHelper> userInfoProvider) {
    return new SpreadGiftBountyPresenter_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(SpreadGiftBountyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter declares no userInfo field itself, so the assignment goes through
    // BaseMembersInjector.
    BaseMembersInjector.injectPreferenceHelper(instance, userInfoProvider);
  }
}
