/*
 * Bridges the UC game SDK to this SDK's own callback contract for init, login, logout, payment,
 * exit and extended role data, reporting every outcome as a JSON string through CallBackUtil. Most
 * public methods first store the caller's callback in PritatixSDK, and every listener reads it
 * back with getCallback() when it fires, so results go to the most recently registered callback.
 * ucSdkInit registers a logout listener and initialises the SDK, and a successful init chains
 * straight into ucSdkLogin. Login and payment each add a server round trip on a background thread:
 * the login session id is verified before success is reported, and a payment order is created
 * before UCGameSDK.pay is called, whose result arrives in payResultListener.
 */
package com.pritatix.sdk.channel.uc.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.google.gson.Gson;
import com.pritatix.sdk.bean.LoginBackBean;
import com.pritatix.sdk.bean.PayBackBean;
import com.pritatix.sdk.bean.PayBean;
import com.pritatix.sdk.bean.PhoneChannelChargeBean;
import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;
import com.pritatix.sdk.util.BaseConstantUtil;
import com.pritatix.sdk.util.BaseUtil;
import com.pritatix.sdk.util.CallBackUtil;
import com.pritatix.sdk.util.HttpUtil;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PritatixSDK;
import com.pritatix.sdk.util.ProgressUtil;
import com.pritatix.sdk.util.PropertiesUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONObject;

/**
 * Holds no state of its own except payResultListener; shared state lives in PritatixSDK,
 * PritatixActivityUtils, PropertiesUtil and ConstantUtil.
 */
