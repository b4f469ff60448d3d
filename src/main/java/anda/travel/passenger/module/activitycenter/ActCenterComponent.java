/*
 * Dagger component that injects the activity-center fragment. The view comes from ActCenterModule
 * and the app-wide bindings from AppComponent, one instance per fragment scope.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * Takes WalletRepository and PreferenceHelper from AppComponent.
 */
@FragmentScope
@Component(modules = ActCenterModule.class, dependencies = AppComponent.class)
public interface ActCenterComponent {

    void inject(ActCenterFragment fragment);
}
