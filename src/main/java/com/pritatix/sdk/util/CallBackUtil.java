/*
 * Lazy singleton that forwards each result JSON to the matching method of the given callback. It
 * does nothing when the callback is null, so a page opened without a known callback id can still
 * report results.
 */
package com.pritatix.sdk.util;

import com.pritatix.sdk.callback.IPritaTixCallback;

/**
 * 将结果JSON交给游戏回调，回调为空时不做处理
 */
public class CallBackUtil {

	private static CallBackUtil _instance = null;

	/**
	 * Created once under the class lock; the instance holds no state.
	 */
	public static synchronized CallBackUtil defaultService() {
		if (_instance == null) {
			_instance = new CallBackUtil();
		}
		return _instance;
	}

	public void loginCallBack(String json, IPritaTixCallback callback) {
		if (callback != null) {
			callback.loginCallBack(json);
		}
	}

	public void logoutCallBack(String json, IPritaTixCallback callback) {
		if (callback != null) {
			callback.logoutCallBack(json);
		}
	}

	public void payCallBack(String json, IPritaTixCallback callback) {
		if (callback != null) {
			callback.payCallBack(json);
		}
	}

	public void quitCallBack(String json, IPritaTixCallback callback) {
		if (callback != null) {
			callback.quitCallBack(json);
		}
	}
}
