/*
 * Builds an AppConfig from an XML stream by walking pull-parser events once, from the start to the
 * end of the document. A config start tag creates the instance. Each recognised child start tag is
 * followed by one step forward, and the parser's current text is then handed to the matching
 * setter; unrecognised tags are passed over. Serialisation is part of ConfigSource but yields no
 * output here. The result is the last config instance created, or null if the stream holds none.
 */
package anda.travel.passenger.util.a;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 配置文件解析工具类.
 */

public class ConfigParser implements ConfigSource {

    /**
     * 序列化.
     *
     * @param appConfig AppConfig
     * @return 始终为 null
     * @throws Exception 异常
     */
    @Override
    public String serialize(AppConfig appConfig) throws Exception {
        return null;
    }

    /**
     * 解析字符串.
     *
     * @param inStream 输入流
     * @return 应用配置信息
     * @throws Exception 异常
     */
    @Override
    public AppConfig parse(InputStream inStream) throws Exception {
        // Stays null until a config start tag is seen, so a document without one returns null; a
        // second config tag replaces the instance and drops the values already set.
        AppConfig appConfig = null;
        // A fresh parser is created on each call, so separate parse calls share no parser state.
        XmlPullParser parser = Xml.newPullParser();
        // The stream is decoded as UTF-8 and is not closed here; the caller keeps ownership of it.
        parser.setInput(inStream, "UTF-8");
        int eventType = parser.getEventType();
        // Only START_TAG events are acted on; text, end tags and every other event fall through
        // the switch, and the bottom next() moves on.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Tag names are compared exactly, so case matters: LegalProvisions and
                    // RealNameAuthentication start with capitals while most others do not.
                    if (parser.getName().equals("config")) {
                        // Recognised child elements are expected after this tag, since each branch
                        // below calls a setter on this instance.
                        appConfig = new AppConfig();
                        //关于我们
                    } else if (parser.getName().equals("about")) {
                        // Advancing once moves from the start tag to its content, so for
                        // <about>Hi</about> getText returns Hi, and for <about> Hi </about> it
                        // returns the text with its spaces. For an empty element the next event is
                        // the end tag, getText returns null and null is stored.
                        eventType = parser.next();
                        appConfig.setAbout(parser.getText());
                    } else if (parser.getName().equals("cancelRule")) {
                        //取消规则
                        eventType = parser.next();
                        appConfig.setCancelRule(parser.getText());
                    } else if (parser.getName().equals("noneOrder")) {
                        //免单警告
                        eventType = parser.next();
                        appConfig.setNoneOrder(parser.getText());
                    } else if (parser.getName().equals("priceRules")) {
                        //计价规则
                        eventType = parser.next();
                        appConfig.setPriceRules(parser.getText());
                    } else if (parser.getName().equals("ruleExplain")) {
                        //规则说明
                        eventType = parser.next();
                        appConfig.setRuleExplain(parser.getText());
                    } else if (parser.getName().equals("shareTrips")) {
                        //分享行程
                        eventType = parser.next();
                        appConfig.setShareTrips(parser.getText());
                    } else if (parser.getName().equals("userAgreement")) {
                        //用户协议
                        eventType = parser.next();
                        appConfig.setUserAgreement(parser.getText());
                    } else if (parser.getName().equals("taxiPriceRules")) {
                        //出租车计价规则
                        eventType = parser.next();
                        appConfig.setTaxiPriceRules(parser.getText());
                    } else if (parser.getName().equals("LegalProvisions")) {
                        //法律约定
                        eventType = parser.next();
                        appConfig.setLegalProvisions(parser.getText());
                    } else if (parser.getName().equals("invoice")) {
                        //发票
                        eventType = parser.next();
                        appConfig.setInvoice(parser.getText());
                    } else if (parser.getName().equals("RealNameAuthentication")) {
                        //实名认证
                        eventType = parser.next();
                        appConfig.setRealNameAuthentication(parser.getText());
                    } else if (parser.getName().equals("AboutBankCard")) {
                        //关于银行卡
                        eventType = parser.next();
                        appConfig.setAboutBankCard(parser.getText());
                    } else if (parser.getName().equals("BankCardAgreement")) {
                        //银行卡协议
                        eventType = parser.next();
                        appConfig.setBankCardAgreement(parser.getText());
                    } else if (parser.getName().equals("AboutFamilyAcount")) {
                        //关于家人账户
                        eventType = parser.next();
                        // These element names use the Acount spelling while the setters use
                        // Account.
                        appConfig.setAboutFamilyAccount(parser.getText());
                    } else if (parser.getName().equals("FamilyAcountAgreement")) {
                        //家人账户协议
                        eventType = parser.next();
                        appConfig.setFamilyAccountAgreement(parser.getText());
                    } else if (parser.getName().equals("isOpen")) {
                        //是否打开
                        eventType = parser.next();
                        appConfig.setIsOpen(parser.getText());
                    } else if (parser.getName().equals("familyIsOpen")) {
                        //是否打开
                        eventType = parser.next();
                        appConfig.setFamilyIsOpen(parser.getText());
                    } else if (parser.getName().equals("rechargeIsOpen")) {
                        //是否开通充值中心
                        eventType = parser.next();
                        appConfig.setRechargeIsOpen(parser.getText());
                    } else if (parser.getName().equals("routeIsOpen")) {
                        //是否开通行程路线
                        eventType = parser.next();
                        appConfig.setRouteIsOpen(parser.getText());
                    } else if (parser.getName().equals("NaviStrategy")) {
                        //路线规划策略
                        eventType = parser.next();
                        appConfig.setNaviStrategy(parser.getText());
                    } else if (parser.getName().equals("rchgInlet")) {
                        //充值入口
                        eventType = parser.next();
                        // The element is named rchgInlet, not rechargeInlet.
                        appConfig.setRechargeInlet(parser.getText());
                    } else if (parser.getName().equals("wxAppid")) {
                        //微信开放平台appid
                        eventType = parser.next();
                        appConfig.setWxAppid(parser.getText());
                    } else if (parser.getName().equals("wxAppsecret")) {
                        //微信开放平台appsecret
                        eventType = parser.next();
                        appConfig.setWxAppsecret(parser.getText());
                    } else if (parser.getName().equals("pointRate")) {
                        //积分比率
                        eventType = parser.next();
                        // Integer.parseInt throws on null, blank or non-numeric text, for example
                        // an empty <pointRate/> or "1.5", and the exception leaves parse without
                        // returning any config.
                        appConfig.setPointRate(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("CityCancleRule")) {
                        //城市取消规则
                        eventType = parser.next();
                        // The element keeps the CityCancleRule spelling; its value lands in
                        // cityCancelRule.
                        appConfig.setCityCancelRule(parser.getText());
                    } else if (parser.getName().equals("userServiceStatement")) {
                        //用户服务声明
                        eventType = parser.next();
                        appConfig.setUserServiceStatement(parser.getText());
                    } else if (parser.getName().equals("userPrivacyPolicy")) {
                        //用户隐私政策
                        eventType = parser.next();
                        appConfig.setUserPrivacyPolicy(parser.getText());
                    } else if (parser.getName().equals("shareMyTripUrl")) {
                        //行程分享链接
                        eventType = parser.next();
                        appConfig.setShareMyTripUrl(parser.getText());
                    } else if (parser.getName().equals("serverPhone")) {
                        //客服电话
                        eventType = parser.next();
                        appConfig.setServerPhone(parser.getText());
                    }
                    break;
            }
            // Runs after every event, including after a branch has already advanced to the
            // element's text, so each recognised element consumes two steps.
            eventType = parser.next();
        }
        // Any exception from the parser or from parseInt propagates through the throws clause
        // instead of returning a partial config.
        return appConfig;
    }
}
