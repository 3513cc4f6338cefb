/*
 * JavaScript bridge for the findPwd page that adds nothing to BaseObject. SdkActivity picks it for
 * that page type, and the channel test also finds it registered after a successful phone bind.
 */
package com.pritatix.sdk.channel.pritatix.object;

import android.app.Activity;
import android.webkit.WebView;

import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.object.BaseObject;

/**
 * 找回密码及结果页JS交互类
 */
public class FindPwdObject extends BaseObject {

	public FindPwdObject(Activity activity, WebView view, UserBean userBean,
			IPritaTixCallback callback) {
		super(activity, view, userBean, callback);
	}
}
