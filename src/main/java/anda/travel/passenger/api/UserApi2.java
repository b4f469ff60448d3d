package anda.travel.passenger.api;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.AwardEntity;
import anda.travel.passenger.data.entity.AwardOutEntity;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RebateEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.SharePassEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.entity.UploadLogEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.entity.WithdrawEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.d_2;

public interface UserApi2 {

    //获取用户信息详情
    @POST("token/user/info/detail")
    d_2<PassengerEntity> getUserInfo();
    //获取抵用券列表
    @FormUrlEncoded
    @POST("token/user/coupon/list")
    d_2<List<CouponEntity>> getCouponList(@Field("nowPage") int nowPage);
    //获取支付--优惠券列表
    @FormUrlEncoded
    @POST("token/user/pay/coupon/list")
    d_2<CouponPayListEntity> getPayCouponList(@Field("nowPage") int page, @Field("orderUuid") String orderUuid);
    //查询邀请下级列表
    @FormUrlEncoded
    @POST("token/user/info/inviteNextList")
    d_2<MyOfflineEntity> getSubordinateList(@Field("page") int page, @Field("mobile") String mobile, @Field("level") int level);
    //获取司机详情
    @POST("token/order/driver/detail")
    d_2<DriverDetailEntity> getDriverDetail(@Query("driverUuid") String driverUuid);
    //查询司机评价列表
    @POST("driEvaluateList")
    d_2<List<OrderEvaluationEntity>> getDriverEvaluations(@Query("driverUuid") String driverUuid, @Query("nowPage") int nowPage);
    //修改主账户昵称
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/edit")
    d_2<String> editMainFamily(@Field("uuid") String uuid, @Field("nickname") String nickname);
    //添加行程投诉
    @FormUrlEncoded
    @POST("token/order/complaint/add")
    d_2<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complainTag")
            String complainTag, @Field("complain") String complain);
    //退出登录
    @FormUrlEncoded
    @POST("token/logout")
    d_2<String> logout(@FieldMap HashMap<String, Object> map);
    //上传用户设置文件
    @Multipart
    @POST("token/user/info/setting")
    d_2<String> uploadSetting(@Part MultipartBody.Part file);
    //上传本地日志
    @Multipart
    @POST("token/log/local/upload")
    d_2<String> uploadLocalLog(@Part("fileName") RequestBody name, @Part MultipartBody.Part file);
    //查看未读消息
    @POST("token/user/msg/count")
    d_2<UnReadMsgEntity> getUnreadMsgCount();
    //查询活动消息列表
    @FormUrlEncoded
    @POST("token/user/actMsg/list")
    d_2<List<ActivityCenterEntity>> getActivityMessages(@Field("nowPage") int page);
    //释放优惠券
    @POST("token/user/coupon/release")
    d_2<RequestBean> releaseCoupon(@Query("couponUuid") String couponUuid);
    //修改子账户昵称
    @FormUrlEncoded
    @POST("token/user/info/subFamily/edit")
    d_2<String> editSubFamily(@Field("uuid") String uuid, @Field("nickname") String nickname);
    //添加家庭成员
    @FormUrlEncoded
    @POST("token/user/info/family/add")
    d_2<KinshipEntity> addFamily(@Field("mainAcountNickname") String mainAcountNickname,
                                 @Field("subAccountNickname") String subAccountNickname, @Field("subAccountMobile") String subAccountMobile);
    //更新用户设置
    @FormUrlEncoded
    @POST("token/user/info/setting")
    d_2<String> updateSetting(@FieldMap HashMap<String, Object> map);
    //查询用户家庭列表
    @POST("token/user/info/family/list")
    d_2<KinshipListEntity> getFamilyList();
    //查询消息列表
    @FormUrlEncoded
    @POST("token/user/msg/list")
    d_2<List<ActivityCenterEntity>> getMessageList(@Field("nowPage") int page);
    //获取主亲属订单信息列表
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/detail")
    d_2<List<OrderEntity>> getMainFamilyOrders(@Field("uuid") String uuid);
    //添加报警
    @FormUrlEncoded
    @POST("token/order/alarm/add")
    d_2<String> addAlarm(@FieldMap HashMap<String, Object> map);
    //获取绑定的银行卡列表
    @POST("token/pass/bank/list")
    d_2<List<BankCardEntity>> getBankList();
    //获取开票历史
    @POST("token/user/info/invoice/list")
    d_2<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(@Query("nowPage") int nowPage);
    //获取子亲属订单信息列表
    @FormUrlEncoded
    @POST("token/user/info/subFamily/detail")
    d_2<List<OrderEntity>> getSubFamilyOrders(@Field("uuid") String uuid);
    //添加评分
    @FormUrlEncoded
    @POST("token/order/rate/add")
    d_2<String> addRate(@FieldMap HashMap<String, Object> map);
    //支付方式列表
    @POST("token/pay/payType/list")
    d_2<List<PayTypeEntity>> getPayTypes();
    //查询余额详情分页信息
    @POST("token/user/info/balance/list")
    d_2<ArrayList<BalanceDetailEntity>> getBalanceDetails(@Query("nowPage") int page);
    //主账户取消关联
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/cancel")
    d_2<String> cancelMainFamily(@Field("uuid") String uuid);
    //余额支付
    @FormUrlEncoded
    @POST("token/pay/balance/tradeUrl")
    d_2<String> getBalanceTradeUrl(@FieldMap HashMap<String, Object> map);
    //查看当前实名认证状态
    @POST("token/user/info/verified")
    d_2<String> getVerifiedStatus();
    //查询邀请下级
    @FormUrlEncoded
    @POST("token/user/info/inviteList")
    d_2<MyOfflineEntity> getInviteList(@Field("page") int page);
    //子账户取消关联
    @FormUrlEncoded
    @POST("token/user/info/subFamily/cancel")
    d_2<String> cancelSubFamily(@Field("uuid") String uuid);
    //支付宝支付
    @FormUrlEncoded
    @POST("token/pay/alipay/tradeUrl")
    d_2<String> getAlipayTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取日志上传配置
    @POST("config/pass/logBtn")
    d_2<UploadLogEntity> getLogButtonConfig();
    //查询返点支出列表
    @FormUrlEncoded
    @POST("token/user/award/outList")
    d_2<List<RebateEntity>> getAwardOutList(@Field("nowPage") int nowPage);
    //移除绑定的银行卡
    @FormUrlEncoded
    @POST("token/pass/bank/remove")
    d_2<String> removeBank(@Field("passBankcardUuid") String passBankcardUuid);
    //申请微信支付
    @FormUrlEncoded
    @POST("token/pay/wx/tradeUrl")
    d_2<WechatEntity> getWechatTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取分享id
    @POST("token/user/info/id")
    d_2<SharePassEntity> getShareId();
    //校验银行卡
    @FormUrlEncoded
    @POST("token/bank/checkCard")
    d_2<BankCardEntity> checkBankCard(@Field("bankAccount") String bankAccount);
    //获取充值金额配置列表
    @FormUrlEncoded
    @POST("token/user/info/rechargeSetting/list")
    d_2<List<RechargeEntity>> getRechargeSettings(@FieldMap HashMap<String, Object> map);
    //获取用户返点账户信息
    @POST("token/user/award/info")
    d_2<AwardEntity> getAwardInfo();
    //获取礼品券列表
    @FormUrlEncoded
    @POST("token/user/coupon/gift/list ")
    d_2<List<CouponEntity>> getGiftCoupons(@Field("couponUuids") String couponUuids);
    //获取支付宝充值
    @FormUrlEncoded
    @POST("token/pay/alipay/recharge")
    d_2<String> alipayRecharge(@FieldMap HashMap<String, Object> map);
    //查询提现信息
    @POST("token/user/award/withdraw/info")
    d_2<WithdrawEntity> getWithdrawInfo();
    //查询返点支出明细
    @FormUrlEncoded
    @POST("token/user/award/outDetail")
    d_2<AwardOutEntity> getAwardOutDetail(@Field("cashUuid") String cashUuid);
    //微信充值
    @FormUrlEncoded
    @POST("token/pay/wx/recharge")
    d_2<WechatEntity> wechatRecharge(@FieldMap HashMap<String, Object> map);
    //获取银行列表
    @POST("common/bank/list")
    d_2<List<BankEntity>> getCommonBankList();
    //转移返点
    @FormUrlEncoded
    @POST("token/user/award/transfer")
    d_2<String> transferAward(@Field("cash") String cash);
    //申请添加发票
    @FormUrlEncoded
    @POST("token/user/info/invoice/add")
    d_2<RequestBean> addInvoice(@FieldMap HashMap<String, Object> map);
    //发送提现验证码
    @POST("token/user/award/withdraw/sendCode")
    d_2<String> sendWithdrawCode();
    //申请添加通话录音
    @FormUrlEncoded
    @POST("token/recording")
    d_2<RequestBean> uploadRecording(@FieldMap HashMap<String, Object> map);
    //申请绑卡
    @FormUrlEncoded
    @POST("token/pass/bank/binding")
    d_2<BankCardEntity> bindBank(@FieldMap HashMap<String, String> map);
    //验证绑定银行卡验证码
    @FormUrlEncoded
    @POST("token/pass/bank/validateCode")
    d_2<String> validateBankCode(@FieldMap HashMap<String, String> map);
    //获取充值方式列表
    @FormUrlEncoded
    @POST("token/pay/payType/list")
    d_2<List<PayTypeEntity>> getPayTypesWithParams(@FieldMap HashMap<String, Object> map);
    //代付
    @FormUrlEncoded
    @POST("token/pay/family/tradeUrl")
    d_2<String> getFamilyTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取申请绑卡的支付验证码
    @FormUrlEncoded
    @POST("token/bank/getPayCode")
    d_2<String> getBankPayCode(@FieldMap HashMap<String, String> map);
    //请求绑卡并支付
    @FormUrlEncoded
    @POST("token/pay/bankCard/tradeUrl")
    d_2<BankcardPayResult> getBankCardTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取银行卡充值的短信验证码
    @FormUrlEncoded
    @POST("token/bankCard/getRechargeCode")
    d_2<String> getBankCardRechargeCode(@FieldMap HashMap<String, String> map);
    //请求银行卡充值
    @FormUrlEncoded
    @POST("token/pay/bankCard/recharge")
    d_2<BankcardPayResult> bankCardRecharge(@FieldMap HashMap<String, Object> map);
    //检查充值银行卡的短信验证码
    @FormUrlEncoded
    @POST("token/pay/bankCard/rechargeCheck")
    d_2<BankcardRechargeResult> checkBankCardRecharge(@FieldMap HashMap<String, Object> map);
    //兑换优惠券
    @FormUrlEncoded
    @POST("token/redeemCode/redeemCoupon")
    d_2<List<CouponEntity>> redeemCoupon(@FieldMap HashMap<String, Object> map);
    //现金支付
    @FormUrlEncoded
    @POST("token/pay/cash")
    d_2<CashPayEntity> cashPay(@FieldMap HashMap<String, Object> map);
    //支付结果查询
    @FormUrlEncoded
    @POST("token/pay/checkPayStatus")
    d_2<String> checkPayStatus(@FieldMap HashMap<String, Object> map);
    //提现
    @FormUrlEncoded
    @POST("token/user/award/withdraw")
    d_2<String> withdrawAward(@FieldMap HashMap<String, Object> map);
}
