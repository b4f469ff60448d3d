/*
 * Dagger component that injects ChangeaddressFragment, with the view taken from
 * ChangeaddressModule.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * Takes AddressRepository and PreferenceHelper from AppComponent.
 */
@FragmentScope
@Component(modules = ChangeaddressModule.class, dependencies = AppComponent.class)
public interface ChangeaddressComponent {

    /**
     * Fills the fragment's presenter field.
     */
    void inject(ChangeaddressFragment fragment);
}
