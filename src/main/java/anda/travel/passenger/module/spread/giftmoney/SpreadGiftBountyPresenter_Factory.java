/*
 * Builds a new SpreadGiftBountyPresenter on each get. It pulls the view and repository from their
 * providers, calls the @Inject constructor, then runs the members injector on the result so that
 * base-class fields are filled too.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.data.account.PassengerRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpreadGiftBountyPresenter_Factory implements Factory<SpreadGiftBountyPresenter> {
  private final MembersInjector<SpreadGiftBountyPresenter> membersInjector;

  private final Provider<SpreadGiftBountyContract.View> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  public SpreadGiftBountyPresenter_Factory(
      MembersInjector<SpreadGiftBountyPresenter> membersInjector,
      Provider<SpreadGiftBountyContract.View> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    // Android normally runs with assertions disabled, so these null checks may not execute at all.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SpreadGiftBountyPresenter get() {
    // Constructor arguments are supplied first and member injection follows, so fields set by the
    // injector are not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new SpreadGiftBountyPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SpreadGiftBountyPresenter> create(
      MembersInjector<SpreadGiftBountyPresenter> membersInjector,
      Provider<SpreadGiftBountyContract.View> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    return new SpreadGiftBountyPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
