/*
 * Supplies the fragment, passed in at construction, as the ChildOfflineContract.View, so the
 * presenter can be built with it.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildOfflineModule {

    private ChildOfflineContract.View view;

    public ChildOfflineModule(ChildOfflineContract.View view) {
        this.view = view;
    }

    @Provides
    ChildOfflineContract.View provideView() {
        return this.view;
    }

}
