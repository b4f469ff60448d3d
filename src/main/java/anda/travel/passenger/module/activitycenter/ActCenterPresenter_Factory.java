/*
 * Combines constructor injection of the view and wallet repository with field injection through
 * the members injector. The component uses the static create as its entry point.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get, then sets its PreferenceHelper through the members
 * injector.
 */
public final class ActCenterPresenter_Factory implements Factory<ActCenterPresenter> {
    /**
     * Runs only after construction, so the presenter's constructor cannot yet use the fields this
     * injector sets.
     */
    private final MembersInjector<ActCenterPresenter> membersInjector;
    private final Provider<ActCenterContract.View> viewProvider;
    private final Provider<WalletRepository> walletRepositoryProvider;

    public ActCenterPresenter_Factory(
            MembersInjector<ActCenterPresenter> membersInjector,
            Provider<ActCenterContract.View> viewProvider,
            Provider<WalletRepository> walletRepositoryProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider
        // surfaces later, on get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert walletRepositoryProvider != null;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public ActCenterPresenter get() {
        // injectMembers applies the injector to the new instance and returns that same instance,
        // so the caller receives the fully set presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ActCenterPresenter(viewProvider.get(), walletRepositoryProvider.get()));
    }

    public static Factory<ActCenterPresenter> create(
            MembersInjector<ActCenterPresenter> membersInjector,
            Provider<ActCenterContract.View> viewProvider,
            Provider<WalletRepository> walletRepositoryProvider) {
        return new ActCenterPresenter_Factory(membersInjector, viewProvider, walletRepositoryProvider);
    }
}
