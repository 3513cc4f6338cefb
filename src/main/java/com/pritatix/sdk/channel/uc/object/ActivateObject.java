/*
 * Gives the activation web page one bridge method that submits an activation code for the current
 * account and, when the server accepts it, closes the page and reports a successful login through
 * the game callback.
 */
package com.pritatix.sdk.channel.uc.object;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pritatix.sdk.bean.HttpReturnBean;
import com.pritatix.sdk.bean.LoginBackBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.CookieUtil;
import com.pritatix.sdk.util.HttpUtil;
import com.pritatix.sdk.util.PropertiesUtil;

public class ActivateObject extends BaseObject {
	public ActivateObject(Activity activity, WebView view, UserBean userBean, IPritaTixCallback callback) {
		super(activity, view, userBean, callback);
	}

	/**
	 * 输入激活码
	 * */
	@JavascriptInterface
	public String activateCode(String code) {
		// The cookie is computed from the held bean's sid rather than read from it, and a fresh
		// UserBean carries the request so only these fields plus the defaults are posted.
		String cookie = CookieUtil.encryptMobileCookie(userBean.getSid(), ConstantUtil.mobileKey);
		UserBean userBeanActivate = new UserBean();
		userBeanActivate.setCookie(cookie);
		userBeanActivate.setKey(code);
		userBeanActivate.setSid(userBean.getSid());
		userBeanActivate.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
		userBeanActivate.setUrl(ConstantUtil.PRITATIX_ACTIVATE_GAME);
		userBeanActivate.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
		String s;
		HttpReturnBean rbean = HttpUtil.httpPostByJsonBack(userBeanActivate);
		// A null result means no usable reply came back; the page then gets a fixed notice string
		// instead of a server message.
		if (rbean == null) {
			s = "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002";
		} else {
			// On success the login result is filled from the original bean, not the request bean:
			// its sid becomes the user id and its stored cookie the token.
			if (BaseConstantUtil.HTTP_RESULT_SUC.equals(rbean.getStatus())) {
				activity.finish();
				LoginBackBean backBean = new LoginBackBean();
				backBean.setUserId(userBean.getSid());
				backBean.setUserName(userBean.getUsername());
				backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
				backBean.setBind(userBean.getBind());
				backBean.setToken(userBean.getCookie());
				backBean.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
				backBean.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
				callback.loginCallBack(backBean.objToStr());
			}
			// The server message is returned whether the status was success or not, so the page
			// shows whatever text the server sent.
			s = rbean.getMessage();
		}
		return s;
	}
}
