/*
 * Builds a fixed set of four areas, two car types and four routes at construction, each with a
 * random uuid, and registers handlers that answer the intercity screens from them. An area is
 * offered as an origin only when at least one route leaves it, and its destinations are the ends
 * of those routes. The time handler checks that the route exists, then lists each hourly window
 * from 7 to 19 still ahead of now, over today and tomorrow. Valuation skips car types with fewer
 * seats than asked. It prices a share as seat price times seats asked, and a charter as seat price
 * times all the car's seats. Placing an order stores it unpaid with a fifteen-minute deposit
 * countdown and makes it the passenger's current order.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.UUID;

/**
 * 城际拼车: the areas (each with its fence), the routes between them with their departure hours,
 * the car types, the price of a seat per route and car type, the notice and the remark tags; and
 * the order placed from them, kept waiting for its deposit.
 */
final class InterCityRoutes {

    static final String INTERCITY = "ENTBUSINESS100000000000000000007";
    /** The route, car type or seats asked for is not offered. */
    static final int NOT_OFFERED = 30011;
    /** Seconds left to pay the deposit of a new order. */
    static final int DEPOSIT_SECONDS = 15 * 60;
    /** Each route leaves once an hour from FIRST_HOUR to LAST_HOUR; a window is an hour long. */
    static final int FIRST_HOUR = 7;
    static final int LAST_HOUR = 19;

    /** [{uuid, areaName, coordinates "lng,lat;.."}] */
    private final JSONArray areas = new JSONArray();
    /** [{originAreaUuid, destAreaUuid, prices {carTypeUuid: price of a seat}}] */
    private final JSONArray routes = new JSONArray();
    /** [{uuid, name, pic, seats}] */
    private final JSONArray carTypes = new JSONArray();
    private final JSONArray tags = new JSONArray();

    private InterCityRoutes() {
        String urban = addArea("常州·市区", "119.90,31.72;120.05,31.72;120.05,31.85;119.90,31.85");
        String wujin = addArea("常州·武进", "119.90,31.60;120.05,31.60;120.05,31.72;119.90,31.72");
        String nanjing = addArea("南京·市区", "118.70,31.98;118.88,31.98;118.88,32.10;118.70,32.10");
        String jiangning = addArea("南京·江宁", "118.75,31.85;118.95,31.85;118.95,31.98;118.75,31.98");
        String economy = addCarType("经济型", 4);
        String business = addCarType("商务型", 6);
        addRoute(urban, nanjing, economy, 60, business, 80);
        addRoute(urban, jiangning, economy, 55, business, 75);
        addRoute(wujin, nanjing, economy, 65, business, 85);
        addRoute(nanjing, urban, economy, 60, business, 80);
        for (String tag : new String[]{"行李较多", "有老人同行", "有小孩同行", "需要开发票"}) {
            JSONObject entity = new JSONObject();
            entity.put("tagName", tag);
            tags.add(entity);
        }
    }

