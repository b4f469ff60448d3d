/*
 * Front for the passenger's current order that the rest of the app calls. Every method passes
 * straight to HomeOrderRemoteSource and returns its Observable unchanged, so threading, retries
 * and errors are whatever the remote call gives. Only getHomeOrder adds logic: it checks
 * PassengerRepository first, so a signed-out passenger gets a local no-order answer and no request
 * is made. As a singleton it keeps no order state of its own between calls.
 */
package anda.travel.passenger.data.homeorder;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.homeorder.local.HomeOrderLocalSource;
import anda.travel.passenger.data.homeorder.remote.HomeOrderRemoteSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The passenger's current order as the home screen and the order pages see it: whether one is
 * open, its waiting fare and track, and the alarm, rating and payment calls on it.
 */
@Singleton
public class HomeOrderRepository {

    private final HomeOrderLocalSource localSource;
    private final HomeOrderRemoteSource remoteSource;
    /**
     * Read only for the signed-in check in getHomeOrder.
     */
    private final PassengerRepository passengerRepository;

    @Inject
    public HomeOrderRepository(HomeOrderLocalSource localSource,
                               HomeOrderRemoteSource remoteSource,
                               PassengerRepository passengerRepository) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.passengerRepository = passengerRepository;
    }

    /**
     * Signed out, there can be no order, so no request is made and "no order" is emitted.
     */
    public Observable<HomeOrderEntity> getHomeOrder() {
        if (!passengerRepository.isLoggedIn()) {
            // A new entity on every call with only the status set; its other fields keep their
            // defaults, so callers should look at the status first.
            HomeOrderEntity none = new HomeOrderEntity();
            none.setStatus(HomeOrderEntity.STATUS_NO_ORDER);
            return Observable.just(none);
        }
        // Signed in, the answer is the server's, with any network error passed to the subscriber
        // as it comes.
        return remoteSource.getHomeOrder();
    }

    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return remoteSource.getWaitInfo(orderUuid);
    }

    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return remoteSource.getRealPoints(orderUuid);
    }

    public Observable<String> callPolice(String orderUuid) {
        return remoteSource.callPolice(orderUuid);
    }

    /**
     * content and tagUuid may be null; the remote source then leaves those keys out of the
     * request.
     */
    public Observable<String> comment(String orderUuid, int score, String content, String tagUuid) {
        return remoteSource.comment(orderUuid, score, content, tagUuid);
    }

    /**
     * payMethod may be null, in which case no pay type is sent.
     */
    public Observable<String> pay(String orderUuid, String payMethod) {
        return remoteSource.pay(orderUuid, payMethod);
    }

    public Observable<CashPayEntity> payByCash(String orderUuid) {
        return remoteSource.payByCash(orderUuid);
    }

    public Observable<String> payWithCoupon(String orderUuid, String payMethod) {
        return remoteSource.payWithCoupon(orderUuid, payMethod);
    }

    /**
     * ip is sent as given, with no check here.
     */
    public Observable<WechatEntity> payByWechat(String orderUuid, String payMethod, String ip) {
        return remoteSource.payByWechat(orderUuid, payMethod, ip);
    }
}
