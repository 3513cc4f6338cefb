/*
 * Lets activities started by an Intent reach the game's callback. putCallBack stores the callback
 * under a new id from an atomic counter, the id travels in the intent, and getCallBack looks it up
 * again.
 */
package com.pritatix.sdk.util;

import com.pritatix.sdk.callback.IPritaTixCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 回调不能放入Intent，这里保存回调并以id在页面间传递
 */
public class CallBackMapUtil {

	private static final Map<Long, IPritaTixCallback> callbacks = new ConcurrentHashMap<Long, IPritaTixCallback>();

	/**
	 * id 从1开始，未传 callback_id 时取到的0对应空回调
	 */
	private static final AtomicLong lastId = new AtomicLong();

	public static long putCallBack(IPritaTixCallback callback) {
		// incrementAndGet gives 1 on the first call and 2 on the second, so ids never repeat. A
		// null callback cannot be stored, because ConcurrentHashMap rejects null values.
		long id = lastId.incrementAndGet();
		callbacks.put(id, callback);
		return id;
	}

	public static IPritaTixCallback getCallBack(long id) {
		return callbacks.get(id);
	}
}
