package anda.travel.passenger.data.homeorder.local;

import anda.travel.passenger.data.entity.RealPointEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Memory cache of driven tracks, per order uuid, for the life of the process.
 */
@Singleton
public class HomeOrderLocalSource {

    private final Map<String, List<RealPointEntity>> realPoints = new ConcurrentHashMap<>();

    @Inject
    public HomeOrderLocalSource() {
    }

    public List<RealPointEntity> getRealPoints(String orderUuid) {
        return orderUuid == null ? null : realPoints.get(orderUuid);
    }

    public void saveRealPoints(String orderUuid, List<RealPointEntity> points) {
        if (orderUuid != null && points != null) {
            realPoints.put(orderUuid, points);
        }
    }
}
