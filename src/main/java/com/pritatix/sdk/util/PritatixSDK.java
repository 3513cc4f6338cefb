/*
 * Holds the one channel service for the process and hands it out. initSDK loads the properties
 * file and picks either the pritatix or the UC channel, getInstance returns that channel, and
 * destroy tears it down. The game's callback is stored apart from the channel.
 */
package com.pritatix.sdk.util;

import android.app.Activity;

import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.ChannelService;
import com.pritatix.sdk.channel.pritatix.PritatixService;
import com.pritatix.sdk.channel.uc.UcService;

/**
 * 获取接口服务
 *
 */
public class PritatixSDK {

	/**
	 * sdk 渠道实现实例
	 */
	private static ChannelService _instance = null;
	
	/**
	 * sdk 是否已初始化
	 */
	private static boolean initFlag = false;
	
	/**
	 * 游戏回调实例
	 */
	private static IPritaTixCallback callback;

	/**
	 * The null check makes repeat calls do nothing. The properties must load first, because the
	 * channel choice reads them, and any value other than exactly "pritatix", including none,
	 * picks UcService.
	 */
	public static synchronized void initSDK(Activity activity) {
		if (_instance == null) {
			// 初始化渠道业务实例（配置 channelService=pritatix 时为Pritatix渠道，默认UC渠道）
			PropertiesUtil.defaultProperties(activity);
			if ("pritatix".equals(PropertiesUtil.getPropertiesValue("channelService"))) {
				_instance = new PritatixService();
			} else {
				_instance = new UcService();
			}
			_instance.initSDK(activity);
			initFlag = true;
		}
	}

	public static String getVersion() {
		return "1.0.0";
	}
	
	/**
	 * 获取初始化状态
	 * @return initFlag
	 */
	public static Boolean getInitFlag(){
		return initFlag;
	}

	/**
	 * 获取对象实例
	 * @return
	 */
	public static ChannelService getInstance() {
		return _instance;
	}

	/**
	 * Clearing _instance lets a later initSDK build a new channel. initFlag stays true and the
	 * callback is kept.
	 */
	public static synchronized void destroy() {
		if (_instance != null) {
			_instance.destroy();
			_instance = null;
		}
	}
	
	/**
	 * 获取游戏实现回调实例
	 * @return the callback
	 */
	public static IPritaTixCallback getCallback() {
		return callback;
	}

	/**
	 * 设置游戏回调
	 * @param callback the callback to set
	 */
	public static void setCallback(IPritaTixCallback callback) {
		PritatixSDK.callback = callback;
	}
}
