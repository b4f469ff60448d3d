package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * AppComponent supplies the repositories and PreferenceHelper; HomeControlsModule supplies the
 * fragment as the view.
 */
@FragmentScope
@Component(modules = HomeControlsModule.class, dependencies = AppComponent.class)
public interface HomeControlsComponent {

    void inject(HomeControlsFragment fragment);
}
