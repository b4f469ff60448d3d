/*
 * Creates a new WithdrawalPresenter on every get(): it reads the repository and the view from
 * their providers, passes them to the constructor, then runs the members injector on the result.
 * Nothing is cached. The static create method is how DaggerWithdrawalComponent obtains the
 * factory.
 */
package anda.travel.passenger.module.wallet.withdrawal;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalPresenterFactory implements Factory<WithdrawalPresenter> {
  private final MembersInjector<WithdrawalPresenter> membersInjector;

  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<WithdrawalContract.WithdrawalView> viewProvider;

  @Override
  public WithdrawalPresenter get() {
    return createPresenter();
  }

  public WithdrawalPresenterFactory(
      MembersInjector<WithdrawalPresenter> membersInjector,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<WithdrawalContract.WithdrawalView> viewProvider) {
    // Java assertions run only when assertions are enabled, so with them off a null provider is
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public WithdrawalPresenter createPresenter() {
    // Constructor arguments come first, then field injection; injectMembers hands back the same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new WithdrawalPresenter(dataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawalPresenter> create(
      MembersInjector<WithdrawalPresenter> membersInjector,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<WithdrawalContract.WithdrawalView> viewProvider) {
    return new WithdrawalPresenterFactory(membersInjector, dataManagerProvider, viewProvider);
  }
}
