/*
 * Android service that keeps a long-lived socket connection open while the passenger is logged in.
 * onCreate injects dependencies, notifies the static ready listener, registers on EventBus and
 * schedules connectionChecker. Every 15 seconds the checker sends a heartbeat when connected,
 * reconnects when not, and disconnects when logged out, then schedules itself again. PushEvent
 * types 1, 2, 3 and 301 from the bus start the connection, stop it, log out or ask for a driver's
 * location. Outgoing messages get their header from buildHeader, which reloads clientUuid when it
 * is empty.
 */
package anda.travel.passenger.service.socket;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.Header;
import anda.travel.passenger.client.message.body.HeartBeat;
import anda.travel.passenger.client.message.body.Login;
import anda.travel.passenger.client.message.body.RespPush;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.event.LoginEvent;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.jpush.PushManager;
import anda.travel.passenger.service.socket.message.GetDriverLocationMessage;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    private static final String TCP_PROTOCOL = "tcp";
    private static final String WS_PREFIX = "ws://";
    private static final String HTTP_PREFIX = "http://";

    private static String serverAddress = "";
    /**
     * Set in onCreate and cleared in onDestroy; isRunning and getInstance depend on it.
     */
    private static SocketService instance;
    /**
     * Static callback kept until clearListener or a later startWithListener replaces it.
     */
    private static ReadyListener readyListener;
    @Inject
    public PassengerRepository passengerRepository;

    @Inject
    HomeOrderRepository homeOrderRepository;
    @Inject
    PreferenceHelper prefs;

    /**
     * Null whenever disconnect has run; connect replaces it with a new client.
     */
    private SocketClient socketClient;
    private String token;
    private String clientUuid;
    /**
     * 15000 ms is 15 s between checks, and the first check runs 15 s after onCreate.
     */
    public static final int HEARTBEAT_INTERVAL_MS = 15000;

    /**
     * 管理定时检测任务
     */
    private Handler handler = new Handler();
    private Runnable connectionChecker = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy first, so the schedule never holds two checkers at once.
            handler.removeCallbacks(connectionChecker);
            KLog.d("-----> 定时检测触发");

            if (passengerRepository.isLoggedIn()) { // 处于登录状态

                if (socketClient != null && socketClient.isActive()) { // 对象存在 并且未断开

                    if (socketClient.isConnected()) { // 已连接
                        // 发送心跳
                        sendHeartBeat();

                    } else { // 未连接
                        // 重新连接
                        connect();
                    }

                } else { // 对象不存在 或 处于断开状态

                    // With no network, nothing happens on this tick and the next tick tries again.
                    if (NetworkUtil.isNetworkAvailable(SocketService.this)) {
                        // 重新连接
                        connect();
                    }
                }

            } else { // 非登录状态

                // disconnect also sets socketClient to null, so later logged-out ticks skip this.
                if (socketClient != null) {
                    // 关闭socket
                    disconnect();
                }
            }
            // 递归调用本runnable对象，实现每隔一段时间执行一次的定时功能
            handler.postDelayed(connectionChecker, HEARTBEAT_INTERVAL_MS);
        }
    };

    /**
     * 设置长连接服务器地址
     */
    public static void setServerAddress(String address) {
        serverAddress = address;
    }

    /**
     * If the service is already running, the listener fires here at once; otherwise onCreate fires
     * it. Starting a running service does not run onCreate again, so the listener fires only once.
     */
    public static void startWithListener(Context context, ReadyListener listener) {
        readyListener = listener;
        if (isRunning() && readyListener != null) {
            listener.onReady();
        }
        startService(context);
    }

    public static void clearListener() {
        readyListener = null;
    }

    public static void startService(Context context) {
        Logger.d("SocketService 尝试开启！");
        // An explicit Intent aimed at this class; ACTION_MAIN only fills in the action.
        context.startService(new Intent(Intent.ACTION_MAIN)
                .setClass(context, SocketService.class));
    }

    public static void startIfNotRunning(Context context) {
        if (isRunning()) {
            return;
        }
        startService(context);
    }

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * Throws when the service is not running, so callers that cannot be sure should check
     * isRunning first.
     */
    public static SocketService getInstance() {
        if (!isRunning()) {
            throw new RuntimeException("SocketService还没有初始化！");
        }
        return instance;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("SocketService 已启动！");
        // Set before the listener runs, so a listener that calls getInstance() gets this service.
        instance = this;
        // Injected first, so passengerRepository, homeOrderRepository and prefs are set inside onReady.
        Application.getAppComponent().inject(this);
        if (readyListener != null) {
            readyListener.onReady();
        }

        // From here on, PushEvents reach onSocketEvent on the main thread.
        EventBus.getDefault().register(this);

        handler.postDelayed(connectionChecker, HEARTBEAT_INTERVAL_MS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("SocketService 已销毁！");
        // Unregistering before disconnect keeps new events from reaching the service while it
        // shuts down.
        EventBus.getDefault().unregister(this);

        handler.removeCallbacks(connectionChecker);
        disconnect();
        // Cleared last, so isRunning stays true until cleanup is finished.
        instance = null;
    }

    /**
     * 监听本地socket事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(PushEvent event) {
        switch (event.type) {
            // 开始连接Socket
            case 1:
                // With no client, or one that is no longer active, it connects right away;
                // otherwise it reconnects only if the stored token has changed.
                if (socketClient == null || !socketClient.isActive()) {

                    connect();

                } else { // 客户端正处于连接中

                    // Errors from this lookup are dropped, and the existing connection is kept.
                    passengerRepository.getPassenger()
                            .compose(SchedulerUtils.applySchedulers())
                            .subscribe(
                                    this::reconnectIfTokenChanged,
                                    SocketService::ignoreError
                            );
                }
                break;

            // 停止连接Socket
            case 2:
                disconnect();
                break;
            // 退出登录
            case 3:
                // 清空Token，实现退出登录的效果
                RetrofitRequestTool.clearLogin(passengerRepository.getPrefs());

                PushManager.setAlias(this, "");

                EventBus.getDefault().post(new LoginEvent(100));

                // 停止连接Socket
                disconnect();
                break;

            // 订阅司机位置
            case 301:
                // Without an active client the request is dropped.
                if (socketClient != null && socketClient.isActive()) {

                    String driverUuid = (String) event.data;
                    SocketService.this.sendDriverLocationRequest(driverUuid);
                }
                break;
        }
    }

    private void reconnectIfTokenChanged(PassengerEntity passengerEntity) {
        String newToken = passengerEntity.getToken();
        // If the stored token is still null, equals returns false and a new connection is made.
        if (!newToken.equals(token)) {
            connect();
        }
    }

    private static void ignoreError(Throwable e) {
    }

    /**
     * 与服务器建立长连接
     */
    private void connect() {
        // Tears down the old client first, so at most one client exists at a time.
        disconnect();
        Logger.d("执行connect～");
        try {
            // If create throws, socketClient stays null from disconnect; if connect throws,
            // socketClient holds the new client and the checker deals with it on a later tick.
            socketClient = SocketClientFactory.create(this, HTTP_PREFIX + serverAddress, TCP_PROTOCOL);
            socketClient.connect();
        } catch (Exception e) {
            KLog.e("启动长连接 出现异常！");
            e.printStackTrace();
        }
    }

    /**
     * 与服务器断开长连接
     */
    private void disconnect() {
        Logger.d("执行disconnect～");
        try {
            if (socketClient != null) {
                socketClient.disconnect();
            }
        } catch (Exception e) {
            KLog.e("断开长连接 出现异常！");
            e.printStackTrace();
        }
        // Set to null even when the client's disconnect threw.
        socketClient = null;
    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    private void sendText(String text) {
        // Any exception is caught and logged, including the one raised when socketClient is null.
        try {
            socketClient.sendText(text);
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * 发送报文对象
     *
     * @param message
     */
    private void sendMessage(AndaMessage message) {
        try {
            socketClient.sendMessage(message);
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * 长连接登陆
     */
    public void sendLogin() {
        // Operation 200. The body carries the current token, which initCredentials sets just
        // before calling this.
        Header header = buildHeader(200);
        Login body = new Login(1, token, DeviceUtils.getDeviceModel(),
                DeviceUtils.getSystemVersion(), DeviceUtils.getDeviceBrand(), DeviceUtils.getVersionName(this));

        sendMessage(new AndaMessage(header, body));
    }

    /**
     * 发送心跳
     */
    private void sendHeartBeat() {
        // Operation 100 with an empty body; the checker sends it only while connected.
        Header header = buildHeader(100);
        HeartBeat body = new HeartBeat();

        sendMessage(new AndaMessage(header, body));
    }

    /**
     * 推送响应
     */
    public void sendPushResponse(String msgId) {
        // Acknowledges the push with the given msgId, using operation 301.
        Header header = buildHeader(301);
        RespPush body = new RespPush(msgId);

        sendMessage(new AndaMessage(header, body));
    }

    /**
     * 发送获取司机位置的请求
     */
    private void sendDriverLocationRequest(String driverUuid) {
        // Sent as plain JSON text through sendText, not wrapped in an AndaMessage; it includes the
        // client uuid and the app id.
        GetDriverLocationMessage messageBean = new GetDriverLocationMessage(driverUuid);
        messageBean.setClientUuid(clientUuid);
        messageBean.setAppid(AppConfig.APP_ID);

        String message = JSON.toJSONString(messageBean);
        Logger.i("获取司机位置报文：" + message);

        sendText(message);
    }

    /**
     * Reloads the token and the client uuid from preferences, then sends the login message with
     * them.
     */
    public void initCredentials() {
        token = RetrofitRequestTool.getToken(prefs);
        clientUuid = RetrofitRequestTool.getUuid(prefs);

        Logger.i("-----> 获取用户信息：\n" +
                "token = " + (TextUtils.isEmpty(token) ? "" : "******") +
                "\nclientUuid = " + clientUuid);

        sendLogin();
    }

    /**
     * Every AndaMessage this service sends gets its header here: the operation code, the app id
     * and the client uuid.
     */
    public Header buildHeader(int operation) {
        // uuid为空时从本地重新读取
        if (TextUtils.isEmpty(clientUuid)) {
            clientUuid = RetrofitRequestTool.getUuid(prefs);
        }
        return new Header(operation, AppConfig.APP_ID, clientUuid);
    }

    /**
     * Fired on the main thread, from onCreate or from startWithListener.
     */
    public interface ReadyListener {
        void onReady();
    }
}
