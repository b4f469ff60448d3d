/*
 * Runs Alipay and WeChat payments from one shared instance. For Alipay, pay records whether it is
 * a payment or a recharge and runs the blocking SDK call on a new thread; runPay posts the result
 * map to the handler, which turns the status into a PayEvent on EventBus and a toast worded by
 * that recorded type. For WeChat, payByWechat copies the server-issued order fields into a request
 * and hands it to the WeChat app.
 */
package anda.travel.passenger.pay;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.event.PayEvent;
import anda.travel.utils.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装统一的支付管理类: 支付宝支付与微信支付
 */
public class PayManager {

    private static PayManager instance;
    /**
     * Written by pay before the thread starts and read when the result message arrives; only
     * TYPE_RECHARGE picks recharge wording, any other value gives payment wording.
     */
    private int payType;

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;

    public static final int TYPE_PAY = 1;
    public static final int TYPE_RECHARGE = 2;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            String info;
            String resultStatus;
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // The unchecked cast relies on runPay always putting the map returned by payV2
                    // into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    resultStatus = payResult.getResultStatus();
                    // 9000：支付成功；8000：支付结果确认中；其他：失败
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEvent(1));
                        info = payType == TYPE_RECHARGE ? "充值成功" : "支付成功";
                        ToastUtils.getInstance().show(info);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.getInstance().show("支付结果确认中");
                    } else {
                        // Any status other than 9000 or 8000 counts as failure and posts
                        // PayEvent(2); the 8000 branch posts no event at all.
                        EventBus.getDefault().post(new PayEvent(2));
                        info = payType == TYPE_RECHARGE ? "充值失败" : "支付失败";
                        ToastUtils.getInstance().show(info);
                    }
                    break;
                case MSG_CHECK_RESULT:
                    ToastUtils.getInstance().show("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 支付宝支付业务
     */
    public void pay(Context context, String orderInfo, int payType) {
        this.payType = payType;
        Runnable payRunnable = () -> {
            runPay(context, orderInfo);   //对付款请求，同步返回支付结果
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void runPay(Context context, String orderInfo) {
        // context must be an Activity, or this cast throws on the payment thread.
        PayTask alipay = new PayTask((Activity) context);
        // The true argument asks the SDK to show its loading indicator; the call blocks until the
        // user finishes, which is why pay runs it off the calling thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        // Sending through the handler moves the result back to the thread whose Looper the handler
        // was bound to, where toasts are shown.
        handler.sendMessage(msg);
    }

    /**
     * 微信支付: hands the prepaid order to the WeChat app; without the app it says so and pays nothing.
     */
    public void payByWechat(Context context, WechatEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), entity.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.getInstance().show(context.getString(R.string.intercity_wechat_not_installed));
            return;
        }
        api.registerApp(entity.getAppid());
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.packageValue = entity.getPackageValue();
        request.sign = entity.getSign();
        // The boolean that sendReq returns is ignored, and no PayEvent or toast is posted from
        // here.
        api.sendReq(request);
    }
}
