/*
 * A fragment-scoped component that combines ChildOfflineModule with what AppComponent exports, so
 * it can inject ChildOfflineFragment.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ChildOfflineModule.class, dependencies = AppComponent.class)
public interface ChildOfflineComponent {

    void inject(ChildOfflineFragment fragment);


}
