/*
 * Holds the integer operate codes that push messages carry, each constant equal to the number in
 * its name. PushDispatcher switches on these to choose the event it posts. Many constants, such as
 * the 7000 range, the 20200 range and 30201 to 30301, have no case there and are dropped by its
 * default branch. The 50002 code it does handle comes from ResultCodes, not from this class.
 */
package anda.travel.passenger.client.constant;

public class PushOpCodes {

    public static final int CODE_30201 = 30201; //代驾时间，司乘距离推送
    public static final int CODE_30202 = 30202; // 推送账单费用
    public static final int CODE_30203 = 30203; // 推送账单费用
    public static final int CODE_30301 = 30301; //乘客坐标推送
    public static final int CODE_30401 = 30401; // 系统推送来单

    public static final int CODE_40201 = 40201; // 多端接单，司机接单失败
    public static final int CODE_40301 = 40301; // 司机坐标推送
    public static final int CODE_40401 = 40401; //推送乘客派发的提醒通知

    public static final int CODE_6000 = 6000; //呼叫订单推送
    public static final int CODE_7000 = 7000; //司机接单
    public static final int CODE_7001 = 7001; //到达起始位置
    public static final int CODE_7002 = 7002; //开始收费
    public static final int CODE_7003 = 7003; //行程结算推送
    /**
     * These two have no label here, and the dispatcher does not handle them.
     */
    public static final int CODE_7004 = 7004;
    public static final int CODE_7005 = 7005;

    public static final int CODE_70201 = 70201; // 预计到达指定范围内(IM:I'm coming)，风险乘客问答
    // 后台绑定有司机操作
    public static final int CODE_70202 = 70202;
    /**
     * PushDispatcher treats this exactly like 70202, posting refresh event 102; its label there is
     * a backend reassignment with a driver action.
     */
    public static final int CODE_70204 = 70204;

    public static final int CODE_70205 = 70205; // 预警信息，发送到相应业务数据
    /**
     * Posted as the same event 201 as 40301, so listeners handle a position refresh and a regular
     * position push alike.
     */
    public static final int CODE_40302 = 40302; // 司机刷新坐标

    public static final int CODE_70300 = 70300; //账户金额变更
    public static final int CODE_10401 = 10401; //系统推送

    public static final int CODE_100 = 100; // 用户被冻结推荐
    public static final int CODE_10201 = 10201;//（议价下）司机接单
    public static final int CODE_10202 = 10202;//	司机到达起始位置
    public static final int CODE_10203 = 10203;//司机收费推送
    public static final int CODE_10204 = 10204;//	司机行程结算推送
    public static final int CODE_10205 = 10205;//	订单异常
    public static final int CODE_10206 = 10206;//	乘客开怀
    public static final int CODE_10207 = 10207;//	（无风险）司机接单
    public static final int CODE_10208 = 10208;//	（议价下）当前订单司机报价
    public static final int CODE_10209 = 10209;//	（议价下）司乘分离
    public static final int CODE_10210 = 10210;//	（议价下）乘客同意合乘
    public static final int CODE_10211 = 10211;//	（议价下）乘客拒绝合乘
    public static final int CODE_10212 = 10212;// 当前订单是议价，乘客匹配司机接单，通知乘客信息
    public static final int CODE_10213 = 10213;// 司机端此次订单未中标（有人接单成功）
    public static final int CODE_10214 = 10214;// 小费支付结果推送（客户端可忽略，不做任何处理）
    public static final int CODE_10215 = 10215;//（非议价下）乘客决策中，司机到达等候/起步不延长远程超时时间
    public static final int CODE_600 = 600;//司乘聊天

    public static final int CODE_10301 = 10301;//	当前订单是议价，系统匹配司机操作，刷新任务中列表
    public static final int CODE_10216 = 10216;//	银行卡支付订单结果推送

    /**
     * PushDispatcher parses this code's data as a BankcardRechargeResult and posts event 2000.
     */
    public static final int CODE_40501 = 40501;

    // 乘客
    public static final int CODE_20201 = 20201; //支付宝支付推送通知
    public static final int CODE_20202 = 20202; //平台拒单
    public static final int CODE_20203 = 20203;//	支付失败
    public static final int CODE_20204 = 20204; //支付成功
    public static final int CODE_20206 = 20206;//	支付成功
    public static final int CODE_20207 = 20207; //手机输入的关闭代驾模式验证码

}
