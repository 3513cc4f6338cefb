/*
 * Null-safe emptiness test; whitespace-only strings count as non-empty.
 */
package com.pritatix.sdk.util;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 为null或空串时返回true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
