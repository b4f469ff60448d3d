/*
 * Builds a new ChildOfflinePresenter on every get, with no caching. The constructor receives the
 * view and PassengerRepository from their providers, and then the members injector fills the
 * presenter's injected fields.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChildOfflinePresenter_Factory implements Factory<ChildOfflinePresenter> {
  private final MembersInjector<ChildOfflinePresenter> membersInjector;

  private final Provider<ChildOfflineContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public ChildOfflinePresenter_Factory(
      MembersInjector<ChildOfflinePresenter> membersInjector,
      Provider<ChildOfflineContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildOfflinePresenter get() {
    return createPresenter();
  }

  /**
   * Construction happens before member injection, so fields the members injector sets are not yet
   * available inside the constructor. MembersInjectors.injectMembers returns the same instance
   * after injecting it.
   */
  public ChildOfflinePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChildOfflinePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ChildOfflinePresenter> create(
      MembersInjector<ChildOfflinePresenter> membersInjector,
      Provider<ChildOfflineContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new ChildOfflinePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
