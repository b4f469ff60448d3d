/*
 * Each order handler works on the caller's own order from the server's store, and the three pay
 * calls first require payStatus 200. Paying takes totalFare less any coupon discount, floored at
 * 0, from the chosen account while holding that account's lock. It then removes the coupon from
 * the ordering passenger's list and sets payStatus 500. The balance call also checks a pay
 * password, built from two server codes on first use and printed to the console. The WeChat call
 * only stores the prepay id. Registration also hooks driverPosition into the push server.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


/**
 * The calls of an order's detail page (intercity): paying it from the balance, by a family
 * account or by WeChat, its coupon, waiting fare, track, alarm, complaint and rating; answered from
 * the order store and the passenger's account. Each passenger's pay password is random, made on
 * first use and printed on the console as the SMS code is.
 */
public final class OrderDetailRoutes {

    static final int WRONG_PASSWORD = 30002;
    static final int NO_BALANCE = 30003;
    /** The order's payStatus: 200 the deposit is due, 500 it is paid. */
    static final int UNPAID = 200;
    static final int PAID = 500;
    /** The complaint reasons the platform offers. */
    static final String[] COMPLAINT_TAGS = {"司机迟到", "绕路", "服务态度差", "车内不整洁"};

    static void register(StandInServer server) {
        server.getPush().setDriverPositions((passengerUuid, driverUuid) -> driverPosition(server, passengerUuid, driverUuid));
        server.route(Api.BASE + "token/pay/balance/tradeUrl", call -> {
            JSONObject order = unpaidOrder(server, call);
            JSONObject account = server.account(call.passenger.getString("uuid"));
            if (!payPassword(server, call.passenger.getString("uuid")).equals(Api.require(call, "password"))) {
                throw new StandInServer.Failure(WRONG_PASSWORD, "支付密码错误");
            }
            pay(server, order, account);
            return null;
        });
        server.route(Api.BASE + "token/pay/family/tradeUrl", call -> {
            JSONObject order = unpaidOrder(server, call);
            String couponUuid = call.param("couponUuid");
            if (couponUuid != null && !couponUuid.isEmpty()) {
                JSONObject coupon = coupon(server, call.passenger.getString("uuid"), couponUuid);
                if (coupon == null) {
                    throw new StandInServer.Failure(StandInServer.NOT_FOUND, "优惠券不可用");
                }
                order.put("couponUuid", couponUuid);
                order.put("discountMoney", coupon.getDoubleValue("cpnMoney"));
                order.put("discountRemark", "已使用" + coupon.getString("cpnName"));
            }
            // The app knows the family member by mobile, as recorded on the 乘车人 screen.
            String familyMobile = call.param("familyAccountUuid");
            if (familyMobile != null && !familyMobile.isEmpty()) {
                JSONObject family = server.passengersByMobile.get(familyMobile);
                if (family == null || family == call.passenger) {
                    throw new StandInServer.Failure(StandInServer.NOT_FOUND, "亲友账户不存在");
                }
                pay(server, order, server.account(family.getString("uuid")));
            }
            return null;
        });
        server.route(Api.BASE + "token/pay/wx/tradeUrl", call -> {
            JSONObject order = unpaidOrder(server, call);
            JSONObject wechat = WalletRoutes.wechatPrepay(server);
            order.put("prepayId", wechat.getString("prepayid"));
            return wechat;
        });
        server.route(Api.BASE + "token/pay/payType/list", call -> {
            JSONArray types = new JSONArray();
            types.add(payType("余额", "balance"));
            types.add(payType("微信", "wx"));
            return types;
        });
        server.route(Api.BASE + "token/intercity/pay/coupon/list", call -> {
            server.ownOrder(call);
            JSONObject list = new JSONObject();
            // One page holds every coupon the passenger has.
            list.put("coupons", "1".equals(call.param("nowPage"))
                    ? server.account(call.passenger.getString("uuid")).getJSONArray("coupons") : new JSONArray());
            return list;
        });
        server.route(Api.BASE + "token/order/waitFare/detail", call -> {
            JSONObject order = server.ownOrder(call);
            JSONObject wait = new JSONObject();
            wait.put("waitTime", order.getIntValue("waitTime"));
            wait.put("beyondWaitFare", order.getDoubleValue("beyondWaitFare"));
            return wait;
        });
        server.route(Api.BASE + "token/order/position/list", call -> {
            JSONObject order = server.ownOrder(call);
            // The track of the trip: from the origin, by the driver's last position, to the destination.
            JSONArray points = new JSONArray();
            points.add(point(order.getDoubleValue("originLat"), order.getDoubleValue("originLng")));
            JSONObject driver = order.getJSONObject("driver");
            if (driver != null && driver.getDoubleValue("lat") != 0) {
                points.add(point(driver.getDoubleValue("lat"), driver.getDoubleValue("lng")));
            }
            points.add(point(order.getDoubleValue("destLat"), order.getDoubleValue("destLng")));
            return points;
        });
        server.route(Api.BASE + "token/order/alarm/add", call -> {
            JSONObject order = server.ownOrder(call);
            JSONObject alarm = new JSONObject();
            alarm.put("lat", call.param("lat"));
            alarm.put("lng", call.param("lng"));
            alarm.put("time", System.currentTimeMillis());
            alarms(order).add(alarm);
            System.out.println("[alarm] order " + order.getString("uuid") + " at " + alarm);
            return null;
        });
        server.route(Api.BASE + "token/feedback/tag/recent", call -> {
            JSONArray tags = new JSONArray();
            for (String name : COMPLAINT_TAGS) {
                JSONObject tag = new JSONObject();
                tag.put("tagName", name);
                tags.add(tag);
            }
            return tags;
        });
        server.route(Api.BASE + "token/order/complaint/add", call -> {
            JSONObject order = server.ownOrder(call);
            JSONObject complain = new JSONObject();
            complain.put("complainTag", Api.require(call, "complainTag"));
            complain.put("complain", call.param("complain"));
            order.put("complain", complain);
            // The app shows this answer to the passenger.
            return "投诉已受理：" + complain.getString("complainTag");
        });
        server.route(Api.BASE + "token/order/rate/add", call -> {
            JSONObject order = server.ownOrder(call);
            JSONObject rate = new JSONObject();
            rate.put("score", Integer.parseInt(Api.require(call, "score")));
            rate.put("content", call.param("content"));
            order.put("orderRate", rate);
            order.put("passengerCom", 1);
            return null;
        });
    }