    static void register(StandInServer server) {
        InterCityRoutes data = new InterCityRoutes();
        server.route(Api.BASE + "intercity/notice", call -> {
            requireInterCity(server, call, "businessUuid");
            JSONObject notice = new JSONObject();
            notice.put("content", "1. 请在预约的出发时间段内到达上车点，司机到达后最多等候10分钟；\n"
                    + "2. 拼车行程中司机可能沿途接送其他乘客；\n3. 出发前2小时以上取消订单，定金全额退还。");
            return notice;
        });
        server.route(Api.BASE + "intercity/area/origin", call -> {
            requireInterCity(server, call, "businessUuid");
            JSONArray origins = new JSONArray();
            for (Object area : data.areas) {
                if (!data.routesFrom(((JSONObject) area).getString("uuid")).isEmpty()) {
                    origins.add(area);
                }
            }
            return origins;
        });
        server.route(Api.BASE + "intercity/area/dest", call -> {
            JSONArray dests = new JSONArray();
            for (Object route : data.routesFrom(Api.require(call, "originAreaUuid"))) {
                dests.add(data.area(((JSONObject) route).getString("destAreaUuid")));
            }
            return dests;
        });
        server.route(Api.BASE + "intercity/route/time", call -> {
            data.route(call.param("originAreaUuid"), call.param("destAreaUuid"));
            return departures(System.currentTimeMillis());
        });
        server.route(Api.BASE + "carType/list", call -> data.carTypes);
        server.route(Api.BASE + "intercity/valuation", call -> {
            JSONObject route = data.route(call.param("originAreaUuid"), call.param("destAreaUuid"));
            int seats = Integer.parseInt(Api.require(call, "actualNum"));
            // A signed-in passenger's tips come from the coupons and balance held.
            JSONObject account = call.passenger == null ? null : server.account(call.passenger.getString("uuid"));
            String couponRemark = couponRemark(account);
            JSONArray evaluates = new JSONArray();
            for (Object item : data.carTypes) {
                JSONObject carType = (JSONObject) item;
                if (seats > carType.getIntValue("seats")) {
                    continue;
                }
                double seatPrice = route.getJSONObject("prices").getDoubleValue(carType.getString("uuid"));
                double sharePrice = seatPrice * seats;
                double charterPrice = seatPrice * carType.getIntValue("seats");
                JSONObject evaluate = new JSONObject();
                evaluate.put("baseVehUuid", carType.getString("uuid"));
                evaluate.put("sharePrice", sharePrice);
                evaluate.put("shareDiscount", 0);
                evaluate.put("charterPrice", charterPrice);
                evaluate.put("charterDiscount", 0);
                evaluate.put("shareCouRemark", couponRemark);
                evaluate.put("shareRceRemark", rechargeRemark(account, sharePrice));
                evaluate.put("charterCouRemark", couponRemark);
                evaluate.put("charterRecRemark", rechargeRemark(account, charterPrice));
                evaluates.add(evaluate);
            }
            return evaluates;
        });
        server.route(Api.BASE + "token/feedback/tag/all", call -> data.tags);
        server.route(Api.BASE + "token/intercity/order/add", call -> data.addOrder(server, call));
    }

    private String addOrder(StandInServer server, StandInServer.Call call) {
        String passengerUuid = call.passenger.getString("uuid");
        String businessUuid = requireInterCity(server, call, "businessType");
        JSONObject route = route(call.param("originUuid"), call.param("destUuid"));
        JSONObject carType = null;
        for (Object item : carTypes) {
            if (((JSONObject) item).getString("uuid").equals(call.param("vehLvUuid"))) {
                carType = (JSONObject) item;
            }
        }
        int seats = Integer.parseInt(Api.require(call, "actualNum"));
        if (carType == null || seats < 1 || seats > carType.getIntValue("seats")) {
            throw new StandInServer.Failure(NOT_OFFERED, "该车型座位不足");
        }
        long earlyStart = Long.parseLong(Api.require(call, "earlyStart"));
        int tripType = Integer.parseInt(Api.require(call, "tripType"));
        double seatPrice = route.getJSONObject("prices").getDoubleValue(carType.getString("uuid"));
        JSONObject order = new JSONObject();
        order.put("entBusiUuid", INTERCITY);
        order.put("busiUuid", businessUuid);
        // 10100 with payStatus 200: placed, the deposit not yet paid.
        order.put("mainStatus", 10);
        order.put("subStatus", 10100);
        order.put("payStatus", 200);
        order.put("countdown", DEPOSIT_SECONDS);
        order.put("createTime", System.currentTimeMillis());
        order.put("earlyStart", earlyStart);
        order.put("lateStart", Long.parseLong(call.param("lateStart")));
        order.put("departTime", earlyStart);
        // A driver is matched by the start of its departure window.
        order.put("lockTimestamp", earlyStart);
        order.put("originArea", area(route.getString("originAreaUuid")));
        order.put("destArea", area(route.getString("destAreaUuid")));
        order.put("originAddress", Api.require(call, "originTitle"));
        order.put("originLat", Double.parseDouble(Api.require(call, "originLat")));
        order.put("originLng", Double.parseDouble(Api.require(call, "originLng")));
        order.put("destAddress", Api.require(call, "destTitle"));
        order.put("destLat", Double.parseDouble(Api.require(call, "destLat")));
        order.put("destLng", Double.parseDouble(Api.require(call, "destLng")));
        order.put("actualPasNum", seats);
        order.put("actualPassNam", Api.require(call, "actualName"));
        order.put("actualPassMob", Api.require(call, "actualMobile"));
        order.put("baseVehUuid", carType.getString("uuid"));
        order.put("vehLvUuid", carType.getString("uuid"));
        order.put("baseVehName", carType.getString("name"));
        order.put("tripType", tripType);
        order.put("totalFare", seatPrice * (tripType == 2 ? carType.getIntValue("seats") : seats));
        order.put("remark", call.param("remark"));
        server.putOrder(passengerUuid, order);
        JSONObject home = new JSONObject();
        home.put("orderUuid", order.getString("uuid"));
        home.put("entBusiUuid", INTERCITY);
        home.put("status", 1);
        server.currentOrders.put(passengerUuid, home);
        return order.getString("uuid");
    }

