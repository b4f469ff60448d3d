package anda.travel.passenger.module.myoffline.childoffline;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildOfflineModule {

    /**
     * Holds the fragment passed in onAttach, which is the only view this module provides.
     */
    private ChildOfflineContract.ChildOfflineView view;

    public ChildOfflineModule(ChildOfflineContract.ChildOfflineView view) {
        this.view = view;
    }

    @Provides
    ChildOfflineContract.ChildOfflineView provideView() {
        return this.view;
    }

}
