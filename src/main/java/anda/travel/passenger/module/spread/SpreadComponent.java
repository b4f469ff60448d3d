/*
 * Dagger component for the share screen; it takes SpreadModule and AppComponent and injects
 * SpreadFragment.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.ScopeApp;

import dagger.Component;

@Component(modules = SpreadModule.class, dependencies = AppComponent.class)
@ScopeApp
public interface SpreadComponent {


    void inject(SpreadFragment fragment);
}
