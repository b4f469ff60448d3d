package anda.travel.passenger.module.home.controls;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsFragment_MembersInjector implements MembersInjector<HomeControlsFragment> {
    private final Provider<HomeControlsPresenter> presenterProvider;
    private final Provider<PreferenceHelper> cacheProvider;

    public HomeControlsFragment_MembersInjector(
            Provider<HomeControlsPresenter> presenterProvider,
            Provider<PreferenceHelper> cacheProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<HomeControlsFragment> create(
            Provider<HomeControlsPresenter> presenterProvider,
            Provider<PreferenceHelper> cacheProvider) {
        return new HomeControlsFragment_MembersInjector(presenterProvider, cacheProvider);
    }

    @Override
    public void injectMembers(HomeControlsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.cache = cacheProvider.get();
    }
}
