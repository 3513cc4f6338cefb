/*
 * Shows one SDK web page in a WebView. onCreate reads the page type, optional params and a
 * callback id from the intent. It loads PAGE_URL + type + ".html", adding the params URL-encoded
 * as a query. It then attaches a JavaScript bridge chosen by type, seeded with the logged-in user
 * and the game's callback, which it resolves from the id through CallBackMapUtil. The back key
 * reports a quit to the game. Going to the background records the page through lastPage and
 * finishes the activity.
 */
package com.pritatix.sdk.channel.pritatix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pritatix.sdk.bean.LoginBackBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.pritatix.object.FindPwdObject;
import com.pritatix.sdk.channel.pritatix.object.SecurityObject;
import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.object.ActivateObject;
import com.pritatix.sdk.channel.uc.object.BaseObject;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.CallBackMapUtil;
import com.pritatix.sdk.util.CallBackUtil;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PropertiesUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * SDK页面：按页面类型加载 PAGE_URL 下的同名页面，并放入对应的JS交互对象
 */
@SuppressLint("JavascriptInterface")
public class SdkActivity extends Activity {

	/**
	 * Package-private; the tests in this package read its loaded URL and bridge through it.
	 */
	WebView mWebView = null;

	/**
	 * Null when the intent carries no stored callback id, and CallBackUtil then drops every
	 * result.
	 */
	IPritaTixCallback callback = null;

	/**
	 * 页面类型
	 */
	String type;

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mWebView = new WebView(this);
		LinearLayout linearParams = new LinearLayout(this);

		setRequestedOrientation(PropertiesUtil.getScreenOrientation());
		Bundle extras = getIntent().getExtras();
		// getLong yields 0 when callback_id is absent. CallBackMapUtil hands out ids starting at
		// 1, so that case gives a null callback.
		callback = CallBackMapUtil.getCallBack(extras.getLong("callback_id"));
		type = extras.getString(ConstantUtil.TYPE);
		String params = extras.getString(ConstantUtil.PARAMS);

		mWebView.getSettings().setJavaScriptEnabled(true);
		setFinishOnTouchOutside(false);
		linearParams.addView(mWebView);
		setContentView(linearParams);
		PritatixActivityUtils.setSdkActivity(this);

		// Example: type pay with params {"orderId":"A1","money":"600"} loads PAGE_URL +
		// "pay.html?params=" followed by the URL-encoded JSON.
		String url = ConstantUtil.PAGE_URL + type + ".html";
		try {
			if (params != null) {
				url += "?params=" + URLEncoder.encode(params, "UTF-8");
			}
		} catch (Exception e) {
			// Reached only if encoding throws, which happens before url is changed, so the page
			// still loads, without a query.
			e.printStackTrace();
		}
		mWebView.loadUrl(url);
		// The bridge is registered under JS_OBJECT. Every bridge class gets the same activity,
		// view, user and callback.
		mWebView.addJavascriptInterface(jsObject(loginUser()), ConstantUtil.JS_OBJECT);
	}

	/**
	 * 登录用户（LOGIN_BACK_PARAMS），未登录时为null
	 */
	private UserBean loginUser() {
		// Before login the static is null, so the bridge gets a null user.
		if (ConstantUtil.LOGIN_BACK_PARAMS == null) {
			return null;
		}
		try {
			// Maps the login JSON keys userId, userName and token onto sid, username and cookie.
			// optString tolerates a missing key, and malformed JSON makes the method return null.
			JSONObject jsonObj = new JSONObject(ConstantUtil.LOGIN_BACK_PARAMS);
			UserBean userBean = new UserBean();
			userBean.setSid(jsonObj.optString("userId"));
			userBean.setUsername(jsonObj.optString("userName"));
			userBean.setCookie(jsonObj.optString("token"));
			return userBean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private BaseObject jsObject(UserBean userBean) {
		// security and bindPhone share SecurityObject, findPwd gets FindPwdObject and activate
		// gets ActivateObject. Every other type, such as login or pay, falls back to BaseObject.
		if (ConstantUtil.SECURITY.equals(type) || ConstantUtil.BIND_PHONE.equals(type)) {
			return new SecurityObject(this, mWebView, userBean, callback);
		} else if (ConstantUtil.FIND_PWD.equals(type)) {
			return new FindPwdObject(this, mWebView, userBean, callback);
		} else if (ConstantUtil.ACTIVATE.equals(type)) {
			return new ActivateObject(this, mWebView, userBean, callback);
		}
		return new BaseObject(this, mWebView, userBean, callback);
	}

	/**
	 * 切到后台时记录的页面，onResume 时重新打开
	 */
	protected String lastPage() {
		// SwitchAccountActivity overrides this, so a backgrounded switch-account screen is
		// recorded as SWITCH_ACCOUNT rather than as its page type.
		return type;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key reports a quit, with a success status that the channel test reads as
		// "1". super.onKeyDown still runs for every key, so back then gets its default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LoginBackBean backBean = new LoginBackBean();
			backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
			backBean.setMemo("退出SDK页面");
			CallBackUtil.defaultService().quitCallBack(backBean.objToStr(), callback);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 切换到后台的时候记录页面并关闭，页面自行关闭时不记录
	 */
	protected void onPause() {
		// isFinishing is true when the page closed itself. Only a pause from going to the
		// background records the page and finishes it, so the service's onResume can open it again
		// from the recorded value.
		if (!isFinishing()) {
			PritatixActivityUtils.setLastPage(lastPage());
			finish();
		}
		super.onPause();
	}
}
