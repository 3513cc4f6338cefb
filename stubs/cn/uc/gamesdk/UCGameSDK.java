/*
 * Stand-in for UC's game SDK (a sign-in and billing service), with only what the Pritatix SDK calls.
 * It keeps one player on this device: login hands out a fresh session id naming that player, and pay
 * leaves the order unpaid unless a test's own call to setPaid says the player paid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {

	private static final String PLAYER = "ucplayer";

	private static UCGameSDK sdk;

	private GameParamInfo gameParamInfo;
	private UCCallbackListener<String> logoutListener;
	private String sid;
	private boolean paid;
	private boolean sessionRefused;
	private final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();

	public static synchronized UCGameSDK defaultSDK() {
		if (sdk == null) {
			sdk = new UCGameSDK();
		}
		return sdk;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("logout listener is null");
		}
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (info.getCpId() > 0 && info.getGameId() > 0) {
			gameParamInfo = info;
			listener.callback(0, "init success");
		} else {
			listener.callback(-2, "init failed: cpId and gameId are required");
		}
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (gameParamInfo == null) {
			listener.callback(-10, "not initialized");
			return;
		}
		sid = sessionRefused ? "" : PLAYER + "-" + UUID.randomUUID();
		listener.callback(0, "login success");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		if (logoutListener == null) {
			throw new UCCallbackListenerNullException("logout listener is not set");
		}
		sid = null;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) {
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
	}

	public void destoryFloatButton(Activity activity) {
	}

	/**
	 * Only a test's own call makes login hand out an empty session id, which the SDK's servers refuse.
	 */
	public void setSessionRefused(boolean sessionRefused) {
		this.sessionRefused = sessionRefused;
	}

	/**
	 * Only a test's own call marks the player as paying.
	 */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
		if (gameParamInfo == null) {
			listener.callback(-10, null);
		} else if (sid == null) {
			listener.callback(-11, null);
		} else if (!paid) {
			listener.callback(-500, null);
		} else {
			listener.callback(0, new OrderInfo("UC" + info.getTransactionNumCP(), info.getAmount(), 1, "UC stand-in"));
		}
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(-702, "exit");
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
	}

	public JSONObject getExtendData(String type) {
		return extendData.get(type);
	}
}
