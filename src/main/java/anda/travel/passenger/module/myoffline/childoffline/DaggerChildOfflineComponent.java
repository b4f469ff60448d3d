/*
 * Wires the per-fragment object graph. Builder.build requires both the module and appComponent,
 * and initialize then chains providers in dependency order. The preference helper and repository
 * are fetched from AppComponent on demand, and the view comes from the module. These feed the
 * presenter factory, which feeds the fragment injector. inject delegates to that injector, so each
 * call builds a fresh presenter.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChildOfflineComponent implements ChildOfflineComponent {
  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<ChildOfflinePresenter> presenterMembersInjector;

  private Provider<ChildOfflineContract.View> viewProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<ChildOfflinePresenter> presenterProvider;

  private MembersInjector<ChildOfflineFragment> fragmentMembersInjector;

  private DaggerChildOfflineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider reference it is given, so a provider must be assigned
   * before any provider that takes it. A field still null at that point would be stored as null.
   */
  private void initialize(final Builder builder) {
    this.preferenceHelperProvider =
        new Factory<PreferenceHelper>() {
          // appComponent is copied when initialize runs. get calls it each time, so every new
          // presenter fetches the preference helper afresh, and a null result throws instead of
          // being injected.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return Preconditions.checkNotNull(
                appComponent.providePreferenceHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // preferenceHelperProvider must already exist, because the injector keeps the provider it is
    // given.
    this.presenterMembersInjector = ChildOfflinePresenter_MembersInjector.create(preferenceHelperProvider);
    // builder.module is non-null here because build rejects a missing module.
    this.viewProvider = ChildOfflineModule_ProvideViewFactory.create(builder.module);
    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          // Like the preference helper factory, this asks AppComponent for the repository on every
          // get and throws if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.providePassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs the members injector, the view and the repository providers, so it must come after all
    // three. fragmentMembersInjector in turn needs presenterProvider.
    this.presenterProvider =
        ChildOfflinePresenter_Factory.create(presenterMembersInjector, viewProvider, dataManagerProvider);
    this.fragmentMembersInjector =
        ChildOfflineFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChildOfflineFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChildOfflineModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null through checkNotNull, so these checks only trip when a
     * setter was never called. The exception message names the missing type.
     */
    public ChildOfflineComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChildOfflineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChildOfflineComponent(this);
    }

    /**
     * Returns the builder itself, so calls can be chained as in ChildOfflineFragment.onAttach.
     */
    public Builder module(ChildOfflineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
