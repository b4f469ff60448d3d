/*
 * Holds the application configuration as plain fields with getters and setters. Most fields are
 * text blocks such as rules and agreements, several on/off flags are kept as strings, and the rest
 * are the WeChat open platform credentials, an integer point rate and a service phone number.
 * ConfigParser fills one instance per config element through one setter per recognised child
 * element. A field whose element never appears stays null, or 0 for the point rate. No setter
 * validates its value or checks for null.
 */
package anda.travel.passenger.util.a;

import anda.travel.utils.StringUtils;

/**
 * 应用配置信息.
 */

public class AppConfig {
	 // 取消规则
	private String cancelRule;
	//关于我们
	private String about;
	//发票
	private String invoice;
	//免单警告
	private String noneOrder;
	//计价规则
	private String priceRules;
	//规则说明
	private String ruleExplain;
	//分享行程
	private String shareTrips;
	//用户协议
	private String userAgreement;
	//出租车计价规则
	private String taxiPriceRules;
	//法律约定
	private String legalProvisions;
	//实名认证
	private String realNameAuthentication;
	//关于银行卡
	private String aboutBankCard;
	//银行卡协议
	private String bankCardAgreement;
	//关于家人账户
	private String aboutFamilyAccount;
	//家人账户协议
	private String familyAccountAgreement;
	//是否开通
	private String isOpen;
	//是否开通家人账户
	private String familyIsOpen;
	//是否开通充值中心
	private String rechargeIsOpen;
	//是否开通行程路线
	private String routeIsOpen;
	//路线规划策略
	private String naviStrategy;
	//充值入口
	private String rechargeInlet;
	//城市取消规则设置
	private String cityCancelRule;
	//微信开放平台appid
	private String wxAppid;
	//微信开放平台appsecret
	private String wxAppsecret;
	//积分比率
	private int pointRate;
	//用户服务声明
	private String userServiceStatement;
	//用户隐私政策
	private String userPrivacyPolicy;
	//行程分享链接
	private String shareMyTripUrl;
	//客服电话
	private String serverPhone;

	/**
	 * ConfigParser fills this from the element spelled CityCancleRule, not cityCancelRule, so
	 * renaming either side breaks the mapping.
	 */
	public String getCityCancelRule() {
		return cityCancelRule;
	}

	public void setCityCancelRule(String cityCancelRule) {
		this.cityCancelRule = cityCancelRule;
	}

	public String getShareMyTripUrl() {
		return shareMyTripUrl;
	}

	public void setShareMyTripUrl(String shareMyTripUrl) {
		this.shareMyTripUrl = shareMyTripUrl;
	}

	/**
	 * Stays 0 unless a pointRate element is parsed; ConfigParser converts its text with
	 * Integer.parseInt, so non-numeric text fails the whole parse rather than reaching this
	 * setter.
	 */
	public int getPointRate() {
		return pointRate;
	}

	public void setPointRate(int pointRate) {
		this.pointRate = pointRate;
	}

	/**
	 * The WeChat appid and appsecret come from the parsed config as raw text, and both stay null
	 * if their elements are missing.
	 */
	public String getWxAppid() {
		return wxAppid;
	}

	public void setWxAppid(String wxAppid) {
		this.wxAppid = wxAppid;
	}

	public String getWxAppsecret() {
		return wxAppsecret;
	}

	public void setWxAppsecret(String wxAppsecret) {
		this.wxAppsecret = wxAppsecret;
	}

	/**
	 * ConfigParser reads this from the element named rchgInlet.
	 */
	public String getRechargeInlet() {
		return rechargeInlet;
	}

	public void setRechargeInlet(String rechargeInlet) {
		this.rechargeInlet = rechargeInlet;
	}

	/**
	 * Parsed from the NaviStrategy element and kept as raw text; no strategy value is checked
	 * here.
	 */
	public String getNaviStrategy() {
		return naviStrategy;
	}

	public void setNaviStrategy(String naviStrategy) {
		this.naviStrategy = naviStrategy;
	}

	/**
	 * Like the other IsOpen fields, this flag is kept as the element's text, so callers compare
	 * the string themselves; null means the element was absent.
	 */
	public String getRechargeIsOpen() {
		return rechargeIsOpen;
	}

