package com.pritatix.sdk.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换
 */

public class DateUtil {
	/**
	 * 日期格式化 YYYYMMDD
	 * 
	 * @param da
	 * @return 字符串
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateStrCompact(Date da) {
		// A null date gives an empty string instead of an exception.
		if (da == null)
			return "";
		// A new formatter is made per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(da);
	}

	/**
	 * 日期格式化 YYYY-MM-DD HH:mm:ss
	 * @param da
	 * @return 字符串
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateStrS(Date da) {
		if (da == null)
			return "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(da);
	}

	
	public static void main(String[] args) {
	}

}
