/*
 * Plays a game's whole session in one Robolectric test against a local SdkServer: init, login, a
 * paid order, a role report, logout and quit. Each result is printed rather than asserted. Each
 * step waits with GameTest.await, which idles the main looper until the Recorder list for that
 * callback holds a result.
 */
package com.pritatix.sdk;

import static com.pritatix.sdk.GameTest.await;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSDK;

import com.pritatix.sdk.stub.SdkServer;
import com.pritatix.sdk.util.PritatixSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, played under Robolectric against the stand-ins in stubs/:
 * mvn -B test -Dtest=ExampleGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() throws Exception {
		SdkServer server = SdkServer.start();
		GameTest.Recorder callback = new GameTest.Recorder();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();

		PritatixSDK.initSDK(game);
		PritatixSDK.getInstance().login(callback);
		System.out.println("loginCallBack  " + await(callback.login));

		// The paid flag is set on UCGameSDK before paying. GameTest resets it to false after each
		// of its tests.
		UCGameSDK.defaultSDK().setPaid(true);
		// money "600" is in fen, per PayBean, which makes 6.00 in yuan terms.
		PritatixSDK.getInstance().pay("{\"orderId\":\"G1001\",\"money\":\"600\",\"roleId\":\"r1\",\"roleName\":\"hero\","
				+ "\"zoneId\":\"1\",\"extInfo\":\"gem pack\",\"notifyUri\":\"https://game.example/notify\"}", callback);
		System.out.println("payCallBack    " + await(callback.pay));

		PritatixSDK.getInstance().loginReport("{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"3\"}", callback);
		// The report is read back from the UCGameSDK extend data under loginGameRole instead of
		// from a callback.
		System.out.println("loginReport    " + UCGameSDK.defaultSDK().getExtendData("loginGameRole"));

		PritatixSDK.getInstance().logout(callback);
		// The quotes keep an empty logout result visible in the output.
		System.out.println("logoutCallBack \"" + await(callback.logout) + "\"");
		PritatixSDK.getInstance().quit(callback);
		System.out.println("quitCallBack   " + await(callback.quit));

		// Runs only if every await got a result. A missing callback throws AssertionError first,
		// so the server is then not stopped.
		PritatixSDK.destroy();
		server.stop();
	}
}
