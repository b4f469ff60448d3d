/*
 * Declares passenger calls relative to the base URL given to RetrofitUtil.getService: account,
 * family links, coupons, messages, invoices, bank cards, awards and payments. Every body passes
 * through the envelope converter. A String result is data as text, or msg when data is null. Typed
 * results are cast from data, and a non-success code arrives as a RequestError in onError.
 * releaseCoupon, addInvoice and uploadRecording return RequestBean and get the whole envelope, so
 * callers can read msg. Form methods that take a HashMap fit RequestParams.getParams(), which
 * holds no null values.
 */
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

import rx.Observable;

public interface PassengerApi {

    //获取用户信息详情
    @POST("token/user/info/detail")
    Observable<PassengerEntity> getUserInfo();
    //获取抵用券列表
    @FormUrlEncoded
    @POST("token/user/coupon/list")
    Observable<List<CouponEntity>> getCouponList(@Field("nowPage") int nowPage);
    //获取支付--优惠券列表
    @FormUrlEncoded
    @POST("token/user/pay/coupon/list")
    Observable<CouponPayListEntity> getPayCouponList(@Field("nowPage") int page, @Field("orderUuid") String orderUuid);
    //查询邀请下级列表
    @FormUrlEncoded
    @POST("token/user/info/inviteNextList")
    Observable<MyOfflineEntity> getSubordinateList(@Field("page") int page, @Field("mobile") String mobile, @Field("level") int level);
    //获取司机详情
    @POST("token/order/driver/detail")
    Observable<DriverDetailEntity> getDriverDetail(@Query("driverUuid") String driverUuid);
    //查询司机评价列表
    @POST("driEvaluateList")
    Observable<List<OrderEvaluationEntity>> getDriverEvaluations(@Query("driverUuid") String driverUuid, @Query("nowPage") int nowPage);
    //修改主账户昵称
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/edit")
    Observable<String> editMainFamily(@Field("uuid") String uuid, @Field("nickname") String nickname);
    //添加行程投诉
    @FormUrlEncoded
    @POST("token/order/complaint/add")
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complainTag")
            String complainTag, @Field("complain") String complain);
    //退出登录
    @FormUrlEncoded
    @POST("token/logout")
    Observable<String> logout(@FieldMap HashMap<String, Object> map);
    //上传用户设置文件
    @Multipart
    @POST("token/user/info/setting")
    Observable<String> uploadSetting(@Part MultipartBody.Part file);
    //上传本地日志
    @Multipart
    @POST("token/log/local/upload")
    Observable<String> uploadLocalLog(@Part("fileName") RequestBody name, @Part MultipartBody.Part file);
    //查看未读消息
    @POST("token/user/msg/count")
    Observable<UnReadMsgEntity> getUnreadMsgCount();
    //查询活动消息列表
    @FormUrlEncoded
    @POST("token/user/actMsg/list")
    Observable<List<ActivityCenterEntity>> getActivityMessages(@Field("nowPage") int page);
    //释放优惠券
    @POST("token/user/coupon/release")
    Observable<RequestBean> releaseCoupon(@Query("couponUuid") String couponUuid);
    //修改子账户昵称
    @FormUrlEncoded
    @POST("token/user/info/subFamily/edit")
    Observable<String> editSubFamily(@Field("uuid") String uuid, @Field("nickname") String nickname);
    //添加家庭成员
    @FormUrlEncoded
    @POST("token/user/info/family/add")
    Observable<KinshipEntity> addFamily(@Field("mainAcountNickname") String mainAcountNickname,
                                 @Field("subAccountNickname") String subAccountNickname, @Field("subAccountMobile") String subAccountMobile);
    //更新用户设置
    @FormUrlEncoded
    @POST("token/user/info/setting")
    Observable<String> updateSetting(@FieldMap HashMap<String, Object> map);
    //查询用户家庭列表
    @POST("token/user/info/family/list")
    Observable<KinshipListEntity> getFamilyList();
    //查询消息列表
    @FormUrlEncoded
    @POST("token/user/msg/list")
    Observable<List<ActivityCenterEntity>> getMessageList(@Field("nowPage") int page);
    //获取主亲属订单信息列表
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/detail")
    Observable<List<OrderEntity>> getMainFamilyOrders(@Field("uuid") String uuid);
    //添加报警
    @FormUrlEncoded
    @POST("token/order/alarm/add")
    Observable<String> addAlarm(@FieldMap HashMap<String, Object> map);
    //获取绑定的银行卡列表
    @POST("token/pass/bank/list")
    Observable<List<BankCardEntity>> getBankList();
    //获取开票历史
    @POST("token/user/info/invoice/list")
    Observable<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(@Query("nowPage") int nowPage);
    //获取子亲属订单信息列表
    @FormUrlEncoded
    @POST("token/user/info/subFamily/detail")
    Observable<List<OrderEntity>> getSubFamilyOrders(@Field("uuid") String uuid);
    //添加评分
    @FormUrlEncoded
    @POST("token/order/rate/add")
    Observable<String> addRate(@FieldMap HashMap<String, Object> map);
    //支付方式列表
    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> getPayTypes();
    //查询余额详情分页信息
    @POST("token/user/info/balance/list")
    Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(@Query("nowPage") int page);
    //主账户取消关联
    @FormUrlEncoded
    @POST("token/user/info/mainFamily/cancel")
    Observable<String> cancelMainFamily(@Field("uuid") String uuid);
    //余额支付
    @FormUrlEncoded
    @POST("token/pay/balance/tradeUrl")
    Observable<String> getBalanceTradeUrl(@FieldMap HashMap<String, Object> map);
    //查看当前实名认证状态
    @POST("token/user/info/verified")
    Observable<String> getVerifiedStatus();
    //查询邀请下级
    @FormUrlEncoded
    @POST("token/user/info/inviteList")
    Observable<MyOfflineEntity> getInviteList(@Field("page") int page);
    //子账户取消关联
    @FormUrlEncoded
    @POST("token/user/info/subFamily/cancel")
    Observable<String> cancelSubFamily(@Field("uuid") String uuid);
    //支付宝支付
    @FormUrlEncoded
    @POST("token/pay/alipay/tradeUrl")
    Observable<String> getAlipayTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取日志上传配置
    @POST("config/pass/logBtn")
    Observable<UploadLogEntity> getLogButtonConfig();
    //查询返点支出列表
    @FormUrlEncoded
    @POST("token/user/award/outList")
    Observable<List<RebateEntity>> getAwardOutList(@Field("nowPage") int nowPage);
    //移除绑定的银行卡
    @FormUrlEncoded
    @POST("token/pass/bank/remove")
    Observable<String> removeBank(@Field("passBankcardUuid") String passBankcardUuid);
    //申请微信支付
    @FormUrlEncoded
    @POST("token/pay/wx/tradeUrl")
    Observable<WechatEntity> getWechatTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取分享id
    @POST("token/user/info/id")
    Observable<SharePassEntity> getShareId();
    //校验银行卡
    @FormUrlEncoded
    @POST("token/bank/checkCard")
    Observable<BankCardEntity> checkBankCard(@Field("bankAccount") String bankAccount);
    //获取充值金额配置列表
    @FormUrlEncoded
    @POST("token/user/info/rechargeSetting/list")
    Observable<List<RechargeEntity>> getRechargeSettings(@FieldMap HashMap<String, Object> map);
    //获取用户返点账户信息
    @POST("token/user/award/info")
    Observable<AwardEntity> getAwardInfo();
    //获取礼品券列表
    @FormUrlEncoded
    @POST("token/user/coupon/gift/list ")
    Observable<List<CouponEntity>> getGiftCoupons(@Field("couponUuids") String couponUuids);
    //获取支付宝充值
    @FormUrlEncoded
    @POST("token/pay/alipay/recharge")
    Observable<String> alipayRecharge(@FieldMap HashMap<String, Object> map);
    //查询提现信息
    @POST("token/user/award/withdraw/info")
    Observable<WithdrawEntity> getWithdrawInfo();
    //查询返点支出明细
    @FormUrlEncoded
    @POST("token/user/award/outDetail")
    Observable<AwardOutEntity> getAwardOutDetail(@Field("cashUuid") String cashUuid);
    //微信充值
    @FormUrlEncoded
    @POST("token/pay/wx/recharge")
    Observable<WechatEntity> wechatRecharge(@FieldMap HashMap<String, Object> map);
    //获取银行列表
    @POST("common/bank/list")
    Observable<List<BankEntity>> getCommonBankList();
    //转移返点
    @FormUrlEncoded
    @POST("token/user/award/transfer")
    Observable<String> transferAward(@Field("cash") String cash);
    //申请添加发票
    @FormUrlEncoded
    @POST("token/user/info/invoice/add")
    Observable<RequestBean> addInvoice(@FieldMap HashMap<String, Object> map);
    //发送提现验证码
    @POST("token/user/award/withdraw/sendCode")
    Observable<String> sendWithdrawCode();
    //申请添加通话录音
    @FormUrlEncoded
    @POST("token/recording")
    Observable<RequestBean> uploadRecording(@FieldMap HashMap<String, Object> map);
    //申请绑卡
    @FormUrlEncoded
    @POST("token/pass/bank/binding")
    Observable<BankCardEntity> bindBank(@FieldMap HashMap<String, String> map);
    //验证绑定银行卡验证码
    @FormUrlEncoded
    @POST("token/pass/bank/validateCode")
    Observable<String> validateBankCode(@FieldMap HashMap<String, String> map);
    //获取充值方式列表
    @FormUrlEncoded
    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> getPayTypesWithParams(@FieldMap HashMap<String, Object> map);
    //代付
    @FormUrlEncoded
    @POST("token/pay/family/tradeUrl")
    Observable<String> getFamilyTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取申请绑卡的支付验证码
    @FormUrlEncoded
    @POST("token/bank/getPayCode")
    Observable<String> getBankPayCode(@FieldMap HashMap<String, String> map);
    //请求绑卡并支付
    @FormUrlEncoded
    @POST("token/pay/bankCard/tradeUrl")
    Observable<BankcardPayResult> getBankCardTradeUrl(@FieldMap HashMap<String, Object> map);
    //获取银行卡充值的短信验证码
    @FormUrlEncoded
    @POST("token/bankCard/getRechargeCode")
    Observable<String> getBankCardRechargeCode(@FieldMap HashMap<String, String> map);
    //请求银行卡充值
    @FormUrlEncoded
    @POST("token/pay/bankCard/recharge")
    Observable<BankcardPayResult> bankCardRecharge(@FieldMap HashMap<String, Object> map);
    //检查充值银行卡的短信验证码
    @FormUrlEncoded
    @POST("token/pay/bankCard/rechargeCheck")
    Observable<BankcardRechargeResult> checkBankCardRecharge(@FieldMap HashMap<String, Object> map);
    //兑换优惠券
    @FormUrlEncoded
    @POST("token/redeemCode/redeemCoupon")
    Observable<List<CouponEntity>> redeemCoupon(@FieldMap HashMap<String, Object> map);
    //现金支付
    @FormUrlEncoded
    @POST("token/pay/cash")
    Observable<CashPayEntity> cashPay(@FieldMap HashMap<String, Object> map);
    //支付结果查询
    @FormUrlEncoded
    @POST("token/pay/checkPayStatus")
    Observable<String> checkPayStatus(@FieldMap HashMap<String, Object> map);
    //提现
    @FormUrlEncoded
    @POST("token/user/award/withdraw")
    Observable<String> withdrawAward(@FieldMap HashMap<String, Object> map);
}
