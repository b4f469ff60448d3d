/*
 * Dagger module that hands the view given to its constructor to anything in the graph that asks
 * for an InterCityDetailContract.View.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityDetailModule {

    private final InterCityDetailContract.View view;

    public InterCityDetailModule(InterCityDetailContract.View view) {
        this.view = view;
    }

    @Provides
    InterCityDetailContract.View provideView() {
        return view;
    }
}
