/*
 * Stand-in for the TalkingData analytics plug-in: it only records that the SDK started it.
 */
package com.pritatix.sdk.channel.pritatix.plug;

import android.content.Context;

public class TalkingData {

	private static Context context;

	public static void init(Context context) {
		TalkingData.context = context.getApplicationContext();
	}

	public static boolean isStarted() {
		return context != null;
	}
}
