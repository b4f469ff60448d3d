package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * The order calls that several screens share, answered from the server's order store.
 */
final class OrderRoutes {

    /** The order moved on since the passenger saw it. */
    static final int STATUS_CHANGED = 1100;
    /** Main status of a closed order (canceled, or unpaid when its payStatus is 200). */
    static final int MAIN_CLOSED = 90;

    static void register(StandInServer server) {
        server.route(Api.BASE + "token/order/detail", call -> {
            JSONObject order = (JSONObject) server.ownOrder(call).clone();
            order.remove("passengerUuid");
            return order;
        });
        server.route(Api.BASE + "token/order/cancel", call -> {
            JSONObject order = server.ownOrder(call);
            if (!String.valueOf(order.getInteger("subStatus")).equals(call.param("status"))) {
                throw new StandInServer.Failure(STATUS_CHANGED, "订单状态已改变");
            }
            order.put("mainStatus", MAIN_CLOSED);
            order.put("subStatus", MAIN_CLOSED * 1000 + 100);
            order.put("payStatus", 0);
            server.currentOrders.remove(order.getString("passengerUuid"));
            return null;
        });
    }
}
