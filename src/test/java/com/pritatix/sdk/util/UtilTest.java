/*
 * Tests the shared utilities: property lookup and screen orientation, the log switch, how HTTP
 * failures map to status -100, which session-verification address each mode uses, and date
 * formatting including null.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritatix.sdk.GameTest;
import com.pritatix.sdk.bean.HttpReturnBean;
import com.pritatix.sdk.channel.uc.bean.UserBean;
import com.pritatix.sdk.channel.uc.util.ConstantUtil;

import java.util.Calendar;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UtilTest extends GameTest {

	@Test
	public void propertiesAreReadAsUtf8AndMissingKeysAreNull() throws Exception {
		// The game name is Chinese text, so a match shows the properties were decoded as UTF-8.
		assertEquals("演示游戏", PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME_NAME));
		assertNull(PropertiesUtil.getPropertiesValue("noSuchKey"));

		setProperty(PropertiesUtil.SCREENORIENTATION, "0");
		assertEquals(0, PropertiesUtil.getScreenOrientation());
		// "0" gives 0 while "landscape" gives 1.
		setProperty(PropertiesUtil.SCREENORIENTATION, "landscape");
		assertEquals(1, PropertiesUtil.getScreenOrientation());
	}

	@Test
	public void onlyTheLogSwitchOnLogs() throws Exception {
		// Under the default settings configLog leaves logging on, so exactly one entry is written.
		BaseUtil.configLog();
		BaseUtil.logDebugMsg("switch-test", "on");
		assertEquals(1, ShadowLog.getLogsForTag("switch-test").size());

		// Lowercase "on" does not turn logging on, so the error message adds no entry and the
		// count stays 1.
		setProperty(PropertiesUtil.LOG_SWITCH, "on");
		BaseUtil.configLog();
		BaseUtil.logErrorMsg("switch-test", "off");
		assertEquals(1, ShadowLog.getLogsForTag("switch-test").size());
		// Setting ON again and reapplying leaves logging on, as it was at the start.
		setProperty(PropertiesUtil.LOG_SWITCH, "ON");
		BaseUtil.configLog();
	}

	@Test
	public void httpFailuresAreStatusMinus100() throws Exception {
		UserBean bean = new UserBean();
		// The test server has no route for this path and answers 404, which httpPostByJsonBack
		// reports as -100 with the read-failure message.
		bean.setUrl(ConstantUtil.PRITATIX_ACTIVATE_GAME + "/missing");
		HttpReturnBean notFound = HttpUtil.httpPostByJsonBack(bean);
		assertEquals("-100", notFound.getStatus());
		assertEquals("读取失败，请稍后再试", notFound.getMessage());

		// With the server stopped the connection itself fails, giving -100 with the network
		// message, and payPost returns an empty string.
		server.stop();
		HttpReturnBean unreachable = HttpUtil.httpPost(bean);
		assertEquals("-100", unreachable.getStatus());
		assertEquals("网络连接异常，请稍后再试", unreachable.getMessage());
		assertTrue(HttpUtil.payPost(new StringEntity("{}")).isEmpty());
	}

	@Test
	public void onlyModeOneVerifiesOnTheTestServer() throws Exception {
		// Only the production address is pointed at a path that gives 404. Under the default mode
		// "1" the test address is used and verification still succeeds, while mode "0" hits the
		// broken address and gets -100.
		ConstantUtil.PRITATIX_VERIFY_SESSION = ConstantUtil.PRITATIX_VERIFY_SESSION_TEST + "/missing";
		assertEquals("1", HttpUtil.VerifySession("ucplayer-1", "1", "demo").get("status"));

		setProperty("mode", "0");
		Map<String, String> production = HttpUtil.VerifySession("ucplayer-1", "1", "demo");
		assertEquals("-100", production.get("status"));
	}

	@Test
	public void datesFormatAndNullIsEmpty() {
		Calendar day = Calendar.getInstance();
		// March is month index 2, so it formats as 03; leftover milliseconds from getInstance() do
		// not show in either format.
		day.set(2026, Calendar.MARCH, 5, 7, 8, 9);
		assertEquals("20260305", DateUtil.getDateStrCompact(day.getTime()));
		assertEquals("2026-03-05 07:08:09", DateUtil.getDateStrS(day.getTime()));
		assertEquals("", DateUtil.getDateStrCompact(null));
		assertEquals("", DateUtil.getDateStrS(null));
	}
}
