/*
 * Creates SpreadGiftPresenter instances. get asks the view and repository providers for their
 * current values, calls the constructor, then runs the members injector on the new object before
 * returning it. The factory keeps no instance, so every get, including the one made during each
 * activity or fragment injection, yields a new presenter.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpreadGiftPresenter_Factory implements Factory<SpreadGiftPresenter> {
  private final MembersInjector<SpreadGiftPresenter> membersInjector;

  private final Provider<SpreadGiftContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public SpreadGiftPresenter_Factory(
      MembersInjector<SpreadGiftPresenter> membersInjector,
      Provider<SpreadGiftContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpreadGiftPresenter get() {
    // Construction comes first and field injection second, so the presenter's PreferenceHelper is
    // set only after its constructor has returned. The constructor therefore cannot rely on that
    // helper.
    return MembersInjectors.injectMembers(
        membersInjector, new SpreadGiftPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SpreadGiftPresenter> create(
      MembersInjector<SpreadGiftPresenter> membersInjector,
      Provider<SpreadGiftContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new SpreadGiftPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
