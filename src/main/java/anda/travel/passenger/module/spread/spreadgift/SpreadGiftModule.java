package anda.travel.passenger.module.spread.spreadgift;

import dagger.Module;
import dagger.Provides;

@Module
public class SpreadGiftModule {
    private SpreadGiftContract.View2 view;

    public SpreadGiftModule(SpreadGiftContract.View2 view) {
        this.view = view;
    }

    @Provides
    SpreadGiftContract.View2 provideView() {
        return view;
    }

}
