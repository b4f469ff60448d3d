/*
 * Holds the screen, activity or fragment, that one component instance injects, and hands it out as
 * the contract view.
 */
package anda.travel.passenger.module.spread.spreadgift;

import dagger.Module;
import dagger.Provides;

@Module
public class SpreadGiftModule {
    private SpreadGiftContract.View view;

    public SpreadGiftModule(SpreadGiftContract.View view) {
        this.view = view;
    }

    @Provides
    SpreadGiftContract.View provideView() {
        return view;
    }

}
