package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Activity centre, coupon codes and the passenger's coupons, saved home and company addresses.
 */
public final class CouponRoutes {

    /** A code that gives nothing: its message is shown to the passenger. */
    static final int REDEEM_FAILED = 90000;

    /** The platform's activities, newest first: {title, imgUrl, linkUrl}. */
    private static final JSONArray activities = new JSONArray();
    /** Each redeem code not yet used, with the coupons it gives: [{cpnName, cpnMoney}]. */
    private static final Map<String, JSONArray> redeemCodes = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> usedCodes = new ConcurrentHashMap<>();
    /** Each passenger's saved addresses: [{addressTitle, address, type (1 home, 2 company), lat, lng}]. */
    private static final Map<String, JSONArray> addresses = new ConcurrentHashMap<>();

    static void register(StandInServer server) {
        addActivity("新用户专享", "https://localhost:" + StandInServer.HTTPS_PORT + "/act/new.png",
                "https://localhost:" + StandInServer.HTTPS_PORT + "/act/new.html");
        addRedeemCode("WELCOME2026", "新用户立减券", 10);

        server.route(Api.BASE + "token/user/actMsg/list", call -> {
            call.passenger.put("activitiesRead", activities.size());
            return page(activities, call);
        });
        // The home's badges: activities added since the passenger last listed the activity
        // centre, coupons given since the passenger last listed them (a redeemed coupon was seen
        // on its result screen).
        server.route(Api.BASE + "token/user/msg/count", call -> {
            JSONObject count = new JSONObject();
            count.put("msgCount", activities.size() - call.passenger.getIntValue("activitiesRead"));
            count.put("couponCount", server.account(call.passenger.getString("uuid")).getJSONArray("coupons")
                    .stream().filter(coupon -> !((JSONObject) coupon).getBooleanValue("listed")).count());
            return count;
        });
        server.route(Api.BASE + "token/redeemCode/redeemCoupon", call -> {
            String code = Api.require(call, "redeemCode");
            JSONArray given = redeemCodes.remove(code);
            if (given == null) {
                throw new StandInServer.Failure(REDEEM_FAILED, usedCodes.containsKey(code) ? "兑换码已被使用" : "兑换码不存在");
            }
            usedCodes.put(code, true);
            JSONArray coupons = server.account(call.passenger.getString("uuid")).getJSONArray("coupons");
            JSONArray result = new JSONArray();
            for (int i = 0; i < given.size(); i++) {
                JSONObject coupon = (JSONObject) given.getJSONObject(i).clone();
                coupon.put("uuid", UUID.randomUUID().toString());
                coupon.put("listed", true);
                coupons.add(coupon);
                result.add(coupon);
            }
            return result;
        });
        server.route(Api.BASE + "token/user/coupon/list", call -> {
            JSONArray coupons = server.account(call.passenger.getString("uuid")).getJSONArray("coupons");
            coupons.forEach(coupon -> ((JSONObject) coupon).put("listed", true));
            return page(coupons, call);
        });
        server.route(Api.BASE + "token/user/address/list",
                call -> addresses.getOrDefault(call.passenger.getString("uuid"), new JSONArray()));
        server.route(Api.BASE + "token/user/address/save", call -> {
            JSONObject address = new JSONObject();
            address.put("addressTitle", Api.require(call, "addressTitle"));
            address.put("address", Api.require(call, "address"));
            address.put("type", Integer.parseInt(Api.require(call, "type")));
            address.put("lat", Double.parseDouble(Api.require(call, "lat")));
            address.put("lng", Double.parseDouble(Api.require(call, "lng")));
            JSONArray saved = addresses.computeIfAbsent(call.passenger.getString("uuid"), uuid -> new JSONArray());
            // One address per type: a new home replaces the old one.
            saved.removeIf(old -> ((JSONObject) old).getIntValue("type") == address.getIntValue("type"));
            saved.add(address);
            return null;
        });
    }

    /** Puts an activity at the top of the activity centre. */
    public static void addActivity(String title, String imgUrl, String linkUrl) {
        JSONObject activity = new JSONObject();
        activity.put("title", title);
        activity.put("imgUrl", imgUrl);
        activity.put("linkUrl", linkUrl);
        activities.add(0, activity);
    }

    /** Makes a code that, redeemed once, gives one coupon. */
    public static void addRedeemCode(String code, String cpnName, double cpnMoney) {
        JSONObject coupon = new JSONObject();
        coupon.put("cpnName", cpnName);
        coupon.put("cpnMoney", cpnMoney);
        JSONArray coupons = new JSONArray();
        coupons.add(coupon);
        redeemCodes.put(code, coupons);
    }

    /** The page named by nowPage (from 1) of a list. */
    private static JSONArray page(JSONArray list, StandInServer.Call call) {
        return new JSONArray(StandInServer.page(list, Integer.parseInt(Api.require(call, "nowPage"))));
    }
}
