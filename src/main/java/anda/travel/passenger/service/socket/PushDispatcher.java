/*
 * Turns a socket push into a local EventBus PushEvent according to its op code. Some codes have
 * their data parsed with fastjson into a bean, and either the order uuid or the driver's position
 * as a LatLng is forwarded. A group of codes posts a bare event of type 102 without reading the
 * data, and codes that are not listed are dropped. The event types posted are 900, 201, 202, 101
 * and 102.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送分发类
 */

public class PushDispatcher {


    /**
     * Runs synchronously on the caller's thread; EventBus then delivers the event according to
     * each subscriber's thread mode.
     */
    public static void dispatch(SocketPushContent pushContent) {
        switch (pushContent.getOpCode()) {
            case ResultCodes.CODE_40201:
                PushOrderBean failedOrderBean = JSON.parseObject(pushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(900, failedOrderBean.getOrderUuid()));
                break;
            case ResultCodes.CODE_40301:
                PushDriverPositionBean positionBean = JSON.parseObject(pushContent.getData(), PushDriverPositionBean.class);
                // Latitude and longitude come from the payload's nested driver position object.
                LatLng latLng = new LatLng(positionBean.getDriverPositionBean().getLat(), positionBean.getDriverPositionBean().getLng());
                EventBus.getDefault().post(new PushEvent(201, latLng));
                break;
            case ResultCodes.CODE_1012:
                PushOrderBean remindBean = JSON.parseObject(pushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(202, remindBean.getOrderUuid()));
                break;
            // CODE_10201 and CODE_1010 fall through to the same handler and both forward the order
            // uuid.
            case ResultCodes.CODE_10201:
            case ResultCodes.CODE_1010:
                PushOrderBean orderBean = JSON.parseObject(pushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(101, orderBean.getOrderUuid()));
                break;
            // These eleven codes share one branch, which posts event 102 without parsing the data.
            case ResultCodes.CODE_1009:
            case ResultCodes.CODE_3004:
            case ResultCodes.CODE_3005:
            case ResultCodes.CODE_10202:
            case ResultCodes.CODE_10203:
            case ResultCodes.CODE_10204:
            case ResultCodes.CODE_10205:
            case ResultCodes.CODE_10206:
            case ResultCodes.CODE_10209:
            case ResultCodes.CODE_10210:
            case ResultCodes.CODE_10211:
                EventBus.getDefault().post(new PushEvent(102));
                break;
            // Any other code, for example CODE_10207, produces no event.
            default:
                break;
        }

    }
}
