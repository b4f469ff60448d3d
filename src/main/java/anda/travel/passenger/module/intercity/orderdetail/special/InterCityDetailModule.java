package anda.travel.passenger.module.intercity.orderdetail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityDetailModule {

    private final InterCityDetailContract.View2 view;

    public InterCityDetailModule(InterCityDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    InterCityDetailContract.View2 provideView() {
        return view;
    }
}
