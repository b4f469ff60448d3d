/*
 * Wraps OrderSource and remembers the uuid of the last order whose detail arrived. submitComplaint
 * and payByBalance therefore need a successful getOrderDetail first, or they emit
 * IllegalStateException without calling the server.
 */
package anda.travel.passenger.data.order;

import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The order an order page is showing. The page loads it through getOrderDetail, and the calls
 * that take no order uuid (complaint, balance payment) act on the order loaded last.
 */
@Singleton
public class OrderRepository {

    private final OrderSource orderSource;
    /**
     * Volatile so that a uuid written when a detail arrives is seen by calls made on other
     * threads.
     */
    private volatile String currentOrderUuid;

    @Inject
    public OrderRepository(OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public Observable<OrderEntity> getOrderDetail(String orderUuid) {
        // The uuid is recorded only when a detail is emitted, not at subscribe time, so a failed
        // load keeps the previously loaded order.
        return orderSource.getOrderDetail(orderUuid)
                .doOnNext(order -> currentOrderUuid = orderUuid);
    }

    public Observable<String> cancelOrder(String orderUuid, int status) {
        return orderSource.cancelOrder(orderUuid, status);
    }

    public Observable<String> submitComplaint(String tagUuid, String content) {
        // Read once into a local so that the null check and the request use the same uuid.
        String orderUuid = currentOrderUuid;
        if (orderUuid == null) {
            return Observable.error(new IllegalStateException("No order loaded to complain about"));
        }
        return orderSource.submitComplaint(orderUuid, tagUuid, content);
    }

    public Observable<String> payByBalance(String password) {
        String orderUuid = currentOrderUuid;
        if (orderUuid == null) {
            return Observable.error(new IllegalStateException("No order loaded to pay for"));
        }
        return orderSource.payByBalance(orderUuid, password);
    }

    public Observable<CouponEntity> getCoupon(String orderUuid, String couponUuid) {
        return orderSource.getCoupon(orderUuid, couponUuid);
    }
}
