package com.pritatix.sdk.channel.uc.util;

/**
 * 用于保存   常量
 *
 */
public class ConstantUtil {
	
	/**
	 * 日志标签
	 */
	public static final String TAG = "acmesdk";
	
	/**
	 * 需要激活标示
	 */
	public static final int MSG_NEED_ACTIVATE = 8;			//UC需要激活
	
	/*******************************************支付接入地址************************************************/


	/**
	 * 支付地址
	 */
	public static String PRITATIX_URL_PAY = "https://pay.acmesdk.example/";

	
	/**
	 * 订单创建接口
	 */
	public static String PRITATIX_PAY_RECORD = PRITATIX_URL_PAY
										+"terrace/notify_back!payRecord.action";
	
	/**
	 * 订单支付结果接口
	 */
	public static String PRITATIX_NOTIFY_BACK = PRITATIX_URL_PAY
										+"terrace/notify_back!ucPayNotifyBack.action";
	
	/**
	 * UC渠道会话验证接口
	 */
	public static String PRITATIX_VERIFY_SESSION = PRITATIX_URL_PAY
			+"terrace/notify_back!ucVerifySession.action";
	
	/**
	 * UC渠道会话验证接口-测试服接口
	 */
	public static String PRITATIX_VERIFY_SESSION_TEST = PRITATIX_URL_PAY
			+"terrace/notify_back!ucVerifySessionTest.action";
	
	
	/*******************************************服务登录地址************************************************/
	
	/**
	 *  中间页
	 */
	public static String PAGE_URL = "https://account.acmesdk.example/mobile/html/test/";

	/**
	 * 	中间页激活控制页
	 */
	public static String PAGE_URL_ACTIVATION = PAGE_URL +"activation.html";
	
	/**
	 * 	内核地址
	 */
	public static String PRITATIX_URL_KERNEL = "https://www.acmesdk.example/";
	
	
	
	/**
	 * 游戏激活接口
	 */
	public static String PRITATIX_ACTIVATE_GAME =  
		PRITATIX_URL_KERNEL + "terrace/game_service/activateGame.do";
	
	/**
	 * 游戏登录验证接口
	 */
	public static String PRITATIX_LOGIN_VERIFY =  
		PRITATIX_URL_PAY + "terrace/phone_login_verify!verifyLoginSign.action";
	
	/**
	 * The addresses above are joined from their base strings once, when this class loads.
	 * Assigning PRITATIX_URL_PAY or PAGE_URL later does not change the addresses already built from
	 * them.
	 */
	public static String mobileKey = "MOBILE_KEY_PLACEHOLDER";
	
	/**
	 * js调用java方法参数名
	 */
	public static String JS_OBJECT = "jsObject";
	

	/**
	 * This has no initial value, so it stays null until another class assigns it.
	 */
	public static String LOGIN_PARAMS;
}
