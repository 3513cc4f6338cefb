/*
 * Routes game-facing account, payment and exit calls to in-SDK screens or dialogs. The screen
 * methods log up to ten frames of the caller chain. They then build an intent whose extras carry a
 * page type, optional params and the id of a registered callback, and start it from the activity
 * held by PritatixActivityUtils. initSDK must run first: it loads the game, game name and channel
 * type into static fields and fixes the screen orientation. Logout and quit answer the callback
 * here instead of opening a page, and onResume reopens a page recorded as pending.
 */
package com.pritatix.sdk.channel.pritatix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.pritatix.sdk.bean.BackBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.base.BaseService;
import com.pritatix.sdk.channel.pritatix.plug.TalkingData;
import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;
import com.pritatix.sdk.channel.pritatix.util.DbUtils;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.CallBackMapUtil;
import com.pritatix.sdk.util.CallBackUtil;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PritatixSDK;
import com.pritatix.sdk.util.PropertiesUtil;
import com.pritatix.sdk.util.StringUtil;

/**
 * Channel service for the Pritatix login and payment pages. Most entry points log the caller chain
 * and then open SdkActivity with a page type, so the page type string is what selects the screen.
 */
public class PritatixService extends BaseService {

	/**
	 * Static, so every instance shares it and the static getters read it without an instance; it
	 * is empty until initSDK copies the GAME property in, and a later initSDK overwrites any value
	 * given through setGame.
	 */
	private static String game = "";
	/**
	 * Same life cycle as game: empty until initSDK reads GAME_NAME, and replaced on every later
	 * initSDK call.
	 */
	private static String gameName = "";
	/**
	 * Same life cycle as game, filled from the CHANNEL_TYPE property by initSDK.
	 */
	private static String channelType = "";
	/**
	 * Holds the ActivityInfo constant chosen in initSDK; nothing else in this class writes it.
	 */
	private int screenOrientation;

