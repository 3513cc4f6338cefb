/*
 * Bridges the account security-center web pages to native calls: each @JavascriptInterface method,
 * called from page script, posts the shared userBean to a server endpoint after rebuilding its
 * cookie from the sid, then either returns text for the page to show or switches pages. Page
 * switches run on the UI thread, load a new page URL and register a fresh bridge object under
 * ConstantUtil.JS_OBJECT with the same activity, view, userBean and callback. Fields set here
 * (bind flags, phone, message) therefore carry over to the next page. An empty return string means
 * the result is shown by navigating.
 */
package com.pritatix.sdk.channel.pritatix.object;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pritatix.sdk.bean.HttpReturnBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.object.BaseObject;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.CookieUtil;
import com.pritatix.sdk.util.HttpUtil;

/**
 * 雷霆帐号中心安全中心JS交互类
 */
@SuppressLint("JavascriptInterface")
public class SecurityObject extends BaseObject {

	public SecurityObject(Activity activity, WebView view, UserBean userBean,
			IPritaTixCallback callback) {
		super(activity, view, userBean, callback);
	}
	
	/**
	 * 安全中心选择方式调用方法
	 */
	@JavascriptInterface
	public String chooseWay() {
		
		// Each request here first rebuilds the cookie from the sid with the mobile key, then
		// points the bean's url at the endpoint, because the same bean is reused for every call.
		String cookie = CookieUtil.encryptMobileCookie(userBean.getSid(), ConstantUtil.mobileKey);
		userBean.setCookie(cookie);
		userBean.setUrl(ConstantUtil.PRITATIX_ACCOUNT_CHECKBINDINFO);
		HttpReturnBean cbean = HttpUtil.httpPostByJsonBack(userBean);
		if(cbean == null){
			return "网络异常，请稍后再试。";
		} else{
			// On a success status the bind flags are reset to "0", then set to "1" by a substring
			// search of the message. A message such as "phone,question" gives phone 1, email 0 and
			// question 1. Any other status only sets bind to "0" and leaves the per-method flags
			// as they were.
			if(cbean != null && BaseConstantUtil.HTTP_RESULT_SUC.equals(cbean.getStatus())){
				userBean.setBind("1");
				userBean.setPhoneBind("0");
				userBean.setEmailBind("0");
				userBean.setQuestionBind("0");
				if(cbean.getMessage().indexOf("phone") > -1){
					userBean.setPhoneBind("1");
				}
				if(cbean.getMessage().indexOf("email") > -1){
					userBean.setEmailBind("1");
				}
				if(cbean.getMessage().indexOf("question") > -1){
					userBean.setQuestionBind("1");
				}
			} else{
				userBean.setBind("0");
			}
		}
		
        // JavascriptInterface methods run on a WebView background thread, so loading the next page
        // and registering the bridge again must be posted to the UI thread.
        Runnable r = new Runnable() {
			@Override
			public void run() {
		        view.loadUrl(ConstantUtil.PAGE_URL_SECURITY_WAY);
				view.addJavascriptInterface(new SecurityObject(
						activity, view, userBean, callback), ConstantUtil.JS_OBJECT);
			}
		};
		activity.runOnUiThread(r);
		
		return "";
	}
	
	/**
	 * 绑定手机页面跳转调用方法
	 */
	@JavascriptInterface
	public String bindPhonePage() {
        Runnable r = new Runnable() {
			@Override
			public void run() {
				view.loadUrl(ConstantUtil.PAGE_URL_BINDPHONE);
				view.addJavascriptInterface(new SecurityObject(
						activity, view, userBean, callback), ConstantUtil.JS_OBJECT);
			}
		};
		activity.runOnUiThread(r);
		return "";
	}
	
	/**
	 * 绑定手机页面调用获取获取验证码方法
	 */
	@JavascriptInterface
	public String getBindPhoneCode(String phone) {
		userBean.setPhone(phone);
		String cookie = CookieUtil.encryptMobileCookie(userBean.getSid(), ConstantUtil.mobileKey);
		userBean.setCookie(cookie);
		userBean.setUrl(ConstantUtil.PRITATIX_PHONE_BIND_MESSAGE);
		HttpReturnBean rbean = HttpUtil.httpPostByJsonBack(userBean);
		if(rbean == null){
			return "系统繁忙，请稍后再试。";
		} else{
			// Status "error" with message "phoneError" gives the wrong-phone prompt, and other
			// errors pass the server message through. "success" gives the sent notice, and any
			// other status gives the daily-limit notice.
			return ("error".equals(rbean.getStatus())) 
					? ("phoneError".equals(rbean.getMessage()) ? "您输入的绑定手机不正确，请重新输入" : rbean.getMessage())
					: ("success".equals(rbean.getStatus()) ? "发送成功，请及时填写！" : "你今天的额度已使用完，请明天再试。");
		}
	}
	
