package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.utils.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SpreadGiftBountyFragment_MembersInjector implements MembersInjector<SpreadGiftBountyFragment> {
  private final Provider<PreferenceHelper> userInfoProvider;

  private final Provider<SpreadGiftBountyPresenter> presenterProvider;

  public SpreadGiftBountyFragment_MembersInjector(
      Provider<PreferenceHelper> userInfoProvider,
      Provider<SpreadGiftBountyPresenter> presenterProvider) {
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpreadGiftBountyFragment> create(
      Provider<PreferenceHelper> userInfoProvider,
      Provider<SpreadGiftBountyPresenter> presenterProvider) {
    return new SpreadGiftBountyFragment_MembersInjector(userInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SpreadGiftBountyFragment instance) {
    // A null target throws a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfo = userInfoProvider.get();
    // Each injection gets a new presenter from presenterProvider, and that presenter is bound to
    // the view held by the module.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Every call asks the provider again, so repeated calls may assign different instances.
   */
  public static void injectUserInfo(
      SpreadGiftBountyFragment instance, Provider<PreferenceHelper> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }

  public static void injectPresenter(
      SpreadGiftBountyFragment instance, Provider<SpreadGiftBountyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