    /**
     * The coupons held, when there are any: how many and the most one takes off.
     */
    private static String couponRemark(JSONObject account) {
        JSONArray coupons = account == null ? new JSONArray() : account.getJSONArray("coupons");
        if (coupons.isEmpty()) {
            return "";
        }
        double most = coupons.stream().mapToDouble(c -> ((JSONObject) c).getDoubleValue("cpnMoney")).max().getAsDouble();
        return "可用优惠券" + coupons.size() + "张，最高抵扣" + WalletRoutes.yuan(most) + "元";
    }

    /**
     * When the balance is short of the price: what the recharge tiers give.
     */
    private static String rechargeRemark(JSONObject account, double price) {
        if (account == null || account.getDoubleValue("balance") >= price) {
            return "";
        }
        return "余额不足" + WalletRoutes.yuan(price) + "元，去充值：" + WalletRoutes.tierOffers();
    }

    /**
     * The departure windows still ahead of now, today and tomorrow: [{earlyStart, lateStart}].
     */
    static JSONArray departures(long now) {
        JSONArray windows = new JSONArray();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int d = 0; d < 2; d++) {
            for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
                day.set(Calendar.HOUR_OF_DAY, hour);
                if (day.getTimeInMillis() > now) {
                    JSONObject window = new JSONObject();
                    window.put("earlyStart", day.getTimeInMillis());
                    window.put("lateStart", day.getTimeInMillis() + 3600 * 1000);
                    windows.add(window);
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return windows;
    }

    /**
     * The named uuid must be the business uuid of 城际 as the home screen lists it.
     */
    private static String requireInterCity(StandInServer server, StandInServer.Call call, String name) {
        String uuid = Api.require(call, name);
        for (Object business : server.businesses) {
            if (INTERCITY.equals(((JSONObject) business).getString("entBusiUuid"))
                    && uuid.equals(((JSONObject) business).getString("uuid"))) {
                return uuid;
            }
        }
        throw new StandInServer.Failure(StandInServer.NOT_FOUND, "业务不存在");
    }

    private String addArea(String name, String coordinates) {
        JSONObject area = new JSONObject();
        area.put("uuid", UUID.randomUUID().toString());
        area.put("areaName", name);
        area.put("coordinates", coordinates);
        areas.add(area);
        return area.getString("uuid");
    }

    private String addCarType(String name, int seats) {
        JSONObject carType = new JSONObject();
        carType.put("uuid", UUID.randomUUID().toString());
        carType.put("name", name);
        carType.put("pic", "");
        carType.put("seats", seats);
        carTypes.add(carType);
        return carType.getString("uuid");
    }

    private void addRoute(String originAreaUuid, String destAreaUuid, String carType1, double seatPrice1,
                          String carType2, double seatPrice2) {
        JSONObject route = new JSONObject();
        route.put("originAreaUuid", originAreaUuid);
        route.put("destAreaUuid", destAreaUuid);
        JSONObject prices = new JSONObject();
        prices.put(carType1, seatPrice1);
        prices.put(carType2, seatPrice2);
        route.put("prices", prices);
        routes.add(route);
    }

    private JSONObject area(String uuid) {
        for (Object area : areas) {
            if (((JSONObject) area).getString("uuid").equals(uuid)) {
                return (JSONObject) area;
            }
        }
        return null;
    }

    private JSONArray routesFrom(String originAreaUuid) {
        JSONArray from = new JSONArray();
        for (Object route : routes) {
            if (((JSONObject) route).getString("originAreaUuid").equals(originAreaUuid)) {
                from.add(route);
            }
        }
        return from;
    }

    /**
     * The route between the two areas; refused when none runs.
     */
    private JSONObject route(String originAreaUuid, String destAreaUuid) {
        for (Object route : routesFrom(originAreaUuid)) {
            if (((JSONObject) route).getString("destAreaUuid").equals(destAreaUuid)) {
                return (JSONObject) route;
            }
        }
        throw new StandInServer.Failure(NOT_OFFERED, "该线路暂未开通");
    }
}
