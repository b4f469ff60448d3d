package anda.travel.passenger.module.home.controls;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeControlsModule {

    private final HomeControlsContract.View view;

    public HomeControlsModule(HomeControlsContract.View view) {
        this.view = view;
    }

    @Provides
    HomeControlsContract.View provideView() {
        return view;
    }
}