    /**
     * The passenger's pay password, six random digits made on first use and printed like the SMS
     * code.
     */
    public static String payPassword(StandInServer server, String passengerUuid) {
        JSONObject account = server.account(passengerUuid);
        synchronized (account) {
            if (account.getString("payPassword") == null) {
                account.put("payPassword", server.newCode() + server.newCode().substring(2));
                System.out.println("[pay] password for " + passengerUuid + ": " + account.getString("payPassword"));
            }
            return account.getString("payPassword");
        }
    }

    private static JSONObject unpaidOrder(StandInServer server, StandInServer.Call call) {
        JSONObject order = server.ownOrder(call);
        if (order.getIntValue("payStatus") != UNPAID) {
            throw new StandInServer.Failure(OrderRoutes.STATUS_CHANGED, "订单无需支付");
        }
        return order;
    }

    /**
     * Takes the fare less the order's coupon from an account and marks the order paid; the coupon
     * is used up.
     */
    private static void pay(StandInServer server, JSONObject order, JSONObject account) {
        double due = Math.max(order.getDoubleValue("totalFare") - order.getDoubleValue("discountMoney"), 0);
        synchronized (account) {
            if (account.getDoubleValue("balance") < due) {
                throw new StandInServer.Failure(NO_BALANCE, "余额不足");
            }
            account.put("balance", account.getDoubleValue("balance") - due);
        }
        String couponUuid = order.getString("couponUuid");
        if (couponUuid != null) {
            server.account(order.getString("passengerUuid")).getJSONArray("coupons")
                    .removeIf(c -> couponUuid.equals(((JSONObject) c).getString("uuid")));
        }
        order.put("payStatus", PAID);
        order.put("actualFare", due);
    }

    private static JSONObject coupon(StandInServer server, String passengerUuid, String couponUuid) {
        for (Object coupon : server.account(passengerUuid).getJSONArray("coupons")) {
            if (couponUuid.equals(((JSONObject) coupon).getString("uuid"))) {
                return (JSONObject) coupon;
            }
        }
        return null;
    }

    private static JSONArray alarms(JSONObject order) {
        if (order.getJSONArray("alarms") == null) {
            order.put("alarms", new JSONArray());
        }
        return order.getJSONArray("alarms");
    }

    private static JSONObject payType(String name, String code) {
        JSONObject type = new JSONObject();
        type.put("name", name);
        type.put("code", code);
        return type;
    }

    private static JSONObject point(double lat, double lng) {
        JSONObject point = new JSONObject();
        point.put("lat", lat);
        point.put("lng", lng);
        return point;
    }

    /**
     * The 40301 data for a driver's position request: the passenger's open order with that driver,
     * where the driver is and the fare; null when the passenger has no order with that driver.
     */
    private static JSONObject driverPosition(StandInServer server, String passengerUuid, String driverUuid) {
        for (JSONObject order : server.orders.values()) {
            JSONObject driver = order.getJSONObject("driver");
            if (passengerUuid.equals(order.getString("passengerUuid")) && driver != null
                    && driverUuid.equals(driver.getString("uuid")) && order.getIntValue("mainStatus") < 30) {
                JSONObject position = new JSONObject();
                position.put("orderUuid", order.getString("uuid"));
                position.put("driverUuid", driverUuid);
                position.put("lat", driver.getDoubleValue("lat"));
                position.put("lng", driver.getDoubleValue("lng"));
                position.put("fare", order.getDoubleValue("totalFare"));
                JSONObject data = new JSONObject();
                data.put("driverPositionBean", position);
                return data;
            }
        }
        return null;
    }
}
