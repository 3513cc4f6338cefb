/*
 * Declares the operations a channel implementation offers the game: SDK setup, account screens,
 * payment, lifecycle hooks and role reporting. Most take an IPritaTixCallback for returning
 * results, while logout and quit also return a boolean straight to the caller.
 */
package com.pritatix.sdk.channel;

import android.app.Activity;

import com.pritatix.sdk.callback.IPritaTixCallback;

public interface ChannelService{

	/**
	 * 初始化SDK
	 * 用于SDK初始化必须的操作，比如读配置文件之类的操作。
	 */
	void initSDK(final Activity act);
	
	/**
	 * 激活
	 */
	void activate(final IPritaTixCallback infcb);
			
	/**
	 * 登录
	 */
	void login(final IPritaTixCallback infcb);
	
	/**
	 * 微信登陆
	 */
	void wxLogin();
	
	/**
	 * 注册
	 */
	void register(final IPritaTixCallback infcb);

	
	/**
	 * 找回密码
	 */
	void findPwd(final IPritaTixCallback infcb);
	
	/**
	 * Logout, reporting its outcome both as a boolean and through the callback.
	 */
	boolean logout(final IPritaTixCallback infcb);
		
	/**
	 * 退出游戏，打开退出窗口就算退出游戏的开始
	 */
	boolean quit(final IPritaTixCallback infcb);
	
	
	/**
	 * 支付
	 */
	void pay(String json,final IPritaTixCallback infcb);
	
	/**
	 * 绑定手机
	 */
	void security(final IPritaTixCallback infcb);
	
	/**
	 * 账号中心
	 */
	void accountCenter(final IPritaTixCallback infcb);
	
	/**
	 * 修改密码
	 */
	void modifyPwd(final IPritaTixCallback infcb);
	
	/**
	 * 充值记录
	 */
	void rechargeList(final IPritaTixCallback infcb);
	
	/**
	 * 消费记录
	 */
	void spendingList(final IPritaTixCallback infcb);
	
	/**
	 * 切换账号
	 */
	void switchAccount(final IPritaTixCallback infcb);
	
	/**
	 * Activity lifecycle hooks; of the three, only onResume receives a callback.
	 */
	void onResume(final IPritaTixCallback infcb);
	
	void onPause();
	
	void destroy();
	
	/**
	 * 登录时游戏角色信息上报
	 */
	void loginReport(String info,final IPritaTixCallback infcb);
	
	/**
	 * 重启游戏
	 */
	void restartGame(String info);
	
	
}
