/*
 * Supplies the share screen's view to Dagger by returning the fragment given to the constructor.
 */
package anda.travel.passenger.module.spread;

import dagger.Module;
import dagger.Provides;

@Module
public class SpreadModule {

    private SpreadContract.View view;

    public SpreadModule(SpreadContract.View view) {
        this.view = view;
    }

    @Provides
    SpreadContract.View provideView() {
        return view;
    }
}
