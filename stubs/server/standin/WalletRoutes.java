package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The wallet: withdrawing the reward balance (with its own SMS code), the bank list, the recharge
 * tiers and the Alipay and WeChat recharge orders.
 */
public final class WalletRoutes {

    static final int COLLECT_CARD = 1;
    /** A withdrawal over the reward balance. */
    static final int AMOUNT_REFUSED = 30002;
    /** cashType and status of a withdrawal payout as the expenditure list reads them. */
    static final int CASH_TYPE_WITHDRAW = 1;
    static final int STATUS_REVIEWING = 1;

    /** The last withdrawal code sent to each passenger, by passenger uuid. */
    private static final Map<String, String> withdrawCodes = new ConcurrentHashMap<>();

    private static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行", "中国邮政储蓄银行"};

    /** Recharge tiers: moneyRchg, moneyGift, limitLower, limitUpper (yuan). */
    private static final int[][] TIERS = {{50, 0, 0, 100}, {100, 10, 100, 200}, {200, 30, 200, 500}, {500, 100, 500, 100000}};

    static void register(StandInServer server) {
        server.route(Api.BASE + "token/user/award/withdraw/sendCode", call -> {
            String code = server.newCode();
            withdrawCodes.put(call.passenger.getString("uuid"), code);
            System.out.println("[sms] withdrawal code for " + call.passenger.getString("mobile") + ": " + code);
            return null;
        });
        server.route(Api.BASE + "token/user/award/withdraw", call -> {
            String uuid = call.passenger.getString("uuid");
            if (!Api.require(call, "identifyCode").equals(withdrawCodes.get(uuid))) {
                throw new StandInServer.Failure(Api.WRONG_CODE, "验证码错误");
            }
            BigDecimal cash = new BigDecimal(Api.require(call, "cash"));
            int collectType = Integer.parseInt(Api.require(call, "collectType"));
            double fee = collectType == COLLECT_CARD ? SpreadRoutes.CASH_FEE : 0; // the other channels carry none
            JSONObject account = server.account(uuid);
            BigDecimal balance = BigDecimal.valueOf(account.getDoubleValue("awardBalance"));
            if (cash.compareTo(balance) > 0) {
                throw new StandInServer.Failure(AMOUNT_REFUSED, "提现金额超过可提现金额");
            }
            withdrawCodes.remove(uuid);
            account.put("awardBalance", balance.subtract(cash).doubleValue());
            account.put("awardWithdraw", BigDecimal.valueOf(account.getDoubleValue("awardWithdraw")).add(cash).doubleValue());
            JSONObject payout = new JSONObject();
            payout.put("uuid", UUID.randomUUID().toString());
            payout.put("cash", cash.doubleValue());
            payout.put("cashType", CASH_TYPE_WITHDRAW);
            payout.put("status", STATUS_REVIEWING);
            payout.put("createTime", System.currentTimeMillis());
            payout.put("collectType", collectType);
            payout.put("collectName", Api.require(call, "collectName"));
            payout.put("collectAccount", Api.require(call, "collectAccount"));
            payout.put("accountBank", call.param("accountBank"));
            payout.put("accountProvince", call.param("accountProvince"));
            payout.put("accountCity", call.param("accountCity"));
            payout.put("cashFee", fee);
            payout.put("processTime", null);
            payout.put("reason", null);
            account.getJSONArray("payouts").add(payout);
            return null;
        });
        server.route(Api.BASE + "common/bank/list", call -> {
            JSONArray banks = new JSONArray();
            for (String bank : BANKS) {
                JSONObject entity = new JSONObject();
                entity.put("bankName", bank);
                // The stand-in serves no images: the rows show the name only.
                entity.put("logoUrl", "");
                banks.add(entity);
            }
            return banks;
        });
        server.route(Api.BASE + "token/user/info/rechargeSetting/list", call -> {
            JSONArray tiers = new JSONArray();
            for (int[] tier : TIERS) {
                JSONObject entity = new JSONObject();
                entity.put("uuid", "RCHG" + tier[0]);
                entity.put("rchgName", "充" + tier[0] + "元");
                entity.put("moneyRchg", tier[0]);
                entity.put("moneyGift", tier[1]);
                entity.put("limitLower", tier[2]);
                entity.put("limitUpper", tier[3]);
                entity.put("limitTop", offer(tier));
                entity.put("rchgRate", (float) tier[1] / tier[0]);
                tiers.add(entity);
            }
            return tiers;
        });
        // Both recharge calls open an order for the amount; the money arrives only when paid.
        server.route(Api.BASE + "token/pay/alipay/recharge", call -> {
            String money = Api.require(call, "money");
            // Unlike a real Alipay app-pay order string, which carries sign and sign_type
            // parameters signed with the merchant's private key, this string has no signature at
            // all.
            return "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + UUID.randomUUID().toString().replace("-", "")
                    + "\",\"total_amount\":\"" + money + "\",\"subject\":\"余额充值\",\"passback_params\":\""
                    + call.passenger.getString("uuid") + "\"}";
        });
        server.route(Api.BASE + "token/pay/wx/recharge", call -> {
            Api.require(call, "money");
            Api.require(call, "spbillCreateIp");
            return wechatPrepay(server);
        });
    }

    /** What a tier gives on top, as its label reads (充100送10元); "" without a gift. */
    private static String offer(int[] tier) {
        return tier[1] > 0 ? "充" + tier[0] + "送" + tier[1] + "元" : "";
    }

    /** What the recharge tiers give on top, all in one line. */
    static String tierOffers() {
        return Arrays.stream(TIERS).map(WalletRoutes::offer).filter(o -> !o.isEmpty()).collect(Collectors.joining("、"));
    }

    /** An amount in yuan without trailing zeros: 120, 7.5. */
    static String yuan(double money) {
        return BigDecimal.valueOf(money).stripTrailingZeros().toPlainString();
    }

    /**
     * A WeChat prepay order as the app hands it to the WeChat SDK; nothing is paid until WeChat
     * reports back, which it never does here.
     */
    static JSONObject wechatPrepay(StandInServer server) {
        JSONObject request = new JSONObject();
        request.put("appid", "wx0000000000000000");
        request.put("partnerid", "1900000109");
        request.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        request.put("noncestr", server.newToken());
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.put("package", "Sign=WXPay");
        // The sign is a random uppercase token, not the signature WeChat Pay computes over the
        // other fields with the merchant key, so WeChat would not accept this prepay request.
        request.put("sign", server.newToken().toUpperCase());
        return request;
    }

    /**
     * The last withdrawal code sent to a passenger, as a test reads it off the console.
     */
    public static String withdrawCode(String passengerUuid) {
        return withdrawCodes.get(passengerUuid);
    }
}
