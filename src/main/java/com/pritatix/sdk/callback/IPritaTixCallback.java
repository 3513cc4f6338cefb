package com.pritatix.sdk.callback;

/**
 * 游戏实现的回调接口，每个结果以JSON字符串传回
 */
public interface IPritaTixCallback {

	/**
	 * 登录结果
	 */
	void loginCallBack(String json);

	/**
	 * 注销结果
	 */
	void logoutCallBack(String json);

	/**
	 * 支付结果
	 */
	void payCallBack(String json);

	/**
	 * 退出结果
	 */
	void quitCallBack(String json);
}