	public void setRechargeIsOpen(String rechargeIsOpen) {
		this.rechargeIsOpen = rechargeIsOpen;
	}

	public String getRouteIsOpen() {
		return routeIsOpen;
	}

	public void setRouteIsOpen(String routeIsOpen) {
		this.routeIsOpen = routeIsOpen;
	}

	public String getFamilyIsOpen() {
		return familyIsOpen;
	}

	public void setFamilyIsOpen(String familyIsOpen) {
		this.familyIsOpen = familyIsOpen;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getCancelRule() {
		return cancelRule;
	}

	public void setCancelRule(String cancelRule) {
		this.cancelRule = cancelRule;
	}

	public String getNoneOrder() {
		return noneOrder;
	}

	public void setNoneOrder(String noneOrder) {
		this.noneOrder = noneOrder;
	}

	public String getPriceRules() {
		return priceRules;
	}

	public void setPriceRules(String priceRules) {
		this.priceRules = priceRules;
	}

	public String getRuleExplain() {
		return ruleExplain;
	}

	public void setRuleExplain(String ruleExplain) {
		this.ruleExplain = ruleExplain;
	}

	public String getShareTrips() {
		return shareTrips;
	}

	public void setShareTrips(String shareTrips) {
		this.shareTrips = shareTrips;
	}

	public String getUserAgreement() {
		return userAgreement;
	}

	public void setUserAgreement(String userAgreement) {
		this.userAgreement = userAgreement;
	}

	public String getTaxiPriceRules() {
		return taxiPriceRules;
	}

	public void setTaxiPriceRules(String taxiPriceRules) {
		this.taxiPriceRules = taxiPriceRules;
	}

	/**
	 * Parsed from the element spelled LegalProvisions, with a capital L.
	 */
	public String getLegalProvisions() {
		return legalProvisions;
	}

	public void setLegalProvisions(String legalProvisions) {
		this.legalProvisions = legalProvisions;
	}

	/**
	 * Unlike the plain getters, this getter and the next four return StringUtils.format of the
	 * stored text. The setters store the raw value, so what is read back may differ from what was
	 * set.
	 */
	public String getRealNameAuthentication() {
		return StringUtils.format(realNameAuthentication);
	}

	public void setRealNameAuthentication(String realNameAuthentication) {
		this.realNameAuthentication = realNameAuthentication;
	}

	public String getAboutBankCard() {
		return StringUtils.format(aboutBankCard);
	}

	public void setAboutBankCard(String aboutBankCard) {
		this.aboutBankCard = aboutBankCard;
	}

	public String getBankCardAgreement() {
		return StringUtils.format(bankCardAgreement);
	}

	public void setBankCardAgreement(String bankCardAgreement) {
		this.bankCardAgreement = bankCardAgreement;
	}

	/**
	 * Parsed from the element spelled AboutFamilyAcount; the agreement below comes from
	 * FamilyAcountAgreement.
	 */
	public String getAboutFamilyAccount() {
		return StringUtils.format(aboutFamilyAccount);
	}

	public void setAboutFamilyAccount(String aboutFamilyAccount) {
		this.aboutFamilyAccount = aboutFamilyAccount;
	}

	public String getFamilyAccountAgreement() {
		return StringUtils.format(familyAccountAgreement);
	}

	public void setFamilyAccountAgreement(String familyAccountAgreement) {
		this.familyAccountAgreement = familyAccountAgreement;
	}

	/**
	 * Raw text of the isOpen element; this class attaches no meaning to the value.
	 */
	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public void setUserServiceStatement(String userServiceStatement) {
		this.userServiceStatement = userServiceStatement;
	}

	public void setUserPrivacyPolicy(String userPrivacyPolicy) {
		this.userPrivacyPolicy = userPrivacyPolicy;
	}

	/**
	 * Both policy fields are returned as plain stored text, without the StringUtils.format that
	 * the bank card and family account getters apply.
	 */
	public String getUserPrivacyPolicy() {
		return userPrivacyPolicy;
	}

	public String getUserServiceStatement() {
		return userServiceStatement;
	}

	/**
	 * Parsed from the serverPhone element and stored as text, so any spacing or symbols in the XML
	 * are kept.
	 */
	public String getServerPhone() {
		return serverPhone;
	}

	public void setServerPhone(String serverPhone) {
		this.serverPhone = serverPhone;
	}
}
