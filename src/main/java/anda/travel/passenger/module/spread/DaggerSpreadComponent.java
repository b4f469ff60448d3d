/*
 * Builds the object graph for the share screen. The Builder collects a SpreadModule and an
 * AppComponent, and initialize chains providers so that each inject call creates a new
 * SpreadPresenter with its view, PassengerRepository and PreferenceHelper, and stores it in the
 * fragment. Preferences and the repository are pulled from AppComponent on every get rather than
 * cached here. The fields are written only in initialize, which the private constructor runs once.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpreadComponent implements SpreadComponent {
  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<SpreadPresenter> presenterInjector;

  private Provider<SpreadContract.View> viewProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<SpreadPresenter> presenterProvider;

  private MembersInjector<SpreadFragment> fragmentInjector;

  private DaggerSpreadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned before it. presenterInjector
   * needs preferenceHelperProvider, presenterProvider needs the injector plus the view and
   * repository providers, and fragmentInjector needs presenterProvider.
   */
  private void initialize(final Builder builder) {
    // Fetches the PreferenceHelper from appComponent.providePreferenceHelper on every get. A null result is
    // rejected there.
    this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
            appComponent.providePreferenceHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterInjector = SpreadPresenter_MembersInjector.create(preferenceHelperProvider);

    // The view comes from the SpreadModule given to the builder, which holds the fragment that
    // built this component.
    this.viewProvider = SpreadModule_ProvideViewFactory.create(builder.module);

    // Same pattern as the preferences provider: each get asks AppComponent again and rejects a
    // null result.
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

    this.presenterProvider =
        SpreadPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    this.fragmentInjector = SpreadFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Sets fragment.presenter to a freshly built presenter; calling this twice yields two different
   * presenters.
   */
  @Override
  public void inject(SpreadFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpreadModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and build fails with an IllegalStateException naming the
     * missing one. The setters already reject null arguments.
     */
    public SpreadComponent build() {
      if (module == null) {
        throw new IllegalStateException(SpreadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpreadComponent(this);
    }

    public Builder spreadModule(SpreadModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
