/*
 * Declares the intercity component, under FragmentScope, that DaggerInterCityComponent implements.
 * Its single entry point fills an InterCityFragment.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * AppComponent supplies the repositories, location parameters and preferences; InterCityModule
 * supplies the fragment as the view and the intercity API.
 */
@FragmentScope
@Component(modules = InterCityModule.class, dependencies = AppComponent.class)
public interface InterCityComponent {

    void inject(InterCityFragment fragment);
}
