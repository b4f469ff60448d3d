/*
 * Presenter for code redemption. It asks PassengerRepository to redeem a code, turns the returned
 * list into CouponVO objects and hands it to the view. It tracks the request in the base class's
 * subscriptions and splits errors: one request error code shows the server message, and all other
 * failures go to the base handler with a network-error string.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.SchedulerUtils;

import java.util.List;

import javax.inject.Inject;

public class RedeemCouponPresenter extends BasePresenter implements RedeemCouponContract.Presenter{
    private RedeemCouponContract.View view;

    /**
     * Typed as PassengerRepository, which supplies the redeemCoupon call used below.
     */
    private final PassengerRepository couponRepository;

    @Inject
    public RedeemCouponPresenter(RedeemCouponContract.View view, PassengerRepository couponRepository) {
        this.view =view;
        this.couponRepository = couponRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void redeemCoupon(String code) {
        // The emitted list is flattened, each item is mapped through CouponVO.createFrom, and
        // toList gathers the results into one list again. Two returned items give a two-element
        // list once the source completes. Adding the subscription to subscriptions lets
        // unsubscribe cancel a request that is still running.
        subscriptions.add(couponRepository.redeemCoupon(code)
                .flatMapIterable(list -> toIterable(list))
                .map(CouponVO::createFrom)
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe((List<CouponVO> couponVOList) -> {
                    showCouponList(couponVOList);
                }, e -> {
                    handleError(e);
                }));
    }

    private void showCouponList(List<CouponVO> couponVOList) {
        view.showRedeemResult(couponVOList);
    }

    private void handleError(Throwable e) {
        // Only a RequestError with return code 90000 shows its own message, through
        // showRedeemError.
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            if (requestError.getReturnCode() == 90000){
                view.showRedeemError(requestError.getMsg());
                return;
            }
        }
        // Every other failure, including a RequestError with another code, goes to the base
        // overload with the network_error string.
        handleError(e, R.string.network_error, view);
    }

    /**
     * Identity conversion that gives flatMapIterable's lambda an explicitly typed Iterable.
     */
    private static <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }

}
