/*
 * Dagger component that injects SpreadGiftBountyFragment. build rejects a missing module or
 * AppComponent, and initialize then chains the factories. Two come from AppComponent and the view
 * from the module. The presenter factory combines them, and the fragment injector uses both the
 * presenter factory and the preference helper. inject only hands the fragment to that last
 * injector.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wires the fragment and its presenter from SpreadGiftBountyModule and AppComponent. None of the
 * providers cache, so each get() creates or fetches a fresh instance.
 */
public final class DaggerSpreadGiftBountyComponent implements SpreadGiftBountyComponent {
  /**
   * Provider fields are written once in initialize and read only by the injectors built from them.
   */
  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<SpreadGiftBountyPresenter> presenterMembersInjector;

  private Provider<SpreadGiftBountyContract.View> viewProvider;

  /**
   * Supplies PassengerRepository from AppComponent to the presenter factory.
   */
  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<SpreadGiftBountyPresenter> presenterProvider;

  private MembersInjector<SpreadGiftBountyFragment> fragmentInjector;

  private DaggerSpreadGiftBountyComponent(Builder builder) {
    // Checked only when assertions are enabled. build always passes itself here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: presenterProvider needs the three providers before it, and fragmentInjector
   * needs presenterProvider.
   */
  private void initialize(final Builder builder) {
    // PreferenceHelper comes from appComponent.providePreferenceHelper(). A null result throws a
    // NullPointerException when get() is called, not at build time.
    this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
      // Copied from the builder when the factory is made, so the factory keeps working without the
      // builder.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
            appComponent.providePreferenceHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector =
        SpreadGiftBountyPresenter_MembersInjector.create(preferenceHelperProvider);
    // Reads the builder's module, which build has already checked for null.
    this.viewProvider =
        SpreadGiftBountyModule_ProvideViewFactory.create(builder.moduleInstance);
    // Follows the same pattern as the preference provider: a null repository throws on get, when a
    // presenter is built.
    this.dataManagerProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.providePassengerRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The argument order must match the factory's create method: members injector, view, then
    // repository.
    this.presenterProvider =
        SpreadGiftBountyPresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataManagerProvider);
    // The fragment and the presenter take PreferenceHelper from the same provider.
    this.fragmentInjector =
        SpreadGiftBountyFragment_MembersInjector.create(preferenceHelperProvider, presenterProvider);
  }

  @Override
  public void inject(SpreadGiftBountyFragment fragment) {
    // Everything else is reached through the providers this injector was given.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpreadGiftBountyModule moduleInstance;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and appComponent are required; a missing one fails here instead of during
     * injection.
     */
    public SpreadGiftBountyComponent build() {
      if (moduleInstance == null) {
        throw new IllegalStateException(SpreadGiftBountyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpreadGiftBountyComponent(this);
    }

    /**
     * A null argument throws immediately.
     */
    public Builder module(SpreadGiftBountyModule module) {
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws at once, as with the module.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
