package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程: the passenger's orders from the server's order store, newest first, a page at a time.
 */
final class TripRoutes {

    static void register(StandInServer server) {
        server.route(Api.BASE + "token/order/list", call -> {
            int page = Integer.parseInt(Api.require(call, "nowPage"));
            String passengerUuid = call.passenger.getString("uuid");
            List<JSONObject> own = new ArrayList<>();
            for (JSONObject order : server.orders.values()) {
                if (passengerUuid.equals(order.getString("passengerUuid"))) {
                    own.add(order);
                }
            }
            own.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            JSONArray pageList = new JSONArray();
            for (JSONObject stored : StandInServer.page(own, page)) {
                JSONObject order = (JSONObject) stored.clone();
                order.remove("passengerUuid");
                pageList.add(order);
            }
            JSONObject answer = new JSONObject();
            answer.put("pageList", pageList);
            return answer;
        });
    }
}
