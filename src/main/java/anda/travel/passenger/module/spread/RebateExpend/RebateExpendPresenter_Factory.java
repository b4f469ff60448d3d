/*
 * Builds a RebateExpendPresenter on each get. It pulls the view and the repository from their
 * providers for the constructor, then runs the members injector on the new instance.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RebateExpendPresenter_Factory
    implements Factory<RebateExpendPresenter> {
  private final MembersInjector<RebateExpendPresenter>
      membersInjector;

  private final Provider<RebateExpendContract.View> viewProvider;

  private final Provider<PassengerRepository> dataProvider;

  public RebateExpendPresenter_Factory(
      MembersInjector<RebateExpendPresenter> membersInjector,
      Provider<RebateExpendContract.View> viewProvider,
      Provider<PassengerRepository> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public RebateExpendPresenter get() {
    // Constructor injection happens before member injection, so fields the members injector sets,
    // such as the preference helper, are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RebateExpendPresenter(viewProvider.get(), dataProvider.get()));
  }

  public static Factory<RebateExpendPresenter> create(
      MembersInjector<RebateExpendPresenter> membersInjector,
      Provider<RebateExpendContract.View> viewProvider,
      Provider<PassengerRepository> dataProvider) {
    return new RebateExpendPresenter_Factory(membersInjector, viewProvider, dataProvider);
  }
}
