/*
 * Exposes a username, fixed at construction, to welcome-page script through one read-only getter.
 */
package com.pritatix.sdk.channel.pritatix.object;

import android.webkit.JavascriptInterface;

/**
 * 雷霆sdk欢迎页JS交互类
 */
public class WelcomeObject {
	
	public WelcomeObject(String username){
		this.username = username;
	}
	private String username;
	
	/**
	 * 欢迎页加载获取用户名方法
	 */
	@JavascriptInterface
	public String getUsername() {
		return username;
	}
}
