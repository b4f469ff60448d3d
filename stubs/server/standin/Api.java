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
    /** An account the platform refused: the app shows its message in the forbidden-account dialog. */
    static final int ACCOUNT_REFUSED = 30002;
    private static final String AD_PAGE = "https://localhost:" + StandInServer.HTTPS_PORT + "/ad/";

    static void register(StandInServer server) {
        server.route(BASE + "common/sms/code", call -> {
            String mobile = require(call, "mobile");
            checkRefused(server, mobile);
            String code = server.newCode();
            server.smsCodes.put(mobile, code);
            System.out.println("[sms] code for " + mobile + ": " + code);
            return null;
        });
        server.route(BASE + "login", call -> {
            String mobile = require(call, "mobile");
            checkRefused(server, mobile);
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
        // The platform's adverts: the home's top banner (1), its pop-up (2) and the 包车 panel's (4).
        JSONArray ads = new JSONArray();
        ads.add(ad(1, "新用户专享：首单立减10元", AD_PAGE + "banner.html"));
        ads.add(ad(2, "领取新人优惠券礼包", AD_PAGE + "coupons.html"));
        ads.add(ad(4, "包车出行，周末8折", AD_PAGE + "charter.html"));
        server.route(BASE + "ad/list", call -> ads);
        server.route(BASE + "upgrade/check", call -> {
            JSONObject upgrade = new JSONObject();
            String version = call.param("versionNo");
            boolean update = version != null && Integer.parseInt(version) < server.latestVersion;
            upgrade.put("update", update);
            if (update) {
                // An older version may still be used unless the newest one is forced.
                upgrade.put("used", !server.forcedUpgrade);
                upgrade.put("updTitle", "版本更新");
                upgrade.put("updContent", "新版本 " + server.latestVersion);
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

    private static void checkRefused(StandInServer server, String mobile) {
        String reason = server.refusedAccounts.get(mobile);
        if (reason != null) {
            throw new StandInServer.Failure(ACCOUNT_REFUSED, reason);
        }
    }

    private static JSONObject ad(int type, String title, String href) {
        JSONObject ad = new JSONObject();
        ad.put("uuid", UUID.randomUUID().toString());
        ad.put("type", type);
        ad.put("title", title);
        ad.put("href", href);
        return ad;
    }

    static String require(StandInServer.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new StandInServer.Failure(StandInServer.BAD_REQUEST, "缺少参数 " + name);
        }
        return value;
    }
}
