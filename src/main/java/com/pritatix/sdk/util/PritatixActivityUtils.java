package com.pritatix.sdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * 用于在有onCreate()方法中的activity进行初始化，
 * 以便在其他无法获取activity默认进行该初始化方法
 *
 */
public class PritatixActivityUtils {
	
	/**
	 * This is set by init and is null before it runs. It keeps the activity referenced until it is
	 * replaced.
	 */
	public static Activity activity;
	
	public static ProgressDialog mAutoLoginWaitingDlg;
	
	/**
	 * sdk 回调 通讯 activity
	 */
	private static Activity sdkActivity;
	
	/**
	 * 上一页
	 */
	private static String lastPage;
	
	public static void init(final Activity act){
		activity = act;
	}

	/**
     * 打印消息
     * @param str
     */	
    public static void showInfo(String str){
    	// init must run first. Toast also needs a thread with a Looper, normally the UI thread.
    	Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
    }


	/**
	 * @return the activity
	 */
	public static Activity getActivity() {
		return activity;
	}


	/**
	 * @return the sdkActivity
	 */
	public static Activity getSdkActivity() {
		return sdkActivity;
	}


	/**
	 * @param sdkActivity the sdkActivity to set
	 */
	public static void setSdkActivity(Activity sdkActivity) {
		PritatixActivityUtils.sdkActivity = sdkActivity;
	}
	
	/**
	 * @return the lastPage
	 */
	public static String getLastPage() {
		return lastPage;
	}

	/**
	 * @param lastPage the lastPage to set
	 */
	public static void setLastPage(String lastPage) {
		PritatixActivityUtils.lastPage = lastPage;
	}
	
	
	
}