	@Override
	public void initSDK(Activity context) {
		// Base initialisation runs before TalkingData and the property reads, so the base setup is
		// in place first.
		super.initSDK(context);

		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 initSDK 接口");
		// A new Exception is created only to read the current stack; element 0 is initSDK itself,
		// so the log shows this method followed by its callers.
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				// Caps the output at ten frames: a stack of 25 elements logs indices 0 to 9 and
				// then stops.
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}
		}

		// TalkingData gets the context passed in, and it is initialised before the game properties
		// are read.
		TalkingData.init(context);

		// These reads run on every initSDK call, so calling it again refreshes all three static
		// fields from the properties.
		game = PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME);
		gameName = PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME_NAME);
		channelType = PropertiesUtil
				.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE);

		// Only the exact property value "0" gives landscape. A missing value or any other value
		// falls back to portrait.
		if ("0".equals(PropertiesUtil
				.getPropertiesValue(PropertiesUtil.SCREENORIENTATION))) {

			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;// 横屏

		} else {

			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;// 竖屏

		}

		// Orientation is applied to the activity held by PritatixActivityUtils, not to the context
		// passed in.
		PritatixActivityUtils.getActivity().setRequestedOrientation(
				screenOrientation);

	}

	/**
	 * 退出登录
	 */
	@Override
	public boolean logout(final IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 logout 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}
		}

		// The dialog is built on the activity from PritatixActivityUtils, so that activity must be
		// set and still running when logout is called.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PritatixActivityUtils.getActivity());
		builder.setTitle("注销");
		builder.setMessage("您确定是否注销？");
		builder.setPositiveButton("注销",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The stored login is cleared before success is reported, so the callback
						// already sees the user logged out.
						DbUtils.defaultDB().userLogout(
								PritatixActivityUtils.getActivity());
						BackBean backBean = new BackBean();
						backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
						backBean.setErrmsg("注销成功");
						// The BackBean is serialized with objToStr and handed to CallBackUtil,
						// which passes it to the caller's callback.
						CallBackUtil.defaultService().logoutCallBack(
								backBean.objToStr(), callback);
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {

					// Cancel only dismisses the dialog; no callback is made, so the caller hears
					// nothing when the user backs out.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.create().show();
		// Returns true as soon as the dialog is shown, before either button is pressed; the real
		// outcome arrives only through the callback.
		return true;
	}

	public void pritatixLogin(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 pritatixLogin 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Differs from login only in the page type it passes; both send no params.
		openSDKActivity(ConstantUtil.LT_LOGIN, null, callback);
	}

	@Override
	public void login(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 login 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// The page type and the callback id are the only extras besides the transparent-background
		// flag.
		openSDKActivity(ConstantUtil.LOGIN, null, callback);
	}

	@Override
	public void register(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 register 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the REGISTER page type.
		openSDKActivity(ConstantUtil.REGISTER, null, callback);
	}

	@Override
	public void findPwd(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 findPwd 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the FIND_PWD page type.
		openSDKActivity(ConstantUtil.FIND_PWD, null, callback);
	}

	@Override
	public void pay(String params, IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 pay 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// The pay params string is forwarded unchanged; if it is null or empty, openSDKActivity
		// leaves it out of the extras instead of storing an empty value.
		openSDKActivity(ConstantUtil.PAY, params, callback);
	}

	@Override
	public boolean quit(IPritaTixCallback callback) {

		// Answers at once with status "3", opening no screen or dialog, then logs the same
		// serialized BackBean after the callback has run; the method returns true in every case.
		BackBean bb = new BackBean();
		bb.setStatus("3");
		bb.setErrmsg("退出成功，调用游戏退出框");
		CallBackUtil.defaultService().quitCallBack(bb.objToStr(), callback);
		BaseUtil.logDebugMsg(ConstantUtil.TAG, bb.objToStr());
		return true;
	}

	@Override
	public void security(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 security 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the SECURITY page type.
		openSDKActivity(ConstantUtil.SECURITY, null, callback);
	}

	public void protocol(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 protocol 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the PROTOCOL page type.
		openSDKActivity(ConstantUtil.PROTOCOL, null, callback);
	}

	@Override
	public void accountCenter(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 accountCenter 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		openSDKActivity(ConstantUtil.ACCOUNTCENTER, null, callback);
	}

	public void switchAccount(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 switchAccount 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Unlike the other page methods, this goes through openSwitchAccountActivity, which
		// targets SwitchAccountActivity and logs the stack a second time.
		openSwitchAccountActivity(ConstantUtil.ACCOUNTCENTER, null, callback);
	}

	@Override
	public void modifyPwd(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 modifyPwd 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the MODIFYPWD page type.
		openSDKActivity(ConstantUtil.MODIFYPWD, null, callback);
	}

	@Override
	public void rechargeList(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 rechargeList 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the RECHARGE_LIST page type.
		openSDKActivity(ConstantUtil.RECHARGE_LIST, null, callback);
	}

	@Override
	public void spendingList(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 spendingList 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		openSDKActivity(ConstantUtil.SPENDING_LIST, null, callback);
	}

	/**
	 * 绑定已有账号。
	 *
	 */
	public void bindAccount(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 bindAccount 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the BIND_ACCOUNT page type.
		openSDKActivity(ConstantUtil.BIND_ACCOUNT, null, callback);
	}

	/**
	 * 账号升级
	 * 
	 */
	public void upgradePhone(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 upgradePhone 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the UPGRADE_PHONE page type.
		openSDKActivity(ConstantUtil.UPGRADE_PHONE, null, callback);
	}

	/**
	 * 绑定手机
	 * 
	 */
	public void bindPhone(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 bindPhone 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Same launch path as login, with the BIND_PHONE page type.
		openSDKActivity(ConstantUtil.BIND_PHONE, null, callback);
	}

	@Override
	public void activate(IPritaTixCallback callback) {
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 activate 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Besides pay, this is the only page method that sends params, and here they are the fixed
		// LOGIN_BACK_PARAMS value.
		openSDKActivity(ConstantUtil.ACTIVATE, ConstantUtil.LOGIN_BACK_PARAMS,
				callback);
	}

	@Override
	public void onResume(IPritaTixCallback callback) {
		try {
			// The last page is read and then cleared before it is reopened, so a page recorded
			// once is reopened on one resume only, even if reopening throws.
			String oldPage = PritatixActivityUtils.getLastPage();
			// A null or empty last page returns here, before super.onResume, so the base resume
			// handling runs only when a page was pending or reopening was attempted.
			if (StringUtil.isEmpty(oldPage)) {
				return;
			}
			BaseUtil.logDebugMsg(ConstantUtil.TAG, "onResume打开页面" + oldPage);
			PritatixActivityUtils.setLastPage(null);
			// A pending switch-account page goes through PritatixSDK's switchAccount rather than
			// openSDKActivity, because it uses its own activity.
			if (ConstantUtil.SWITCH_ACCOUNT.equals(oldPage)) {
				PritatixSDK.getInstance().switchAccount(callback);
			} else {
				// Any other recorded page type is reopened with no params, so a pending pay or
				// activate page comes back without its original params.
				openSDKActivity(oldPage, null, callback);
			}
		} catch (Exception e) {
			// A failure while reopening is logged and swallowed, so super.onResume below still
			// runs.
			BaseUtil.logErrorMsg(ConstantUtil.TAG, "onResume 异常", e);
		}

		super.onResume(callback);
	}

	private void openSDKActivity(String pageType, String params,
			IPritaTixCallback callback) {
		// Every launch sets login_bg_transparent to true and the page type; params and the
		// callback id are added only when present.
		Bundle bundle = new Bundle();
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString(ConstantUtil.TYPE, pageType);
		if (params != null && !"".equals(params)) {
			bundle.putString(ConstantUtil.PARAMS, params);
		}
		if (callback != null) {
			// The callback is registered in CallBackMapUtil and only the long id it returns goes
			// into the bundle; with a null callback no callback_id extra is set.
			long callbackId = CallBackMapUtil.putCallBack(callback);
			bundle.putLong("callback_id", callbackId);
		}
		Intent intent = new Intent();
		intent.setClass(PritatixActivityUtils.getActivity(), SdkActivity.class);
		intent.putExtras(bundle);
		// Started for a result with request code 1 from the held activity, so any result is
		// delivered to that activity, not to this service.
		PritatixActivityUtils.getActivity().startActivityForResult(intent, 1);
	}

	private void openSwitchAccountActivity(String pageType, String params,
			IPritaTixCallback callback) {
		// Only switchAccount calls this, so each account switch logs two stack dumps, the second
		// one starting with this method.
		BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用 openSwitchAccountActivity 接口");
		StackTraceElement[] stacks = new Exception().getStackTrace();
		if (stacks != null) {
			for (int i = 0; i < stacks.length; i++) {
				if (i >= 10) {
					break;
				}
				BaseUtil.logDebugMsg(ConstantUtil.TAG, "调用方：ClassName="
						+ stacks[i].getClassName() + "\r\n MethodName="
						+ stacks[i].getMethodName());
			}

		}
		// Builds the same extras as openSDKActivity; only the target activity class differs.
		Bundle bundle = new Bundle();
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString(ConstantUtil.TYPE, pageType);
		if (params != null && !"".equals(params)) {
			bundle.putString(ConstantUtil.PARAMS, params);
		}
		if (callback != null) {
			long callbackId = CallBackMapUtil.putCallBack(callback);
			bundle.putLong("callback_id", callbackId);
		}
		Intent intent = new Intent();
		intent.setClass(PritatixActivityUtils.getActivity(),
				SwitchAccountActivity.class);
		intent.putExtras(bundle);
		PritatixActivityUtils.getActivity().startActivityForResult(intent, 1);
	}

	/**
	 * Returns "" until initSDK or setGame has run.
	 */
	public static String getGame() {
		return game;
	}

	public static void setGame(String game) {
		// Set by class name because the field is static; the value lasts until the next setGame or
		// initSDK call.
		PritatixService.game = game;
	}

	/**
	 * Returns "" until initSDK or setGameName has run.
	 */
	public static String getGameName() {
		return gameName;
	}

	public static void setGameName(String gameName) {
		PritatixService.gameName = gameName;
	}

	/**
	 * Returns "" until initSDK or setChannelType has run.
	 */
	public static String getChannelType() {
		return channelType;
	}

	public static void setChannelType(String channelType) {
		// The value lasts until the next setChannelType or initSDK call, which reloads it from the
		// properties.
		PritatixService.channelType = channelType;
	}

}
