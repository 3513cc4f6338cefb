/*
 * Base bridge between an SDK web page and the app. It holds the hosting Activity, the WebView, the
 * account UserBean and the game callback in public fields that subclasses such as ActivateObject
 * share. Its @JavascriptInterface methods let page script read account fields, which come back as
 * empty text instead of null, and close, cancel, go back or restart the login flow.
 */
package com.pritatix.sdk.channel.uc.object;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pritatix.sdk.bean.LoginBackBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.CallBackUtil;
import com.pritatix.sdk.util.PritatixSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseObject {

	public Activity activity;
	public WebView view = null;
	public UserBean userBean;
	public IPritaTixCallback callback;

	public BaseObject(Activity activity) {
		this.activity = activity;
	}

	public BaseObject(Activity activity, WebView view) {
		this.activity = activity;
		this.view = view;
	}

	public BaseObject(Activity activity, WebView view, UserBean userBean) {
		this.activity = activity;
		this.view = view;
		// Constructors that take a bean replace null with an empty UserBean, so for them the
		// getters' userBean null checks never trigger; the one- and two-argument forms leave
		// userBean and callback null until their setters run.
		if (userBean == null) {
			this.userBean = new UserBean();
		} else {
			this.userBean = userBean;
		}
	}

	public BaseObject(Activity activity, WebView view, UserBean userBean, IPritaTixCallback callback) {
		this.activity = activity;
		this.view = view;
		this.callback = callback;
		if (userBean == null) {
			this.userBean = new UserBean();
		} else {
			this.userBean = userBean;
		}
	}

	/**
	 * 将用户名传递到网页端
	 * */
	@JavascriptInterface
	public String getUsername() {
		if (userBean == null || userBean.getUsername() == null) {
			return "";
		} else {
			return userBean.getUsername();
		}
	}

	/**
	 * 将密码传递到网页端
	 * */
	@JavascriptInterface
	public String getUserpwd() {
		if (userBean == null || userBean.getUserpwd() == null) {
			return "";
		} else {
			return userBean.getUserpwd();
		}
	}

	/**
	 * 将用户id传递到网页端
	 * */
	@JavascriptInterface
	public String getUserSid() {
		if (userBean == null || userBean.getSid() == null) {
			return "";
		} else {
			return userBean.getSid();
		}
	}

	/**
	 * 将消息传递到网页端
	 * */
	@JavascriptInterface
	public String getMessage() {
		if (userBean == null || userBean.getMessage() == null) {
			return "";
		} else {
			return userBean.getMessage();
		}
	}

	/**
	 * 将绑定状态传递到网页端
	 * */
	@JavascriptInterface
	public String getUserBind() {
		if (userBean == null || userBean.getBind() == null) {
			return "";
		} else {
			return userBean.getBind();
		}
	}

	/**
	 * 将手机绑定传递到网页端
	 * */
	@JavascriptInterface
	public String getUserPhoneBind() {
		// Unlike the other getters, a missing phone binding reads as "0" rather than empty text.
		if (userBean == null || userBean.getPhoneBind() == null) {
			return "0";
		} else {
			return userBean.getPhoneBind();
		}
	}

	/**
	 * 将key传递到网页端
	 * */
	@JavascriptInterface
	public String getUserKey() {
		if (userBean == null || userBean.getKey() == null) {
			return "";
		} else {
			return userBean.getKey();
		}
	}

	/**
	 * 关闭当前页
	 * */
	@JavascriptInterface
	public void close() {
		activity.finish();
	}

	/**
	 * 直接取消SDK使用
	 * */
	@JavascriptInterface
	public void cancel() {
		// Reports the quit through CallBackUtil first, then stores a JSON object with message
		// "cancel" under BaseConstantUtil.RESULT in the Activity's own intent and sets that intent
		// as the result with REQUEST_CODE_NO_BACK before finishing.
		LoginBackBean backBean = new LoginBackBean();
		backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
		backBean.setMemo("退出SDK页面");
		CallBackUtil.defaultService().quitCallBack(backBean.objToStr(), callback);
		Intent intent = activity.getIntent();
		Bundle bd = new Bundle();
		JSONObject obj = new JSONObject();
		try {
			obj.put("message", "cancel");
		} catch (JSONException e) {
			// A failed put is only logged; the bundle then holds an empty JSON object.
			e.printStackTrace();
		}
		bd.putString(BaseConstantUtil.RESULT, obj.toString());
		intent.putExtras(bd);
		activity.setResult(BaseConstantUtil.REQUEST_CODE_NO_BACK, activity.getIntent());
		activity.finish();

	}

	/**
	 * 返回上一页
	 * */
	@JavascriptInterface
	public void goBack() {
		// Bridge calls arrive off the UI thread while WebView navigation has to run on it, hence
		// the post; with no page history the call does nothing.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (view.canGoBack()) {
					view.goBack();
				}
			}
		});
	}

	/**
	 * 跳转至首页
	 * */
	@JavascriptInterface
	public String goHome() {
		// Starts the login flow again with the same callback, then closes this page; the empty
		// string is the value script receives.
		PritatixSDK.getInstance().login(callback);
		activity.finish();
		return "";
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Also exposed to script, so the page can be handed the bean object itself rather than one of
	 * its fields.
	 */
	@JavascriptInterface
	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public IPritaTixCallback getCallback() {
		return callback;
	}

	public void setCallback(IPritaTixCallback callback) {
		this.callback = callback;
	}

	public WebView getView() {
		return view;
	}

	public void setView(WebView view) {
		this.view = view;
	}
}
