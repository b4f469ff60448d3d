package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * The endpoints of the stand-in, by path under /api/pass/, each answered from the request and
 * the server's state.
 */
final class Api {

    static final String BASE = "/api/pass/";
    static final int WRONG_CODE = 30001;
    /** The newest app version the stand-in offers; an older versionNo is told to upgrade. */
    static final int LATEST_VERSION = 120;

    static void register(StandInServer server) {
        server.route(BASE + "common/sms/code", call -> {
            String mobile = require(call, "mobile");
            String code = server.newCode();
            server.smsCodes.put(mobile, code);
            System.out.println("[sms] code for " + mobile + ": " + code);
            return null;
        });
        server.route(BASE + "login", call -> {
            String mobile = require(call, "mobile");
            String code = server.smsCodes.get(mobile);
            if (code == null || !code.equals(call.param("identifyCode"))) {
                throw new StandInServer.Failure(WRONG_CODE, "验证码错误");
            }
            server.smsCodes.remove(mobile);
            JSONObject passenger = server.passengersByMobile.computeIfAbsent(mobile, m -> {
                JSONObject p = new JSONObject();
                p.put("uuid", UUID.randomUUID().toString());
                p.put("mobile", m);
                return p;
            });
            String oldToken = passenger.getString("token");
            if (oldToken != null) {
                server.passengersByToken.remove(oldToken);
            }
            String token = server.newToken();
            passenger.put("token", token);
            server.passengersByToken.put(token, passenger);
            return passenger;
        });
        server.route(BASE + "token/user/info/detail", call -> call.passenger);
        server.route(BASE + "token/user/msg/count", call -> {
            JSONObject count = new JSONObject();
            count.put("msgCount", call.passenger.getIntValue("unreadMessages"));
            count.put("couponCount", call.passenger.getIntValue("newCoupons"));
            return count;
        });
        server.route(BASE + "token/order/homePage/status", call -> {
            JSONObject order = server.currentOrders.get(call.passenger.getString("uuid"));
            if (order != null) {
                return order;
            }
            JSONObject none = new JSONObject();
            none.put("status", 9);
            return none;
        });
        server.route(BASE + "business/list", call -> {
            require(call, "versionCode");
            return server.businesses;
        });
        server.route(BASE + "ad/list", call -> new JSONArray());
        server.route(BASE + "upgrade/check", call -> {
            JSONObject upgrade = new JSONObject();
            String version = call.param("versionNo");
            boolean update = version != null && Integer.parseInt(version) < LATEST_VERSION;
            upgrade.put("update", update);
            if (update) {
                // An older version may still be used; the new one is offered.
                upgrade.put("used", true);
                upgrade.put("updTitle", "版本更新");
                upgrade.put("updContent", "新版本 " + LATEST_VERSION);
                upgrade.put("updUrl", "https://localhost:" + StandInServer.HTTPS_PORT + "/download/passenger.apk");
                upgrade.put("fileSize", 0);
            }
            return upgrade;
        });
        server.route(BASE + "config/android", call -> "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<config>\n"
                + "  <serverPhone>4000000000</serverPhone>\n"
                + "  <userAgreement>file:///android_asset/userServiceStatement.html</userAgreement>\n"
                + "</config>\n");
    }

    static String require(StandInServer.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new StandInServer.Failure(StandInServer.BAD_REQUEST, "缺少参数 " + name);
        }
        return value;
    }
}