public class UcSdkUserBase {
	/**
	 * One listener instance serves every ucSdkPay call and turns the SDK's status code and
	 * OrderInfo into a PayBackBean for the stored callback.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		public void callback(int statusCode, OrderInfo orderInfo) {
			PayBackBean pb = new PayBackBean();
			pb.setResultCode(String.valueOf(statusCode));
			pb.setChannelType(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
			// Only -10, -11, 0 and -500 set a message; any other code still reaches payCallBack
			// with just the result code and channel type filled in.
			if (statusCode == -10) {
				pb.setStatus(BaseConstantUtil.STATUS_FAIL);
				pb.setResultMsg("未初始化");
			}
			
			if (statusCode == -11) {
        pb.setStatus(BaseConstantUtil.STATUS_FAIL);
        pb.setResultMsg("未登录");
			}

			if (statusCode == 0) {
        if(null!=orderInfo){
          String orderId = orderInfo.getOrderId();
          // The SDK reports the amount in whole units and the game side works in hundredths, so
          // 6.0 becomes 600.0 here.
          float orderAmount = orderInfo.getOrderAmount() * 100;

          int payWay = orderInfo.getPayWay();
          String payWayName = orderInfo.getPayWayName();
          pb.setStatus(BaseConstantUtil.STATUS_SUCCESS);
          pb.setResultMsg("充值成功");
          pb.setPayNo(orderId);
          // BigDecimal from the float then scale 2 with HALF_UP renders 600.0 as "600.00".
          pb.setMoney(String.valueOf(new BigDecimal(orderAmount).setScale(2, RoundingMode.HALF_UP)));
          pb.setPayChannel(String.valueOf(payWay));
          pb.setPayChannelName(payWayName);
        }
        else {
          pb.setResultMsg("UC返回的充值对象为空");
        }
			}

			if (statusCode == -500) {
				pb.setStatus(BaseConstantUtil.STATUS_FAIL);
				pb.setResultMsg("用户退出充值界面");
			}

			BaseUtil.logDebugMsg("pritatix", "UC渠道充值回调信息:" + pb.objToStr());
			// Runs for every status code, so the game always receives exactly one pay callback per
			// listener invocation.
			CallBackUtil.defaultService().payCallBack(pb.objToStr(), PritatixSDK.getCallback());
		}
	};

	/**
	 * Must run before login or pay, since the SDK needs the game parameters set here; a failure in
	 * either step is reported through loginCallBack rather than a separate init callback.
	 */
	public void ucSdkInit(IPritaTixCallback callback) {
		PritatixSDK.setCallback(callback);

		try {
			// Reacts to SDK logout notifications: -10 re-initialises, -11 starts login, 0 removes
			// the float button and logs in again, -2 runs the local logout; other codes are
			// ignored.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String msg) {
					if (statuscode == -10) {
						ucSdkInit(PritatixSDK.getCallback());
					}

					if (statuscode == -11) {
						ucSdkLogin(PritatixSDK.getCallback());
					}

					if (statuscode == 0) {
						ucSdkDestroyFloatButton();
						ucSdkLogin(PritatixSDK.getCallback());
					}

					if (statuscode == -2) {
						ucSdkLogout(PritatixSDK.getCallback());
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
			// Thrown if the SDK rejects the listener; init still continues to the second try block
			// after this failure is reported.
			BaseUtil.logErrorMsg("pritatix", "UC渠道初始化空指针异常", e);
			LoginBackBean lb = new LoginBackBean();
			lb.setStatus(BaseConstantUtil.STATUS_FAIL);
			lb.setMemo("UC渠初始化异常");
			BaseUtil.logDebugMsg("pritatix", "UC渠道初始化失败信息:" + lb.objToStr());
			CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
		}

		try {
			GameParamInfo gpi = new GameParamInfo();
			// Integer.valueOf throws on a missing or non-numeric property, which lands in the
			// catch below as a login failure.
			gpi.setCpId(Integer.valueOf(PropertiesUtil.getPropertiesValue(PropertiesUtil.CP_ID)));
			gpi.setGameId(Integer.valueOf(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME_ID)));

			BaseUtil.logDebugMsg("pritatix", PropertiesUtil.getPropertiesValue(PropertiesUtil.SERVER_ID));
			gpi.setServerId(Integer.valueOf(PropertiesUtil.getPropertiesValue(PropertiesUtil.SERVER_ID)));
			gpi.setFeatureSwitch(new FeatureSwitch(true, false));

			// The activity is locked to the configured orientation, and only the exact landscape
			// constant maps to UCOrientation.LANDSCAPE; every other value, including sensor or
			// reverse landscape, becomes portrait.
			int screenOrientation = PropertiesUtil.getScreenOrientation();
			PritatixActivityUtils.getActivity().setRequestedOrientation(screenOrientation);
			if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			} else {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			}

			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

			// Debug mode is on only when the "mode" property is exactly "1".
			String mode = PropertiesUtil.getPropertiesValue("mode");
			boolean debug = false;
			if (mode != null && "1".equals(mode)) {
				debug = true;
			}

			// Only result code 0 continues into login; every other code ends silently with no
			// callback to the game.
			UCGameSDK.defaultSDK().initSDK(PritatixActivityUtils.activity, UCLogLevel.ERROR, debug, gpi,
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							switch (code) {
							case 0:
								ucSdkLogin(PritatixSDK.getCallback());
								break;
							default:
								break;
							}
						}

					});
		} catch (Exception e) {
			LoginBackBean lb = new LoginBackBean();
			BaseUtil.logErrorMsg("pritatix", "UC渠道初始化异常", e);
			lb.setStatus(BaseConstantUtil.STATUS_FAIL);
			lb.setMemo("UC渠初始化异常");
			BaseUtil.logDebugMsg("pritatix", "UC渠道初始化失败信息:" + lb.objToStr());
			CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
		}
	}

	/**
	 * Shows a cancellable progress dialog, then runs the SDK login on the UI thread; the dialog is
	 * dismissed on every outcome that reports a result, and cancelling it reports a failure
	 * instead.
	 */
	public void ucSdkLogin(IPritaTixCallback callback) {
		ProgressUtil.show(PritatixActivityUtils.getActivity(), "提示", "登录中，请稍候...", new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				LoginBackBean backBean = new LoginBackBean();
				backBean.setStatus(BaseConstantUtil.STATUS_FAIL);
				backBean.setMemo("用户取消登录验证");
        backBean.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
        backBean.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
				BaseUtil.logDebugMsg("pritatix", "用户取消登录验证:" + backBean.objToStr());
				CallBackUtil.defaultService().loginCallBack(backBean.objToStr(), PritatixSDK.getCallback());
			}
		});
		// Stored after the dialog is shown, but the cancel listener reads getCallback() only when
		// cancelled, so it still reaches this callback.
		PritatixSDK.setCallback(callback);
		PritatixActivityUtils.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// One bean is shared by the listener and the verification thread, so memo and
				// status code from the SDK stay on it unless overwritten later.
				final LoginBackBean lb = new LoginBackBean();
				try {
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							lb.setStatusCode(String.valueOf(code));
							lb.setMemo(msg);
							if (code == 0) {
								lb.setStatus(BaseConstantUtil.STATUS_SUCCESS);
								// The session id is read only after a success code, then sent to
								// the server for verification off the UI thread because it is a
								// blocking HTTP call.
								final String sid = UCGameSDK.defaultSDK().getSid();
								Thread thread = new Thread(new Runnable() {
									@Override
									public void run() {
										Gson gson = new Gson();
										Map<String, String> tempMap = HttpUtil.VerifySession(sid,
												PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME_ID),
												PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
										BaseUtil.logDebugMsg("pritatix", "uc渠道pay系统返回的信息为:" + gson.toJson(tempMap));
										String status = tempMap.get("status");
										if (BaseConstantUtil.HTTP_RESULT_SUC.equals(status)) {
											// The HTTP wrapper's "msg" is itself JSON, decoded a
											// second time to get the server's own status, account
											// id, nickname and token.
											Map<String, String> backMap = gson.fromJson(tempMap.get("msg"), Map.class);
											lb.setMemo(backMap.get("msg"));
											// A server-side rejection reports failure and also
											// logs out of the SDK, so the game is not left in an
											// unverified session.
											if ("fail".equals(backMap.get("status"))) {
												ProgressUtil.dismiss();
												lb.setStatus(BaseConstantUtil.STATUS_FAIL);
												lb.setMemo("会话验证失败");
												CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
												ucSdkLogout(PritatixSDK.getCallback());
											} else if ("success".equals(backMap.get("status"))) {
												lb.setStatus(BaseConstantUtil.STATUS_SUCCESS);
												lb.setStatusCode("0");
												lb.setUserId(backMap.get("accountId"));
												lb.setNickName(backMap.get("nickName"));
												lb.setToken(backMap.get("token"));
                        lb.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
                        lb.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
												
												// Both calls post to the UI thread from this worker
												// thread, so creation is queued before showing.
												ucSdkCreateFloatButton();
												ucSdkShowFloatButton();
													
												BaseUtil.logDebugMsg("pritatix", "UC渠道登录回调成功信息:" + lb.objToStr());
												ProgressUtil.dismiss();
												CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
											} else if ("needActivate".equals(backMap.get("status"))) {
												lb.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
												lb.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
												lb.setStatusCode("0");
												lb.setMemo("登录成功，需要激活");
												lb.setUserId(backMap.get("accountId"));
												lb.setStatus(BaseConstantUtil.STATUS_NEED_ACTIVATE);
												lb.setToken(backMap.get("token"));
												
									      ucSdkCreateFloatButton();
											  ucSdkShowFloatButton();

												ProgressUtil.dismiss();
												CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
                        BaseUtil.logDebugMsg("pritatix", "UC渠道登录成功回调:" + lb.objToStr());
                        
                        // Only the activation path keeps the login JSON in ConstantUtil for later
                        // use.
                        ConstantUtil.LOGIN_PARAMS = lb.objToStr();
											}
										} else {
											// When the HTTP call itself fails, no login callback
											// is sent here; the game is notified only through
											// ucSdkLogout's logout callback.
											ProgressUtil.dismiss();
											lb.setStatus(BaseConstantUtil.STATUS_FAIL);
											ucSdkLogout(PritatixSDK.getCallback());
										}
									}
								});
								thread.start();
							}

							// An uninitialised SDK triggers a full re-init, whose success code
							// will start login again.
							if (code == -10) {
								ProgressUtil.dismiss();
								lb.setStatus(BaseConstantUtil.STATUS_FAIL);
								lb.setMemo("登录失败");
								ucSdkInit(PritatixSDK.getCallback());
							}

							// Login exit is reported as a failure so the game can leave its
							// waiting state.
							if (code == -600) {
								ProgressUtil.dismiss();
								lb.setStatus(BaseConstantUtil.STATUS_FAIL);
								lb.setMemo("登录退出");
								BaseUtil.logDebugMsg("pritatix", "UC渠道登录回调失败信息:" + lb.objToStr());
								CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
							}
						}
					};

					UCGameSDK.defaultSDK().login(PritatixActivityUtils.activity, loginCallbackListener);
				} catch (Exception e) {
					// Covers errors thrown while building the listener or calling login, not
					// errors inside the asynchronous callbacks.
					BaseUtil.logErrorMsg("pritatix", "UC渠道登录异常", e);
					lb.setStatus(BaseConstantUtil.STATUS_FAIL);
					lb.setMemo("UC渠道登录异常");
					BaseUtil.logDebugMsg("pritatix", "UC渠道登录回调失败信息:" + lb.objToStr());
					CallBackUtil.defaultService().loginCallBack(lb.objToStr(), PritatixSDK.getCallback());
				}
			}

		});
	}

	private void ucSdkDestroyFloatButton() {
		// Posted to the UI thread because the SDK's float button is a view on the activity.
		PritatixActivityUtils.activity.runOnUiThread(new Runnable() {
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(PritatixActivityUtils.activity);
			}
		});
	}

	public void ucSdkLogout(IPritaTixCallback callback) {
		PritatixSDK.setCallback(callback);
		try {
			// The logout callback is sent with an empty payload on both the normal and the
			// exception path.
			UCGameSDK.defaultSDK().logout();
			CallBackUtil.defaultService().logoutCallBack("", PritatixSDK.getCallback());
		} catch (UCCallbackListenerNullException e) {
			BaseUtil.logErrorMsg("pritatix", "UC渠道退出异常", e);
			CallBackUtil.defaultService().logoutCallBack("", PritatixSDK.getCallback());
		}
	}

	/**
	 * The creation listener ignores its result; any exception is only logged.
	 */
	private void ucSdkCreateFloatButton() {
		PritatixActivityUtils.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(PritatixActivityUtils.activity, new UCCallbackListener<String>() {
						public void callback(int statuscode, String data) {
						}
					});
				} catch (Exception e) {
					BaseUtil.logErrorMsg("pritatix", "UC渠道悬浮按钮创建异常", e);
				}
			}
		});
	}

	private void ucSdkShowFloatButton() {
		PritatixActivityUtils.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Displays the button at the position given by 100 and 50, with the final flag
					// true.
					UCGameSDK.defaultSDK().showFloatButton(PritatixActivityUtils.activity, 100, 50, true);
				} catch (Exception e) {
					BaseUtil.logErrorMsg("pritatix", "UC渠道悬浮按钮显示异常", e);
				}
			}
		});
	}

	/**
	 * Builds the SDK PaymentInfo and a server order bean from the game's JSON, creates the order
	 * on a background thread, and only then opens the SDK payment UI.
	 */
	public void ucSdkPay(String jsonParams, IPritaTixCallback callback) {
		PritatixSDK.setCallback(callback);
		try {
			final PaymentInfo pInfo = new PaymentInfo();
			PayBean pb = new PayBean();
			Gson gson = new Gson();
			BaseUtil.logDebugMsg("pritatix", "UC渠道游戏传入的充值信息:" + jsonParams);
			// A malformed JSON string or a null money value throws before the thread starts and is
			// reported by the outer catch.
			pb = gson.fromJson(jsonParams, PayBean.class);
			pInfo.setServerId(Integer.valueOf(PropertiesUtil.getPropertiesValue(PropertiesUtil.SERVER_ID)));
			pInfo.setCustomInfo(pb.getExtInfo());
			pInfo.setRoleId(pb.getRoleId());
			pInfo.setRoleName(pb.getRoleName());
			pInfo.setNotifyUrl(ConstantUtil.PRITATIX_NOTIFY_BACK);
			// Money arrives in hundredths and the SDK wants whole units, so "600" becomes 6.0.
			pInfo.setAmount(Float.valueOf(pb.getMoney()) / 100);

			final PhoneChannelChargeBean pcBean = new PhoneChannelChargeBean();
			pcBean.setGameOrderNo(pb.getOrderId());
			pcBean.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
			pcBean.setAmount(pb.getMoney());
      pcBean.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
			pcBean.setGameArea(pb.getZoneId());
			pcBean.setStatus(1);
			pcBean.setNotifyUrl(pb.getNotifyUri());
			pcBean.setExtInfo(pb.getExtInfo());
			// MD5 hex of channel type, game, order number and amount joined by '#' with the fixed
			// "pritatix" suffix; the server can check the order fields against this digest.
			pcBean.setSign(DigestUtils.md5Hex(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE)
					+ "#" + PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME) + "#"
					+ pcBean.getGameOrderNo() + "#" + pcBean.getAmount() + "#" + "pritatix"));
			// The order POST blocks, so it runs off the calling thread; each branch below sends
			// exactly one pay callback unless UCGameSDK.pay is reached, in which case
			// payResultListener reports.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					final PayBackBean pb = new PayBackBean();
					pb.setChannelType(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
					Map<String, String> map = HttpUtil.payPost(pcBean.fetchHttpJSONEntity());
					// A null map or a non-success HTTP status is reported as an order exception,
					// not an order failure.
					if (map != null && BaseConstantUtil.HTTP_RESULT_SUC.equals(map.get("status"))) {
						BaseUtil.logDebugMsg("pritatix", "uc渠道pay系统返回的信息为:" + map.get("msg"));
						Gson gson = new Gson();
						Map<String, String> resultMap = gson.fromJson(map.get("msg"), Map.class);
						// Gson decodes into a raw Map, so values may not be Strings;
						// String.valueOf compares the status safely either way.
						if ("success".equals(String.valueOf(resultMap.get("status")))) {
							try {
								// The server's order number links the SDK payment to the order
								// created above.
								pInfo.setTransactionNumCP(String.valueOf(resultMap.get("pritatixNo")));
								BaseUtil.logDebugMsg("pritatix", "UC渠道传给SDK的充值信息:" + gson.toJson(pInfo));
								UCGameSDK.defaultSDK().pay(PritatixActivityUtils.activity.getApplicationContext(), pInfo, payResultListener);
							} catch (Exception e) {
								BaseUtil.logErrorMsg("pritatix", "UC渠道官方支付异常", e);
								pb.setStatus(BaseConstantUtil.STATUS_FAIL);
								pb.setResultMsg("UC渠道官方支付异常");
								BaseUtil.logDebugMsg("pritatix", "UC渠道充值回调信息:" + pb.objToStr());
								CallBackUtil.defaultService().payCallBack(pb.objToStr(), PritatixSDK.getCallback());
							}
						} else {
							pb.setStatus(BaseConstantUtil.STATUS_FAIL);
							pb.setResultMsg("下单失败");
							BaseUtil.logDebugMsg("pritatix", "UC渠道充值回调信息:" + pb.objToStr());
							CallBackUtil.defaultService().payCallBack(pb.objToStr(), PritatixSDK.getCallback());
						}
					} else {
						pb.setStatus(BaseConstantUtil.STATUS_FAIL);
						pb.setResultMsg("下单异常");
						BaseUtil.logDebugMsg("pritatix", "UC渠道充值回调信息:" + pb.objToStr());
						CallBackUtil.defaultService().payCallBack(pb.objToStr(), PritatixSDK.getCallback());
					}
				}
			});
			thread.start();
		} catch (Exception e) {
			// Catches failures from parsing or bean building before the thread starts, so the game
			// still receives a pay callback.
			PayBackBean pb = new PayBackBean();
			pb.setChannelType(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
			BaseUtil.logErrorMsg("pritatix", "UC渠道支付异常", e);
			pb.setStatus(BaseConstantUtil.STATUS_FAIL);
			pb.setResultMsg("UC渠道支付异常");
			BaseUtil.logDebugMsg("pritatix", "UC渠道充值回调信息:" + pb.objToStr());
			CallBackUtil.defaultService().payCallBack(pb.objToStr(), PritatixSDK.getCallback());
		}
	}

	/**
	 * Shows the SDK's exit dialog; only code -702 destroys the float button and sends the quit
	 * callback.
	 */
	public void ucSdkExit(IPritaTixCallback callback) {
		PritatixSDK.setCallback(callback);
		UCGameSDK.defaultSDK().exitSDK(PritatixActivityUtils.activity, new UCCallbackListener<String>() {
			public void callback(int code, String msg) {
				// Code -703 deliberately sends nothing back to the game.
				if (-703 == code) {
				} else if (-702 == code) {
					ucSdkDestroyFloatButton();
					LoginBackBean backBean = new LoginBackBean();
					backBean.setChannelNo(PropertiesUtil.getPropertiesValue(PropertiesUtil.CHANNEL_TYPE));
					backBean.setStatus(BaseConstantUtil.STATUS_SUCCESS);
          backBean.setGame(PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
					CallBackUtil.defaultService().quitCallBack(backBean.objToStr(), PritatixSDK.getCallback());
				}
			}
		});
	}
	
	/**
	 * Sends the JSON as the SDK's "loginGameRole" extended data; errors are only logged and no
	 * callback is made, and the callback parameter is not stored.
	 */
	public void ucSdkSubmitExtendData(String jsonParams, IPritaTixCallback callback) {
		try {
			JSONObject jsonExData = new JSONObject(jsonParams);
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			BaseUtil.logDebugMsg("pritatix", "提交游戏扩展数据功能调用成功:" + jsonParams);
		} catch (Exception e) {
			BaseUtil.logErrorMsg("pritatix", "UC渠道提交扩展数据异常", e);
		}
	}
}