	/**
	 * 绑定手机页调用绑定方法
	 */
	@JavascriptInterface
	public String bindPhone(String phone, String phoneActiveKey) {
		userBean.setPhone(phone);
		userBean.setPhoneActiveKey(phoneActiveKey);
		String cookie = CookieUtil.encryptMobileCookie(userBean.getSid(), ConstantUtil.mobileKey);
		userBean.setCookie(cookie);
		userBean.setUrl(ConstantUtil.PRITATIX_PHONE_BIND_CHECK);
		HttpReturnBean rbean = HttpUtil.httpPostByJsonBack(userBean);
		if(rbean == null){
			return "网络异常，请稍后再试。";
		} else{
			// On both outcomes the result page reads the message stored on userBean, and the
			// bridge registered for it is a FindPwdObject.
			if("success".equals(rbean.getStatus())){
				userBean.setMessage("绑定成功");
				Runnable r = new Runnable() {
					@Override
					public void run() {
						view.loadUrl(ConstantUtil.PAGE_URL_SUCCESS);
						view.addJavascriptInterface(new FindPwdObject(activity, view,
								userBean, callback), ConstantUtil.JS_OBJECT);
					}
				};
				activity.runOnUiThread(r);
			}else{
				userBean.setMessage(rbean.getMessage());
				Runnable r = new Runnable() {
					@Override
					public void run() {
						view.loadUrl(ConstantUtil.PAGE_URL_FAIL);
						view.addJavascriptInterface(new FindPwdObject(activity, view,
								userBean, callback), ConstantUtil.JS_OBJECT);
					}
				};
				activity.runOnUiThread(r);
			}
			return "";
		}
	}
	
	/**
	 * 解绑手机页面调用获取验证码方法
	 */
	@JavascriptInterface
	public String getUnBindPhoneCode(String username, String sid, String phone) {
		// The page supplies username and sid here, and they are written onto the shared bean, so
		// unbindPhone, which reads only the bean, acts on the same account.
		userBean.setUsername(username);
		userBean.setSid(sid);
		userBean.setPhone(phone);
		String cookie = CookieUtil.encryptMobileCookie(sid, ConstantUtil.mobileKey);
		userBean.setCookie(cookie);
		userBean.setUrl(ConstantUtil.PRITATIX_PHONE_BIND_MESSAGE);
		HttpReturnBean rbean = HttpUtil.httpPostByJsonBack(userBean);
		if(rbean == null){
			return "系统繁忙，请稍后再试。";
		} else{
			return ("error".equals(rbean.getStatus())) 
					? ("phoneError".equals(rbean.getMessage()) ? "您输入的绑定手机不正确，请重新输入" : rbean.getMessage())
					: ("success".equals(rbean.getStatus()) ? "发送成功，请及时填写！" : "你今天的额度已使用完，请明天再试。");
		}
	}
	
	/**
	 * 解绑手机页调用解绑方法
	 */
	@JavascriptInterface
	public String unbindPhone() {
		// Posts to the same check endpoint as bindPhone with whatever phone, sid and key the bean
		// already holds. The outcome is shown the same way, with "找回成功" stored as the success
		// message.
		String cookie = CookieUtil.encryptMobileCookie(userBean.getSid(), ConstantUtil.mobileKey);
		userBean.setCookie(cookie);
		userBean.setUrl(ConstantUtil.PRITATIX_PHONE_BIND_CHECK);
		HttpReturnBean rbean = HttpUtil.httpPostByJsonBack(userBean);
		if(rbean == null){
			return "系统繁忙请稍后再试";
		} else{
			if("success".equals(rbean.getStatus())){
				userBean.setMessage("找回成功");
				Runnable r = new Runnable() {
					@Override
					public void run() {
						view.loadUrl(ConstantUtil.PAGE_URL_SUCCESS);
						view.addJavascriptInterface(new FindPwdObject(activity, view,
								userBean, callback), ConstantUtil.JS_OBJECT);
					}
				};
				activity.runOnUiThread(r);
			}else{
				userBean.setMessage(rbean.getMessage());
				Runnable r = new Runnable() {
					@Override
					public void run() {
						view.loadUrl(ConstantUtil.PAGE_URL_FAIL);
						view.addJavascriptInterface(new FindPwdObject(activity, view,
								userBean, callback), ConstantUtil.JS_OBJECT);
					}
				};
				activity.runOnUiThread(r);
			}
			return "";
		}
	}
	
	/**
	 * 安全中心绑定邮箱调用方法
	 */
	@JavascriptInterface
	public String bindEmailPage() {
		return "";
	}
	
	/**
	 * 安全中心绑定密保问题页面跳转调用方法
	 */
	@JavascriptInterface
	public String bindQuestionPage() {
		return "";
	}
	
}
