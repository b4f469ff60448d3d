/*
 * Dagger members injector: injectMembers asks the provider for a presenter and stores it in the
 * fragment's presenter field.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider.
 */
public final class ActCenterFragment_MembersInjector implements MembersInjector<ActCenterFragment> {
    /**
     * DaggerActCenterComponent passes ActCenterPresenter_Factory here, so each get constructs a
     * new presenter.
     */
    private final Provider<ActCenterPresenter> presenterProvider;

    public ActCenterFragment_MembersInjector(Provider<ActCenterPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActCenterFragment> create(Provider<ActCenterPresenter> presenterProvider) {
        return new ActCenterFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActCenterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call replaces the field with a new presenter from the provider, so injecting the
        // same fragment twice gives it a second presenter.
        instance.presenter = presenterProvider.get();
    }
}
