/*
 * Dagger component scoped to one fragment. InterCityDetailFragment builds it in onAttach and
 * injects itself before onCreate uses the presenter.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * AppComponent supplies the repositories, the order map and the preferences; InterCityDetailModule
 * supplies the fragment as the view.
 */
@FragmentScope
@Component(modules = InterCityDetailModule.class, dependencies = AppComponent.class)
public interface InterCityDetailComponent {

    void inject(InterCityDetailFragment fragment);
}
