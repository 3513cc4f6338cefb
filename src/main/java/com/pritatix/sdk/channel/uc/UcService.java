/*
 * Routes this channel's service calls to one static UcSdkUserBase helper created in initSDK, so
 * initSDK must run before login, logout, quit, pay, accountCenter or loginReport. activate opens
 * SdkActivity and hands it the caller's callback through CallBackMapUtil.
 */
package com.pritatix.sdk.channel.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.base.BaseService;
import com.pritatix.sdk.channel.uc.activity.UcSdkUserBase;
import com.pritatix.sdk.util.CallBackMapUtil;
import com.pritatix.sdk.util.PritatixActivityUtils;

public class UcService extends BaseService {
	
	/**
	 * Static, so one helper is shared by every UcService instance and kept when initSDK is called
	 * again.
	 */
	private static UcSdkUserBase ucSdkUserBase;

	/**
	 * SDK初始化
	 */
	public void initSDK(Activity activity) {
		super.initSDK(activity);
		if(ucSdkUserBase == null) {
			ucSdkUserBase = new UcSdkUserBase();
		}
	}
	
	@Override
	public boolean logout(IPritaTixCallback callback) {
		ucSdkUserBase.ucSdkLogout(callback);
		return true;
	}

	@Override
	public boolean quit(IPritaTixCallback callback) {
		ucSdkUserBase.ucSdkExit(callback);
		return true;
	}

	@Override
	public void login(IPritaTixCallback callback) {
		ucSdkUserBase.ucSdkInit(callback);
	}

	@Override
	public void wxLogin() {
	}
	
	/**
	 * 注册
	 */
	public void register(IPritaTixCallback callback) {
	}

	/**
	 * 支付
	 */
	public void pay(String payParams, IPritaTixCallback callback) {
		ucSdkUserBase.ucSdkPay(payParams, callback);
	}

	/**
	 * 找回密码
	 */
	public void findPwd(IPritaTixCallback callback) {
		
	}

	/**
	 * 安全中心
	 */
	public void security(IPritaTixCallback callback) {
		
	}

	/**
	 * 帐号中心
	 */
	public void accountCenter(IPritaTixCallback callback) {
		// Uses the same helper entry as login.
		ucSdkUserBase.ucSdkInit(callback);
	}

	/**
	 * 修改密码
	 */
	public void modifyPwd(IPritaTixCallback callback) {
		
	}

	/**
	 * 充值记录
	 */
	public void rechargeList(IPritaTixCallback callback) {
		
	}

	/**
	 * 消费记录
	 */
	public void spendingList(IPritaTixCallback callback) {
		
	}


	public void onResume(IPritaTixCallback callback) {
		super.onResume(callback);
	}

	public void onPause() {
		super.onPause();
	}

	public void destroy() {
		super.destroy();
	}
	
	public void loginReport(String loginDataParam, IPritaTixCallback callback){
		ucSdkUserBase.ucSdkSubmitExtendData(loginDataParam, callback);
	}
	
	public void activate(IPritaTixCallback callback)
    {
		// A callback object cannot go into a Bundle, so it is stored in CallBackMapUtil and only
		// its long id travels in the intent. SdkActivity reads "callback_id" back to find it.
		Bundle bundle = new Bundle();
		if(callback != null){
			long callbackId = CallBackMapUtil.putCallBack(callback);
			bundle.putLong("callback_id", callbackId);
		}
		
		Intent intent = new Intent();
		intent.setClass(PritatixActivityUtils.getActivity(), SdkActivity.class);
		intent.putExtras(bundle);
		PritatixActivityUtils.getActivity().startActivityForResult(intent, 1);
    }
}
