/*
 * Shared constants for the channel's web pages: page type names that double as HTML file names
 * under PAGE_URL, the intent extra keys, the JS bridge name, and the account server endpoints.
 * LOGIN_BACK_PARAMS is mutable shared state holding the login JSON that SdkActivity reads for the
 * current user; the tests reset it to null. The derived addresses are computed once when the class
 * loads, so assigning PAGE_URL or PRITATIX_URL_ACCOUNT later does not update them.
 */
package com.pritatix.sdk.channel.pritatix.util;

/**
 * 用于保存   常量
 *
 */
public class ConstantUtil {
	
	/**
	 * 日志标签
	 */
	public static final String TAG = "pritatix";
	
	/*******************************************页面类型（即页面文件名）************************************************/
	
	public static final String LT_LOGIN = "ltLogin";
	
	public static final String LOGIN = "login";
	
	public static final String REGISTER = "register";
	
	public static final String FIND_PWD = "findPwd";
	
	public static final String PAY = "pay";
	
	public static final String SECURITY = "security";
	
	public static final String PROTOCOL = "protocol";
	
	public static final String ACCOUNTCENTER = "accountCenter";
	
	public static final String MODIFYPWD = "modifyPwd";
	
	public static final String RECHARGE_LIST = "rechargeList";
	
	public static final String SPENDING_LIST = "spendingList";
	
	public static final String BIND_ACCOUNT = "bindAccount";
	
	public static final String UPGRADE_PHONE = "upgradePhone";
	
	public static final String BIND_PHONE = "bindPhone";
	
	public static final String ACTIVATE = "activate";
	
	/**
	 * Has no page file of its own. SwitchAccountActivity records it as the last page, and the
	 * switch-account screen loads the accountCenter page.
	 */
	public static final String SWITCH_ACCOUNT = "switchAccount";
	
	/**
	 * 页面类型参数名
	 */
	public static final String TYPE = "type";
	
	/**
	 * 页面参数参数名
	 */
	public static final String PARAMS = "params";
	
	/**
	 * 登录返回的JSON，登录后赋值
	 */
	public static String LOGIN_BACK_PARAMS;
	
	/**
	 * Key handed to CookieUtil.encryptMobileCookie. It is non-final, so it can be reassigned at
	 * run time.
	 */
	public static String mobileKey = "MOBILE_KEY_PLACEHOLDER";
	
	/**
	 * js调用java方法参数名
	 */
	public static String JS_OBJECT = "jsObject";
	
	/*******************************************服务登录地址************************************************/
	
	/**
	 *  中间页，页面地址为 PAGE_URL + 页面类型 + ".html"
	 */
	public static String PAGE_URL = "https://account.acmesdk.example/mobile/html/";
	
	/**
	 * securityWay, success and fail are loaded directly by the security bridge, not through a page
	 * type.
	 */
	public static String PAGE_URL_SECURITY_WAY = PAGE_URL + "securityWay.html";
	
	/**
	 * Equals PAGE_URL + "bindPhone.html", the same address SdkActivity loads for type bindPhone
	 * when it has no params.
	 */
	public static String PAGE_URL_BINDPHONE = PAGE_URL + BIND_PHONE + ".html";
	
	public static String PAGE_URL_SUCCESS = PAGE_URL + "success.html";
	
	public static String PAGE_URL_FAIL = PAGE_URL + "fail.html";
	
	/**
	 * 	帐号地址
	 */
	public static String PRITATIX_URL_ACCOUNT = "https://account.acmesdk.example/";
	
	/**
	 * 帐号绑定信息接口
	 */
	public static String PRITATIX_ACCOUNT_CHECKBINDINFO = PRITATIX_URL_ACCOUNT
			+ "mobile/security!checkBindInfo.action";
	
	/**
	 * 手机绑定验证码接口
	 */
	public static String PRITATIX_PHONE_BIND_MESSAGE = PRITATIX_URL_ACCOUNT
			+ "mobile/security!phoneBindMessage.action";
	
	/**
	 * 手机绑定（解绑）校验接口
	 */
	public static String PRITATIX_PHONE_BIND_CHECK = PRITATIX_URL_ACCOUNT
			+ "mobile/security!phoneBindCheck.action";
}
