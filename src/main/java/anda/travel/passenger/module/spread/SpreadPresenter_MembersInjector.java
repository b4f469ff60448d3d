package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadPresenter_MembersInjector
    implements MembersInjector<SpreadPresenter> {
  private final Provider<PreferenceHelper> scheduler;

  public SpreadPresenter_MembersInjector(Provider<PreferenceHelper> scheduler) {
    assert scheduler != null;
    this.scheduler = scheduler;
  }

  public static MembersInjector<SpreadPresenter> create(
      Provider<PreferenceHelper> scheduler) {
    return new SpreadPresenter_MembersInjector(scheduler);
  }

  @Override
  public void injectMembers(SpreadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class PreferenceHelper and the scheduler field each call scheduler.get(). The
    // component's provider fetches from AppComponent on each call, so the two are the same object
    // only if AppComponent returns one instance.
    BaseMembersInjector.injectPreferenceHelper(instance, scheduler);
    instance.scheduler = scheduler.get();
  }

  public static void injectScheduler(
      SpreadPresenter instance, Provider<PreferenceHelper> scheduler) {
    instance.scheduler = scheduler.get();
  }
}
