/*
 * Dagger component scoped to one fragment and built on AppComponent. Its only job is filling a
 * LoginFragment's injected fields.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * AppComponent supplies PreferenceHelper, PassengerRepository and LocationRepository; LoginModule
 * supplies the fragment as the view.
 */
@FragmentScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginFragment fragment);
}
