/*
 * InterCityPresenter fills the intercity booking screen through this contract. It pushes the
 * origin and destination area lists, the chosen addresses, the passenger, the departure time, the
 * seat count and the car type, and it switches the confirm button on or off. The screen answers
 * two questions back: the business uuid it books for, and whether the trip is pooled. Existing
 * orders come back through four show*Order calls, each with both the order number and the uuid,
 * while openOrderDetail takes the number alone. Evaluations have three calls: one shows the list,
 * one reports a failure and one clears it.
 */
package anda.travel.passenger.module.intercity.contract;

import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.intercity.InterCityPresenter;
import anda.travel.passenger.module.vo.PassengerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * What the intercity booking presenter asks of its screen.
 */
public interface InterCityView extends IBaseView<InterCityPresenter> {

    /**
     * @param tags the tag names picked so far
     */
    void showRemarkDialog(ArrayList<TagEntity> allTags, ArrayList<String> tags);

    /**
     * force shows the notice even when the passenger asked not to see it again; a null entity
     * shows the bundled notice.
     */
    void showNoticeDialog(boolean force, InterCityContentEntity entity);

    void showOriginAreas(List<InterCityAreaEntity> areas);

    void showDestAreas(List<InterCityAreaEntity> areas);

    void showEvaluates(List<EvaluateEntity> evaluates);

    void showEvaluateError();

    void clearEvaluate();

    void showOngoingOrder(String orderNo, String orderUuid);

    void showCommingOrder(String orderNo, String orderUuid);

    void showPayingOrder(String orderNo, String orderUuid);

    void showWaitingOrder(String orderNo, String orderUuid);

    /**
     * The uuid of the business the screen books for.
     */
    String getBusinessType();

    void showTipDialog(String description);

    void openOrderDetail(String orderNo);

    void showOriginAddress(AddressEntity address, InterCityAreaEntity area);

    /**
     * Null arguments clear the destination.
     */
    void showDestAddress(AddressEntity address, InterCityAreaEntity area);

    void showPassenger(PassengerVO passenger);

    /**
     * Null clears the time.
     */
    void showSelectTime(InterCitySelectTimeEntity selectTime);

    void showPersonNumberPicker(int seatNum);

    void showPersonNumber(int count);

    void setConfirmEnabled(boolean enable);

    /**
     * True for pooling (拼车), false for charter (包车).
     */
    boolean isPoolingType();

    void showCarType(CarTypeEntity carType);

    void setMoreCarVisibility(int visibility);

    void showCarTypePicker(List<String> names);
}
