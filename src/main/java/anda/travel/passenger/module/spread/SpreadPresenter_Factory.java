/*
 * Builds a SpreadPresenter on each get by passing fresh values from the view and repository
 * providers to the constructor and then running the members injector on the new object. create
 * only stores the three providers; nothing is built until get runs. In DaggerSpreadComponent, this
 * factory backs the provider that SpreadFragment's injector uses.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpreadPresenter_Factory
    implements Factory<SpreadPresenter> {
  private final MembersInjector<SpreadPresenter> presenterInjector;

  private final Provider<SpreadContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public SpreadPresenter_Factory(
      MembersInjector<SpreadPresenter> presenterInjector,
      Provider<SpreadContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider would fail
    // later, in get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpreadPresenter get() {
    // The presenter is constructed first and then member-injected, so preferences and the base
    // fields are set before it is returned, but not during construction.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new SpreadPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SpreadPresenter> create(
      MembersInjector<SpreadPresenter> presenterInjector,
      Provider<SpreadContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new SpreadPresenter_Factory(
        presenterInjector, viewProvider, repositoryProvider);
  }
}
