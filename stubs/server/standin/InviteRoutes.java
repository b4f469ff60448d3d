package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Invitations: who invited whom, by mobile, and the invited users (下线) a passenger reads level by
 * level, a page at a time.
 */
public final class InviteRoutes {

    /** The users each mobile invited, oldest first: {mobile, createTime, avatar}. */
    private static final Map<String, List<JSONObject>> invitees = new ConcurrentHashMap<>();

    static void register(StandInServer server) {
        server.route(Api.BASE + "token/user/info/inviteList", call ->
                page(call.passenger.getString("mobile"), Integer.parseInt(Api.require(call, "page"))));
        server.route(Api.BASE + "token/user/info/inviteNextList", call -> {
            String mobile = Api.require(call, "mobile");
            JSONObject answer = page(mobile, Integer.parseInt(Api.require(call, "page")));
            answer.put("1".equals(Api.require(call, "level")) ? "secondNum" : "threeNum", invitees(mobile).size());
            return answer;
        });
    }

    /**
     * The user of inviteeMobile joins through the invitation of inviterMobile, now.
     */
    public static void invite(String inviterMobile, String inviteeMobile) {
        JSONObject invitee = new JSONObject();
        invitee.put("mobile", inviteeMobile);
        invitee.put("createTime", System.currentTimeMillis());
        invitee.put("avatar", "");
        invitees.computeIfAbsent(inviterMobile, m -> new ArrayList<>()).add(invitee);
    }

    private static List<JSONObject> invitees(String mobile) {
        return invitees.getOrDefault(mobile, new ArrayList<>());
    }

    /**
     * One page (from 1) of the users mobile invited; isNext 1 for those who invited others.
     */
    private static JSONObject page(String mobile, int page) {
        JSONArray list = new JSONArray();
        for (JSONObject invitee : StandInServer.page(invitees(mobile), page)) {
            JSONObject user = (JSONObject) invitee.clone();
            user.put("isNext", invitees(user.getString("mobile")).isEmpty() ? 0 : 1);
            list.add(user);
        }
        JSONObject answer = new JSONObject();
        answer.put("pageList", list);
        return answer;
    }
}
