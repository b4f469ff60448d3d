/*
 * Sets ChildOfflineFragment's presenter field from a provider. The component calls injectMembers
 * on each inject, and each call obtains a presenter from the provider. With the component's
 * unscoped presenter factory, every injection therefore receives a newly built presenter.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildOfflineFragment_MembersInjector implements MembersInjector<ChildOfflineFragment> {
  private final Provider<ChildOfflinePresenter> presenterProvider;

  public ChildOfflineFragment_MembersInjector(Provider<ChildOfflinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChildOfflineFragment> create(Provider<ChildOfflinePresenter> presenterProvider) {
    return new ChildOfflineFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null instance throws NullPointerException before the provider is consulted.
   */
  @Override
  public void injectMembers(ChildOfflineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form used without an injector instance. It performs the same assignment but has no null
   * check on the instance.
   */
  public static void injectPresenter(
      ChildOfflineFragment instance, Provider<ChildOfflinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
