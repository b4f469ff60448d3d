package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityPresenter_MembersInjector implements MembersInjector<InterCityPresenter> {
    private final Provider<PreferenceHelper> utilsProvider;

    public InterCityPresenter_MembersInjector(Provider<PreferenceHelper> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<InterCityPresenter> create(Provider<PreferenceHelper> utilsProvider) {
        return new InterCityPresenter_MembersInjector(utilsProvider);
    }

    @Override
    public void injectMembers(InterCityPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectPreferenceHelper(instance, utilsProvider);
    }
}
