/*
 * Holds the shared string codes that the SDK compares replies against: status values for interface
 * calls and result codes for HTTP replies.
 */
package com.pritatix.sdk.util;

/**
 * Every field is public static and not final, so any code can reassign it. HttpUtil reads
 * HTTP_RESULT_SUC ("1") to mark an HTTP 200 reply and STATUS_FAIL ("2") when a JSON reply cannot
 * be parsed.
 */
public class BaseConstantUtil {

	/**
	 * 无返回回调标识符
	 */
	public static int REQUEST_CODE_NO_BACK = 0;
	
	/**
	 * 接口调取成功
	 */
	public static String STATUS_SUCCESS = "1";
	
	/**
	 * 接口调取失败
	 */
	public static String STATUS_FAIL = "2";
	
	/**
	 * 需要激活
	 */
	public static String STATUS_NEED_ACTIVATE = "9";
	
	/**
	 * 标准1标识符
	 */
	public static String STATUS = "status";
	
	/**
	 * 标准2标识符
	 */
	public static String RESULT = "result";
	
	/**
	 * 网络异常或通讯返回-1
	 */
	public static String HTTP_RESULT_CANCEL = "-1";
	
	/**
	 * 失败返回0
	 */
	public static String HTTP_RESULT_FAIL = "0";
	
	/**
	 * 成功返回1
	 */
	public static String HTTP_RESULT_SUC = "1";
	
	/**
	 * 游戏执行失败返回2
	 */
	public static String HTTP_RESULT_GAME = "2";
	
	/**
	 * 手机imei信息错误3
	 */
	public static String HTTP_RESULT_PHONE_IMEI = "3";
		
	/**
	 * 密码错误4
	 */
	public static String HTTP_RESULT_PWD = "4";
	
	/**
	 * 用户名错误5
	 */
	public static String HTTP_RESULT_USERNAME = "5";
	
	/**
	 * AUTH_TOKEN已经过期6
	 */
	public static String HTTP_RESULT_USER = "6";
	
	/**
	 * 输入参数不完整7
	 */
	public static String HTTP_RESULT_PARAM = "7";
	
	/**
	 * cookie相关返回8
	 */
	public static String HTTP_RESULT_COOKIE = "8";
	
}
