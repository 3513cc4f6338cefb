/*
 * Tests the UC channel of the SDK end to end, driving PritatixSDK against the UC stub SDK and a
 * local test server and checking the JSON each callback delivers. Login and account center runs
 * are checked for success, for a refused session and for a failed UC start. The activation web
 * page is checked for activating the account, for quitting when left and for the back key. Payment
 * is run paid, unpaid, duplicated, malformed and with the server down, then logout, quit and the
 * role report are checked. Flags such as setPaid and setSessionRefused live on the stub's single
 * shared UCGameSDK instance.
 */
package com.pritatix.sdk.channel.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSDK;

import com.pritatix.sdk.GameTest;
import com.pritatix.sdk.channel.uc.object.ActivateObject;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;
import com.pritatix.sdk.util.PritatixSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class UcChannelTest extends GameTest {

	/**
	 * initSDK must come first, since PritatixSDK.getInstance() is null until then; the first login
	 * result is then awaited and parsed.
	 */
	private JSONObject login() throws Exception {
		PritatixSDK.initSDK(game);
		PritatixSDK.getInstance().login(callback);
		return new JSONObject(await(callback.login));
	}

	@Test
	public void loginVerifiesTheUcSessionOnThePayServer() throws Exception {
		// The stub session id is "ucplayer-" plus a UUID, so the server cuts it at the first dash
		// to get the account "ucplayer", and the nickname is that account with 玩家 in front.
		JSONObject result = login();
		assertEquals("1", result.getString("status"));
		assertEquals("ucplayer", result.getString("userId"));
		assertEquals("玩家ucplayer", result.getString("nickName"));
		// 36 is the length of a UUID string (32 hex digits and 4 dashes), the form the session
		// server's token takes.
		assertEquals(36, result.getString("token").length());
		assertEquals("demo", result.getString("game"));
		assertEquals("uc", result.getString("channelNo"));
	}

	@Test
	public void accountCenterLogsIn() throws Exception {
		PritatixSDK.initSDK(game);
		PritatixSDK.getInstance().accountCenter(callback);
		assertEquals("1", new JSONObject(await(callback.login)).getString("status"));
	}

	@Test
	public void refusedSessionFailsLoginAndLogsOut() throws Exception {
		// A refused session makes stub login hand out an empty sid; the server finds no dash
		// (indexOf gives -1) and fails, so login reports status 2 and also fires logout with an
		// empty string.
		UCGameSDK.defaultSDK().setSessionRefused(true);
		JSONObject result = login();
		assertEquals("2", result.getString("status"));
		assertEquals("会话验证失败", result.getString("memo"));
		assertEquals("", await(callback.logout));
	}

	@Test
	public void settingsThatCannotStartUcFailLogin() throws Exception {
		// Clearing the cpId setting is expected to make UC initialization fail, which login
		// reports as status 2 with the init message.
		setProperty("cpId", null);
		JSONObject result = login();
		assertEquals("2", result.getString("status"));
		assertEquals("UC渠初始化异常", result.getString("memo"));
	}

	/**
	 * Turns on needActivate so the server answers needActivate for an account not yet activated,
	 * making login report status 9 with the user kept in LOGIN_PARAMS. activate() then starts
	 * SdkActivity, which is built from the started intent. The controller is returned so callers
	 * can pause the page or inspect it.
	 */
	private ActivityController<SdkActivity> activationPage() throws Exception {
		setProperty("needActivate", "1");
		JSONObject result = login();
		assertEquals("9", result.getString("status"));
		assertEquals("ucplayer", new JSONObject(ConstantUtil.LOGIN_PARAMS).getString("userId"));
		PritatixSDK.getInstance().activate(callback);
		Intent started = shadowOf(game).getNextStartedActivity();
		ActivityController<SdkActivity> page = Robolectric.buildActivity(SdkActivity.class, started).setup();
		// Runs queued main-thread tasks so the WebView has loaded its page before the last loaded
		// URL is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ConstantUtil.PAGE_URL_ACTIVATION, shadowOf(page.get().mWebView).getLastLoadedUrl());
		return page;
	}

	@Test
	public void activationCodeActivatesTheAccount() throws Exception {
		SdkActivity page = activationPage().get();
		// The bridge is taken from the WebView under JS_OBJECT, so the test calls it as the page
		// script would.
		ActivateObject bridge = (ActivateObject) shadowOf(page.mWebView).getJavascriptInterface(ConstantUtil.JS_OBJECT);
		// Drops the status 9 result of the first login so the checks below see only what
		// activation delivers.
		callback.login.clear();

		// 000000 is not an issued code (issued codes run from 100000 to 999999), so it is refused
		// and no login result is sent.
		assertEquals("激活码无效", bridge.activateCode("000000"));
		assertTrue(callback.login.isEmpty());

		assertEquals("激活成功", bridge.activateCode(server.newActivationCode()));
		assertTrue(page.isFinishing());
		JSONObject result = new JSONObject(callback.login.get(0));
		assertEquals("1", result.getString("status"));
		assertEquals("ucplayer", result.getString("userId"));

		// The server now lists the account as activated, so a fresh login succeeds with status 1
		// even though needActivate is still set.
		callback.login.clear();
		PritatixSDK.getInstance().login(callback);
		assertEquals("1", new JSONObject(await(callback.login)).getString("status"));
	}

	@Test
	public void leavingTheActivationPageQuits() throws Exception {
		// Pausing the page, as when the user leaves it, is expected to report quit with status 1.
		activationPage().pause();
		assertEquals("1", new JSONObject(await(callback.quit)).getString("status"));
	}

	@Test
	public void backKeyOnTheActivationPageQuitsOnce() throws Exception {
		ActivityController<SdkActivity> page = activationPage();
		page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page.get().isFinishing());
		page.pause();
		assertEquals("1", new JSONObject(await(callback.quit)).getString("status"));
		// Back key then pause must report quit only once, not once for each.
		assertEquals(1, callback.quit.size());
	}

	/**
	 * The collected pay results are cleared so the next call parses only its own result.
	 */
	private JSONObject pay(String json) throws Exception {
		PritatixSDK.getInstance().pay(json, callback);
		String result = await(callback.pay);
		callback.pay.clear();
		return new JSONObject(result);
	}

	@Test
	public void payMakesAndSignsTheOrderThenRunsUcPayment() throws Exception {
		login();
		String order = "{\"orderId\":\"%s\",\"money\":\"30\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"zoneId\":\"1\",\"extInfo\":\"x\",\"notifyUri\":\"n\"}";

		// The stub's paid flag is still false, so UC pay calls back -500, reported as status 2,
		// the user leaving the pay screen.
		JSONObject unpaid = pay(String.format(order, "A1"));
		assertEquals("2", unpaid.getString("status"));
		assertEquals("用户退出充值界面", unpaid.getString("resultMsg"));

		UCGameSDK.defaultSDK().setPaid(true);
		JSONObject paid = pay(String.format(order, "A2"));
		assertEquals("1", paid.getString("status"));
		assertEquals("30.00", paid.getString("money"));
		// The stub's order id is "UC" plus the transaction number it was given, and the pay
		// server's numbers start with "PX", so "UCPX" shows the server's order number was passed
		// to UC.
		assertTrue(paid.getString("payNo").startsWith("UCPX"));

		// A2 was already recorded, so the pay server refuses the repeated game order number and
		// ordering fails.
		assertEquals("下单失败", pay(String.format(order, "A2")).getString("resultMsg"));
		assertEquals("UC渠道支付异常", pay("not json").getString("resultMsg"));
		// With the server stopped the order request cannot connect, which gives a different
		// message from a refused order.
		server.stop();
		assertEquals("下单异常", pay(String.format(order, "A3")).getString("resultMsg"));
	}

	@Test
	public void logoutQuitAndLoginReport() throws Exception {
		login();
		// The role data is expected to reach the stub's submitExtendData under loginGameRole,
		// where it is read back.
		PritatixSDK.getInstance().loginReport("{\"roleId\":\"r1\",\"roleName\":\"hero\"}", callback);
		assertEquals("hero", UCGameSDK.defaultSDK().getExtendData("loginGameRole").getString("roleName"));

		assertTrue(PritatixSDK.getInstance().logout(callback));
		assertEquals("", await(callback.logout));

		// The stub's exitSDK always calls back -702, which the channel reports as a quit with
		// status 1.
		assertTrue(PritatixSDK.getInstance().quit(callback));
		JSONObject quit = new JSONObject(await(callback.quit));
		assertEquals("1", quit.getString("status"));
		assertEquals("uc", quit.getString("channelNo"));
	}
}
