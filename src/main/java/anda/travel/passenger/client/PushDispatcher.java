/*
 * Turns one server push message into EventBus events for the UI. dispatch copies the message's
 * operate code and JSON data string into a SocketPushContent, switches on the code, parses the
 * data with fastjson into a bean where a case needs one, and posts a PushEvent whose first
 * argument is a numeric event type that subscribers filter on. Several codes share one event type,
 * such as the order-refresh type 102 and the driver-position type 201. A code with no case falls
 * to default and posts nothing.
 */
package anda.travel.passenger.client;

import anda.travel.passenger.client.constant.PushOpCodes;
import anda.travel.passenger.client.message.PushCommon;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.service.socket.PushOrderBean;
import anda.travel.passenger.service.socket.PushSystemMsg;
import anda.travel.passenger.service.socket.ResultCodes;
import anda.travel.passenger.service.socket.SocketPushContent;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushDispatcher {

    /**
     * 推送分发指令
     */
    public static void dispatch(PushCommon pushCommon) {
        // The switch and most cases read this copy, but the bank card cases 10216 and 40501 read
        // pushCommon.getData() directly.
        SocketPushContent socketPushContent = new SocketPushContent();
        socketPushContent.setOpCode(pushCommon.getOperateCode());
        socketPushContent.setData(pushCommon.getData());

        // Declared once outside the switch because all cases share one scope; the 10201/10212,
        // 70201 and 10207 cases each assign it.
        PushOrderBean pushOrderBean;
        switch (socketPushContent.getOpCode()) {
                //订单异常
            case PushOpCodes.CODE_10205:
            // This case and the ones below, together with 10205 above, fall through to a single
            // post of type 102. Their data is never parsed, so the event carries nothing beyond
            // its type.
            case PushOpCodes.CODE_10209://司乘分离
            case PushOpCodes.CODE_10202://到达起始位置
            case PushOpCodes.CODE_10204:// 到达终点位置-结算
            case PushOpCodes.CODE_10203://开始收费
            case PushOpCodes.CODE_10206:// 乘客关怀
            case PushOpCodes.CODE_10215://非议价下，乘客决策中到达等候/起步，不延长远程超时
            case PushOpCodes.CODE_10210://议价下，同意合乘
            case PushOpCodes.CODE_10211://议价下，拒绝合乘
            case PushOpCodes.CODE_70202://后台绑定有司机操作
            case PushOpCodes.CODE_70204://后台改派有司机操作
                //通知刷新订单(司机任务、服务中、乘客任务)
                EventBus.getDefault().post(new PushEvent(102));
                break;
            // Both accept codes parse the data as a PushOrderBean and post type 101 with only its
            // order UUID.
            case PushOpCodes.CODE_10201: // 司机接单
            case PushOpCodes.CODE_10212: { // 司机接单 无风险
                //司机接单
                pushOrderBean = JSON.parseObject(socketPushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(101, pushOrderBean.getOrderUuid()));
            }
            break;
            // 银行卡支付结果推送
            case PushOpCodes.CODE_10216: {
                // The event, type 1000, carries both the order UUID and the success value from
                // BankcardPayResult.
                BankcardPayResult bankcardPayResult = JSON.parseObject(pushCommon.getData(), BankcardPayResult.class);
                EventBus.getDefault().post(new PushEvent(1000, bankcardPayResult.getOrderUuid(), bankcardPayResult.getSuccess()));
                break;
            }
            case PushOpCodes.CODE_10401://后台系统推送
                // Type 70400 carries the whole parsed PushSystemMsg, not a single field.
                PushSystemMsg pushSystemMsg = JSON.parseObject(socketPushContent.getData(), PushSystemMsg.class);
                EventBus.getDefault().post(new PushEvent(70400, pushSystemMsg));
                break;
            // Its constant is in ResultCodes, not PushOpCodes. Null data ends dispatch with
            // no event. A body without couponList throws JSONException, which is printed, and
            // nothing is sent. Event 3000 carries couponList as a raw string.
            case ResultCodes.CODE_50002: {
                if (socketPushContent.getData() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(socketPushContent.getData());
                    String couponStr = jsonObject.getString("couponList");
                    EventBus.getDefault().post(new PushEvent(3000, couponStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case PushOpCodes.CODE_70205://预警信息
                PushOrderBean pushWarningMessage = JSON.parseObject(socketPushContent.getData(), PushOrderBean.class);
                //用户推送有内容的时候，显示推送内容
                String warningContent = "";
                // The event never carries null, because empty or missing content becomes the empty
                // string.
                if (!TextUtils.isEmpty(pushWarningMessage.getContent())) {
                    warningContent = pushWarningMessage.getContent();
                }
                EventBus.getDefault().post(new PushEvent(70205, warningContent));
                break;
            case PushOpCodes.CODE_40201://接单失败
                // A failed accept posts type 900 with the order UUID, the same payload as accept
                // event 101 under a different type.
                PushOrderBean pushFailOrder = JSON.parseObject(socketPushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(900, pushFailOrder.getOrderUuid()));
                break;
            case PushOpCodes.CODE_30401:// 系统推送来单
                PushSystemMsg systemMsg = JSON.parseObject(socketPushContent.getData(), PushSystemMsg.class);
                EventBus.getDefault().post(new PushEvent(901, systemMsg));
                break;
            case PushOpCodes.CODE_40301: {//司机坐标推送
                PushDriverPositionBean pushDriverPositionBean = JSON.parseObject(socketPushContent.getData(), PushDriverPositionBean.class);
                EventBus.getDefault().post(new PushEvent(201, pushDriverPositionBean));
                break;
            }
            // Handled the same way as 40301, so subscribers cannot tell the two position codes
            // apart by event type.
            case PushOpCodes.CODE_40302: {//司机坐标推送
                PushDriverPositionBean pushDriverPositionBean = JSON.parseObject(socketPushContent.getData(), PushDriverPositionBean.class);
                EventBus.getDefault().post(new PushEvent(201, pushDriverPositionBean));
                break;
            }
            case PushOpCodes.CODE_70201:
                // Reuses pushOrderBean; subscribers to 70201 receive only the order UUID.
                pushOrderBean = JSON.parseObject(socketPushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(70201, pushOrderBean.getOrderUuid()));
                // 随后同样通知刷新订单
                EventBus.getDefault().post(new PushEvent(102));
                break;
            case PushOpCodes.CODE_70300://账户金额变更
                PushSystemMsg accountChangeMsg = JSON.parseObject(socketPushContent.getData(), PushSystemMsg.class);
                EventBus.getDefault().post(new PushEvent(70300, accountChangeMsg));
                break;
            //无风险流程
            case PushOpCodes.CODE_10207:
                // This no-risk accept posts type 202, not the 101 that the 10201/10212 accepts
                // post.
                pushOrderBean = JSON.parseObject(socketPushContent.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new PushEvent(202, pushOrderBean.getOrderUuid()));
                break;
            case PushOpCodes.CODE_10301:
                // Same type 102 as the refresh group, but with a true second argument; the data is
                // not read.
                EventBus.getDefault().post(new PushEvent(102, true));
                break;
            case PushOpCodes.CODE_40501:
                // Type 2000 carries only the success value, with no order UUID.
                BankcardRechargeResult bankcardRechargeResult = JSON.parseObject(pushCommon.getData(), BankcardRechargeResult.class);
                EventBus.getDefault().post(new PushEvent(2000, bankcardRechargeResult.getSuccess()));
                break;
            // Any unlisted code, such as 10208, 10213, 10214 or 600, ends dispatch without
            // posting.
            default:
                break;
        }
    }
}
