/*
 * Wires the rebate list screen's objects together. initialize builds providers for the preference
 * helper, the view and the passenger repository from the module and the AppComponent, then chains
 * them into a presenter provider that the fragment's members injector uses. inject sets a
 * presenter on the fragment. The Builder needs both the module and the AppComponent before build,
 * or build throws IllegalStateException.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRebateExpendComponent implements RebateExpendComponent {
  private MembersInjector<RebateExpendFragment> fragmentMembersInjector;
  private MembersInjector<RebateExpendPresenter> rebateExpendPresenterMembersInjector;
  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<RebateExpendContract.View> viewProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<RebateExpendPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after it has checked both dependencies, so initialize reads
   * them without null checks of its own.
   */
  private DaggerRebateExpendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This supplies the PreferenceHelper that
    // appComponent.providePreferenceHelper() returns. A null result fails at once with
    // NullPointerException.
    this.preferenceHelperProvider =
        new Factory<PreferenceHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return Preconditions.checkNotNull(
                appComponent.providePreferenceHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's members injector is built before the presenter provider because the factory
    // applies it to each new presenter right after construction.
    this.rebateExpendPresenterMembersInjector =
        RebateExpendPresenter_MembersInjector.create(preferenceHelperProvider);

    this.viewProvider =
        RebateExpendModule_ProvideViewFactory.create(builder.rebateExpendModule);

    // Each get asks the AppComponent again for the repository and rejects a null result with
    // NullPointerException.
    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.providePassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter provider keeps no cache, so each get builds a new presenter from the current
    // view and repository.
    this.presenterProvider =
        RebateExpendPresenter_Factory.create(
            rebateExpendPresenterMembersInjector,
            viewProvider,
            repositoryProvider);

    this.fragmentMembersInjector =
        RebateExpendFragment_MembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(RebateExpendFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RebateExpendModule rebateExpendModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must run first, in either order. A missing one stops the build with
     * IllegalStateException naming the missing type.
     */
    public RebateExpendComponent build() {
      if (rebateExpendModule == null) {
        throw new IllegalStateException(
            RebateExpendModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRebateExpendComponent(this);
    }

    /**
     * Null is already rejected here with NullPointerException, so build's null check only catches
     * a setter that was never called.
     */
    public Builder rebateExpendModule(RebateExpendModule rebateExpendModule) {
      this.rebateExpendModule = Preconditions.checkNotNull(rebateExpendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
