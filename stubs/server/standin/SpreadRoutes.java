package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Spreading the app and its rewards: the passenger's share id, the reward account (kept in
 * server.account: awardBalance, awardTotal, awardWithdraw, awardTransfer, with balance), moving
 * reward money into the balance, the payout records, and the coupons a push gives.
 * <p>
 * A payout record in account.payouts (appended in the order made, by this file's transfer and
 * by the wallet's withdrawal alike) is a JSONObject of:
 * uuid; cash (yuan); cashType 1 withdrawal, 2 moved into the balance; status 1 under review,
 * 2 done, 3 failed, 4 being paid; createTime and processTime (epoch ms, processTime absent until
 * processed); and for a withdrawal collectType (1 bank card, 2 WeChat, 3 Alipay), collectName,
 * collectAccount, cashFee (yuan) and reason (why it failed, if it did).
 * outList answers uuid, cash, cashType, status and createTime of each, newest first; outDetail
 * answers the whole record.
 */
public final class SpreadRoutes {

    /** Push op code of coupons given to a passenger. */
    static final int PUSH_GIFT_COUPONS = 50002;
    /** Fee of a withdrawal to a bank card (yuan). */
    static final double CASH_FEE = 2.0;
    /** isCash: the bounty screen disables its withdraw button for 2 (nothing to withdraw). */
    static final int CASH_ALLOWED = 1;
    static final int CASH_REFUSED = 2;
    static final int CASH_TYPE_TRANSFER = 2;
    static final int STATUS_DONE = 2;

    static void register(StandInServer server) {
        server.route(Api.BASE + "token/user/info/id", call -> {
            JSONObject account = server.account(call.passenger.getString("uuid"));
            if (account.getString("shareId") == null) {
                account.put("shareId", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            }
            JSONObject share = new JSONObject();
            share.put("id", account.getString("shareId"));
            return share;
        });
        server.route(Api.BASE + "token/user/award/info", call -> {
            JSONObject account = server.account(call.passenger.getString("uuid"));
            JSONObject award = new JSONObject();
            for (String name : new String[]{"awardBalance", "awardTotal", "awardWithdraw", "awardTransfer"}) {
                award.put(name, account.getDoubleValue(name));
            }
            award.put("isCash", account.getDoubleValue("awardBalance") > 0 ? CASH_ALLOWED : CASH_REFUSED);
            award.put("remark", "奖励可转入余额，或提现（提现到银行卡收取" + CASH_FEE + "元手续费）");
            return award;
        });
        server.route(Api.BASE + "token/user/award/withdraw/info", call -> {
            JSONObject withdraw = new JSONObject();
            withdraw.put("cashFee", CASH_FEE);
            withdraw.put("canCashAmount", server.account(call.passenger.getString("uuid")).getDoubleValue("awardBalance"));
            withdraw.put("mobile", call.passenger.getString("mobile"));
            return withdraw;
        });
        server.route(Api.BASE + "token/user/award/transfer", call -> {
            BigDecimal cash = new BigDecimal(Api.require(call, "cash"));
            JSONObject account = server.account(call.passenger.getString("uuid"));
            synchronized (account) {
                if (cash.compareTo(account.getBigDecimal("awardBalance")) > 0) {
                    throw new StandInServer.Failure(StandInServer.BAD_REQUEST, "转入金额超过可用奖励");
                }
                add(account, "awardBalance", cash.negate());
                add(account, "awardTransfer", cash);
                add(account, "balance", cash);
                long now = System.currentTimeMillis();
                JSONObject payout = new JSONObject();
                payout.put("uuid", UUID.randomUUID().toString());
                payout.put("cash", cash.doubleValue());
                payout.put("cashType", CASH_TYPE_TRANSFER);
                payout.put("status", STATUS_DONE);
                payout.put("createTime", now);
                payout.put("processTime", now);
                account.getJSONArray("payouts").add(payout);
                return payout.getString("uuid");
            }
        });
        server.route(Api.BASE + "token/user/award/outList", call -> {
            int page = Integer.parseInt(Api.require(call, "nowPage"));
            List<Object> payouts = new ArrayList<>(server.account(call.passenger.getString("uuid")).getJSONArray("payouts"));
            Collections.reverse(payouts);
            JSONArray rows = new JSONArray();
            for (Object item : StandInServer.page(payouts, page)) {
                JSONObject payout = (JSONObject) item;
                JSONObject row = new JSONObject();
                for (String name : new String[]{"uuid", "cash", "cashType", "status", "createTime"}) {
                    row.put(name, payout.get(name));
                }
                rows.add(row);
            }
            return rows;
        });
        server.route(Api.BASE + "token/user/award/outDetail", call -> {
            String uuid = Api.require(call, "cashUuid");
            for (Object payout : server.account(call.passenger.getString("uuid")).getJSONArray("payouts")) {
                if (uuid.equals(((JSONObject) payout).getString("uuid"))) {
                    return payout;
                }
            }
            throw new StandInServer.Failure(StandInServer.NOT_FOUND, "记录不存在");
        });
        server.route(Api.BASE + "token/user/coupon/gift/list", call -> {
            List<String> named = Arrays.asList(Api.require(call, "couponUuids").split(","));
            JSONArray given = new JSONArray();
            for (Object coupon : server.account(call.passenger.getString("uuid")).getJSONArray("coupons")) {
                if (named.contains(((JSONObject) coupon).getString("uuid"))) {
                    given.add(coupon);
                }
            }
            return given;
        });
    }

    private static void add(JSONObject account, String name, BigDecimal amount) {
        account.put(name, account.getBigDecimal(name).add(amount).doubleValue());
    }

    /**
     * Credits a passenger's reward (as a friend's ride would): reward balance and total grow.
     */
    public static void award(StandInServer server, String passengerUuid, double cash) {
        JSONObject account = server.account(passengerUuid);
        synchronized (account) {
            add(account, "awardBalance", BigDecimal.valueOf(cash));
            add(account, "awardTotal", BigDecimal.valueOf(cash));
        }
    }

    /**
     * Gives a passenger coupons ({cpnName, cpnMoney}; each gets a uuid) and pushes 50002 naming
     * them as {"couponList":[uuid,..]}. Returns the push's msgId, or null when not connected.
     */
    public static String giveCoupons(StandInServer server, String passengerUuid, JSONArray coupons) {
        JSONArray uuids = new JSONArray();
        for (Object coupon : coupons) {
            ((JSONObject) coupon).put("uuid", UUID.randomUUID().toString());
            uuids.add(((JSONObject) coupon).getString("uuid"));
        }
        server.account(passengerUuid).getJSONArray("coupons").addAll(coupons);
        JSONObject data = new JSONObject();
        data.put("couponList", uuids);
        return server.getPush().push(passengerUuid, PUSH_GIFT_COUPONS, data);
    }
}
