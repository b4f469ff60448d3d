/*
 * Sets the fragment's two @Inject fields, preferenceHelper and presenter, from the providers it
 * was built with. injectMembers pulls one value from each provider on every call, while each
 * static helper sets a single field from the provider it is given.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.utils.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SpreadGiftBountyFragment_MembersInjector implements MembersInjector<SpreadGiftBountyFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SpreadGiftBountyPresenter> presenterProvider;

  public SpreadGiftBountyFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SpreadGiftBountyPresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpreadGiftBountyFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<SpreadGiftBountyPresenter> presenterProvider) {
    return new SpreadGiftBountyFragment_MembersInjector(preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SpreadGiftBountyFragment instance) {
    // A null fragment fails at once with a descriptive NullPointerException rather than one thrown
    // from the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static helpers write the field directly and skip the null-instance check that
   * injectMembers performs.
   */
  public static void injectPreferenceHelper(
      SpreadGiftBountyFragment instance, Provider<PreferenceHelper> preferenceHelperProvider) {
    instance.preferenceHelper = preferenceHelperProvider.get();
  }

  public static void injectPresenter(
      SpreadGiftBountyFragment instance, Provider<SpreadGiftBountyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
