/*
 * Checks the PritatixSDK lifecycle: there is no instance before initSDK, and initSDK makes a
 * UcService. A second initSDK with another activity keeps both the first instance and the first
 * activity. destroy clears the instance but leaves the init flag set. A later initSDK then builds
 * a new instance bound to the new activity.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritatix.sdk.GameTest;
import com.pritatix.sdk.channel.ChannelService;
import com.pritatix.sdk.channel.uc.UcService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PritatixSDKTest extends GameTest {

	@Test
	public void initSdkCreatesTheChannelOnceUntilDestroyed() {
		assertNull(PritatixSDK.getInstance());
		assertEquals("1.0.0", PritatixSDK.getVersion());

		PritatixSDK.initSDK(game);
		ChannelService first = PritatixSDK.getInstance();
		assertSame(UcService.class, first.getClass());
		assertTrue(PritatixSDK.getInitFlag());

		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		PritatixSDK.initSDK(other);
		assertSame(first, PritatixSDK.getInstance());
		assertSame(game, PritatixActivityUtils.getActivity());

		PritatixSDK.destroy();
		assertNull(PritatixSDK.getInstance());
		assertTrue(PritatixSDK.getInitFlag());

		PritatixSDK.initSDK(other);
		assertNotSame(first, PritatixSDK.getInstance());
		assertSame(other, PritatixActivityUtils.getActivity());
	}
}
