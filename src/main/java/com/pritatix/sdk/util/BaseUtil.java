/*
 * Gates Android error and debug logging on the pritatixLog property. The switch is read from
 * PropertiesUtil on the first log call and cached, and output happens only when it equals "ON".
 */
package com.pritatix.sdk.util;

import android.util.Log;

public class BaseUtil {

	/**
	 * Cached switch value, filled by configLog; while it stays empty, each log call reads the
	 * property again.
	 */
	private static String logSwitch;
	
	public static void configLog() {
		logSwitch = PropertiesUtil.getPropertiesValue(PropertiesUtil.LOG_SWITCH);
	}
	/**
	 * 打印错误时异常信息
	 * @param logTag
	 * @param msg
	 * @param t
	 */
	public static void logErrorMsg(String logTag, String msg, Exception t) {
		// The check is case-sensitive, so "on" or "On" keeps logging off.
		if (StringUtil.isEmpty(logSwitch)) configLog();
		if ("ON".equals(logSwitch)) {
			// A null exception falls back to the two-argument Log.e, so no throwable is passed.
			if (t == null) {
			Log.e(logTag, msg);
			} else {
				Log.e(logTag, msg,t);
			}
		}
	}

	/**
	 * 打印错误信息
	 * @param logTag
	 * @param msg
	 */
	public static void logErrorMsg(String logTag, String msg) {
		if (StringUtil.isEmpty(logSwitch)) configLog();
		if ("ON".equals(logSwitch)) {
			Log.e(logTag, msg);
		}
	}
	
	/**
	 * 打印debug时异常信息
	 * @param logTag
	 * @param msg
	 * @param t
	 */
	public static void logDebugMsg(String logTag, String msg, Exception t) {
		if (StringUtil.isEmpty(logSwitch)) configLog();
		if ("ON".equals(logSwitch)) {
			if (t == null) {
				Log.d(logTag, msg);
			} else {
				Log.d(logTag, msg, t);
			}
		}
	}
	
	/**
	 * 打印debug信息
	 * @param logTag
	 * @param msg
	 */
	public static void logDebugMsg(String logTag, String msg) {
		if (StringUtil.isEmpty(logSwitch)) configLog();
		if ("ON".equals(logSwitch)) {
			Log.d(logTag, msg);
		}
	}
	
}
