/*
 * An injectable singleton with no state or methods, which HomeOrderRepository takes as its local
 * source.
 */
package anda.travel.passenger.data.homeorder.local;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The local side of the current order. Nothing about it is kept on the device: the order page
 * stores a finished order's track itself (RealPointLibEntity).
 */
@Singleton
public class HomeOrderLocalSource {

    @Inject
    public HomeOrderLocalSource() {
    }
}
