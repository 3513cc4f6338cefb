/*
 * Tests the pritatix channel under Robolectric. Each test selects the channel in the properties,
 * initializes PritatixSDK with the game activity and casts the instance to PritatixService.
 * Opening methods only queue an intent, so openPage builds the started activity from it.
 * assertOpens checks the page address, the bridge class and that the bridge holds the Recorder.
 * Other tests cover the back key, reopening after backgrounding, logout against the local user
 * table, quit, toasts for missing features, and the phone bind flow against SdkServer.
 */
package com.pritatix.sdk.channel.pritatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;

import com.pritatix.sdk.GameTest;
import com.pritatix.sdk.channel.base.BaseService;
import com.pritatix.sdk.channel.pritatix.object.FindPwdObject;
import com.pritatix.sdk.channel.pritatix.object.SecurityObject;
import com.pritatix.sdk.channel.pritatix.plug.TalkingData;
import com.pritatix.sdk.channel.pritatix.util.ConstantUtil;
import com.pritatix.sdk.channel.pritatix.util.DbUtils;
import com.pritatix.sdk.channel.uc.object.ActivateObject;
import com.pritatix.sdk.channel.uc.object.BaseObject;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PritatixSDK;

import java.net.URLEncoder;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PritatixChannelTest extends GameTest {

	/**
	 * Login JSON in the shape that SdkActivity.loginUser reads: userId, userName and token.
	 */
	private static final String USER = "{\"userId\":\"p1\",\"userName\":\"pritatix\",\"token\":\"t1\"}";

	private PritatixService service;

	@Before
	public void initPritatixChannel() throws Exception {
		// Set before initSDK, which reads them. Orientation 0 is
		// ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
		setProperty("channelService", "pritatix");
		setProperty("screenOrientation", "0");
		PritatixSDK.initSDK(game);
		service = (PritatixService) PritatixSDK.getInstance();
	}

	private ActivityController<? extends SdkActivity> openPage() {
		// getNextStartedActivity removes the intent from the queue, so each call opens the next
		// page exactly once.
		Intent intent = shadowOf(game).getNextStartedActivity();
		// A switch-account intent is built as SwitchAccountActivity so that its lastPage override
		// takes part.
		if (SwitchAccountActivity.class.getName().equals(intent.getComponent().getClassName())) {
			return Robolectric.buildActivity(SwitchAccountActivity.class, intent).setup();
		}
		return Robolectric.buildActivity(SdkActivity.class, intent).setup();
	}

	/** Opens the page and checks its address and bridge; returns the bridge. */
	private BaseObject assertOpens(Consumer<PritatixService> opener, String type, Class<?> bridge, String query) {
		// The opener queues an intent, and the page is then built from that intent.
		opener.accept(service);
		SdkActivity page = openPage().get();
		assertEquals(ConstantUtil.PAGE_URL + type + ".html" + query, shadowOf(page.mWebView).getLastLoadedUrl());
		BaseObject object = (BaseObject) shadowOf(page.mWebView).getJavascriptInterface(ConstantUtil.JS_OBJECT);
		assertSame(bridge, object.getClass());
		// The bridge must hold the very Recorder passed to the opener, which proves that the
		// callback id made the round trip through CallBackMapUtil.
		assertSame(callback, object.getCallback());
		return object;
	}

	@Test
	public void initSdkReadsThePropertiesAndStartsAnalytics() {
		// Read from the properties during initSDK, which also applies the orientation and starts
		// TalkingData.
		assertEquals("demo", PritatixService.getGame());
		assertEquals("演示游戏", PritatixService.getGameName());
		assertEquals("uc", PritatixService.getChannelType());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertTrue(TalkingData.isStarted());
	}

	@Test
	public void eachOpenerLoadsItsPageWithItsBridge() throws Exception {
		// Only findPwd, security, bindPhone and activate get specialized bridges; the rest use
		// BaseObject, matching SdkActivity.jsObject.
		assertOpens(s -> s.pritatixLogin(callback), ConstantUtil.LT_LOGIN, BaseObject.class, "");
		assertOpens(s -> s.login(callback), ConstantUtil.LOGIN, BaseObject.class, "");
		assertOpens(s -> s.register(callback), ConstantUtil.REGISTER, BaseObject.class, "");
		assertOpens(s -> s.findPwd(callback), ConstantUtil.FIND_PWD, FindPwdObject.class, "");
		assertOpens(s -> s.security(callback), ConstantUtil.SECURITY, SecurityObject.class, "");
		assertOpens(s -> s.protocol(callback), ConstantUtil.PROTOCOL, BaseObject.class, "");
		assertOpens(s -> s.accountCenter(callback), ConstantUtil.ACCOUNTCENTER, BaseObject.class, "");
		assertOpens(s -> s.modifyPwd(callback), ConstantUtil.MODIFYPWD, BaseObject.class, "");
		assertOpens(s -> s.rechargeList(callback), ConstantUtil.RECHARGE_LIST, BaseObject.class, "");
		assertOpens(s -> s.spendingList(callback), ConstantUtil.SPENDING_LIST, BaseObject.class, "");
		assertOpens(s -> s.bindAccount(callback), ConstantUtil.BIND_ACCOUNT, BaseObject.class, "");
		assertOpens(s -> s.upgradePhone(callback), ConstantUtil.UPGRADE_PHONE, BaseObject.class, "");
		assertOpens(s -> s.bindPhone(callback), ConstantUtil.BIND_PHONE, SecurityObject.class, "");
		// pay passes the order JSON as params, so the expected query is that JSON URL-encoded.
		String order = "{\"orderId\":\"A1\",\"money\":\"600\"}";
		assertOpens(s -> s.pay(order, callback), ConstantUtil.PAY, BaseObject.class,
				"?params=" + URLEncoder.encode(order, "UTF-8"));

		// activate passes the login JSON as params, and the bridge builds its user from the same
		// static, giving sid p1, username pritatix and cookie t1.
		ConstantUtil.LOGIN_BACK_PARAMS = USER;
		BaseObject activate = assertOpens(s -> s.activate(callback), ConstantUtil.ACTIVATE, ActivateObject.class,
				"?params=" + URLEncoder.encode(USER, "UTF-8"));
		assertEquals("p1", activate.getUserSid());
		assertEquals("pritatix", activate.getUsername());
		assertEquals("t1", activate.getUserBean().getCookie());
	}

	@Test
	public void switchAccountOpensTheSwitchAccountScreen() {
		service.switchAccount(callback);
		// peek leaves the intent queued for openPage to take next.
		Intent intent = shadowOf(game).peekNextStartedActivity();
		assertEquals(SwitchAccountActivity.class.getName(), intent.getComponent().getClassName());
		SdkActivity page = openPage().get();
		// The switch-account screen loads the accountCenter page.
		assertEquals(ConstantUtil.PAGE_URL + ConstantUtil.ACCOUNTCENTER + ".html", shadowOf(page.mWebView).getLastLoadedUrl());
	}

	@Test
	public void backKeyQuitsThePage() throws Exception {
		service.login(callback);
		openPage().get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		// Back reports a quit with status "1".
		assertEquals("1", new JSONObject(callback.quit.get(0)).getString("status"));
	}

	@Test
	public void onResumeReopensAPageSentToTheBackgroundOnce() {
		service.security(callback);
		ActivityController<? extends SdkActivity> page = openPage();
		// Pausing a page that is not finishing records it and finishes it.
		page.pause();
		assertTrue(page.get().isFinishing());

		// The first onResume reopens the recorded type. The second starts nothing, so a record is
		// used only once.
		service.onResume(callback);
		Intent reopened = shadowOf(game).getNextStartedActivity();
		assertEquals(ConstantUtil.SECURITY, reopened.getStringExtra(ConstantUtil.TYPE));
		service.onResume(callback);
		assertNull(shadowOf(game).getNextStartedActivity());

		// A backgrounded switch-account screen comes back as SwitchAccountActivity.
		service.switchAccount(callback);
		openPage().pause();
		service.onResume(callback);
		assertEquals(SwitchAccountActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		service.login(callback);
		ActivityController<? extends SdkActivity> closed = openPage();
		// A page that finished itself is not recorded, and the earlier record was already used, so
		// the last page stays null.
		closed.get().finish();
		closed.pause();
		assertNull(PritatixActivityUtils.getLastPage());
	}

	@Test
	public void logoutConfirmedMarksAccountsLoggedOut() throws Exception {
		// Called first so that DbHelper creates the user table; with no rows yet it changes
		// nothing.
		DbUtils.defaultDB().userLogout(game);
		SQLiteDatabase db = game.openOrCreateDatabase("pritatix.db", 0, null);
		// The row takes the default login value of 1.
		db.execSQL("INSERT INTO user (username, sid) VALUES ('pritatix', 'p1')");

		assertTrue(service.logout(callback));
		AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling sends no result and leaves the row signed in.
		cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(callback.logout.isEmpty());
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "user", "login = 1"));

		service.logout(callback);
		// Confirming sets every login 1 row to 0 and reports status "1" with the logout message.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("{\"status\":\"1\",\"errmsg\":\"注销成功\"}", await(callback.logout));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "user", "login = 1"));
		db.close();
	}

	@Test
	public void quitLeavesTheExitBoxToTheGame() throws Exception {
		// The channel's quit returns true and reports status "3" right away, and it accepts a null
		// callback.
		assertTrue(service.quit(callback));
		assertEquals("3", new JSONObject(callback.quit.get(0)).getString("status"));
		assertTrue(service.quit(null));
	}

	@Test
	public void whatTheChannelLeavesOutShowsAToast() {
		// Features this channel does not provide show the same in-development toast.
		service.wxLogin();
		assertEquals("开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		service.loginReport("{}", callback);
		assertEquals("开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void defaultQuitAsksBeforeExiting() {
		// BaseService's default quit asks for confirmation; the negative button closes the dialog
		// without finishing the game.
		BaseService base = new BaseService();
		assertTrue(base.quit(callback));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定是否退出？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(!dialog.isShowing() && !game.isFinishing());
	}

	@Test
	public void securityCentreBindsAndUnbindsThePhone() {
		// The security bridge builds user p1 from this static.
		ConstantUtil.LOGIN_BACK_PARAMS = USER;
		service.security(callback);
		SdkActivity page = openPage().get();
		SecurityObject security = (SecurityObject) shadowOf(page.mWebView).getJavascriptInterface(ConstantUtil.JS_OBJECT);

		// chooseWay loads the securityWay page; the bind state is "0" before any phone is bound.
		security.chooseWay();
		assertEquals("0", security.getUserBind());
		assertEquals(ConstantUtil.PAGE_URL_SECURITY_WAY, shadowOf(page.mWebView).getLastLoadedUrl());

		String phone = "13800000000";
		// "12345" is refused with the wrong-number message, while the valid number gets a code
		// sent.
		assertEquals("您输入的绑定手机不正确，请重新输入", security.getBindPhoneCode("12345"));
		assertEquals("发送成功，请及时填写！", security.getBindPhoneCode(phone));
		// A wrong code loads the fail page with the server's message.
		security.bindPhone(phone, "000000");
		assertEquals(ConstantUtil.PAGE_URL_FAIL, shadowOf(page.mWebView).getLastLoadedUrl());
		assertEquals("验证码错误", security.getMessage());
		// The code SdkServer recorded for the phone leads to the success page, and FindPwdObject
		// is then the registered bridge.
		security.bindPhone(phone, server.sentCode(phone));
		assertEquals(ConstantUtil.PAGE_URL_SUCCESS, shadowOf(page.mWebView).getLastLoadedUrl());
		assertSame(FindPwdObject.class, shadowOf(page.mWebView).getJavascriptInterface(ConstantUtil.JS_OBJECT).getClass());

		security.chooseWay();
		assertEquals("1", security.getUserPhoneBind());

		// Unbinding takes the username, sid and phone. It reports success, after which the bind
		// state is "0" again.
		assertEquals("发送成功，请及时填写！", security.getUnBindPhoneCode("pritatix", "p1", phone));
		security.unbindPhone();
		assertEquals(ConstantUtil.PAGE_URL_SUCCESS, shadowOf(page.mWebView).getLastLoadedUrl());
		assertEquals("找回成功", security.getMessage());
		security.chooseWay();
		assertEquals("0", security.getUserBind());

		// After this request succeeds, the next code request for the same phone is refused with
		// the daily-limit message.
		assertEquals("发送成功，请及时填写！", security.getBindPhoneCode(phone));
		assertEquals("你今天的额度已使用完，请明天再试。", security.getBindPhoneCode(phone));
	}
}
