/*
 * Base class for Robolectric tests that drive the SDK the way a game does. Before each test it
 * starts SdkServer, builds a plain Activity and loads the SDK properties, keeping a copy of them.
 * After each test it tears down the SDK and the server and puts back every static the SDK may have
 * changed. Subclasses change settings with setProperty and wait for results in the shared Recorder
 * with await.
 */
package com.pritatix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.pritatix.sdk.callback.IPritaTixCallback;
import com.pritatix.sdk.stub.SdkServer;
import com.pritatix.sdk.util.PritatixActivityUtils;
import com.pritatix.sdk.util.PritatixSDK;
import com.pritatix.sdk.util.PropertiesUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's activity with the stub server running; pritatix.properties is restored after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected SdkServer server;
	protected Activity game;
	protected final Recorder callback = new Recorder();
	/**
	 * Copy of the properties as loaded, put back after each test so that one test's setProperty
	 * calls do not carry over into the next.
	 */
	private Properties shipped;

	@Before
	public void startGame() throws Exception {
		server = SdkServer.start();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Loads the properties first, so that the copy taken next holds the shipped values.
		PropertiesUtil.defaultProperties(game);
		shipped = (Properties) properties().clone();
	}

	@After
	public void stopGame() throws Exception {
		PritatixSDK.destroy();
		server.stop();
		// clear followed by putAll restores the same Properties object in place, the one
		// PropertiesUtil keeps referencing.
		properties().clear();
		properties().putAll(shipped);
		// These values are static and outlive the test, so each is reset to its starting state
		// here.
		PritatixActivityUtils.setLastPage(null);
		com.pritatix.sdk.channel.uc.util.ConstantUtil.LOGIN_PARAMS = null;
		com.pritatix.sdk.channel.pritatix.util.ConstantUtil.LOGIN_BACK_PARAMS = null;
		UCGameSDK.defaultSDK().setPaid(false);
		UCGameSDK.defaultSDK().setSessionRefused(false);
	}

	private static Properties properties() throws Exception {
		// Reaches PropertiesUtil's private static field by reflection and returns the object
		// itself, so changes made through it affect the SDK directly.
		Field field = PropertiesUtil.class.getDeclaredField("properties");
		field.setAccessible(true);
		return (Properties) field.get(null);
	}

	/** Changes pritatix.properties as a game would ship it (null removes the key). */
	protected static void setProperty(String key, String value) throws Exception {
		if (value == null) {
			properties().remove(key);
		} else {
			properties().setProperty(key, value);
		}
	}

	/** Runs the main looper until the list holds a result, and returns the first one. */
	public static String await(List<String> results) throws InterruptedException {
		// Up to 1000 rounds of idling plus a 10 ms sleep, about 10 seconds in all, give work on
		// other threads time to post its result.
		for (int i = 0; i < 1000 && results.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs anything that was posted after the last check.
		shadowOf(Looper.getMainLooper()).idle();
		if (results.isEmpty()) {
			throw new AssertionError("no callback");
		}
		// Only the first result is returned; later ones stay in the list.
		return results.get(0);
	}

	/** The game's callback: keeps each result JSON. */
	public static class Recorder implements IPritaTixCallback {
		/**
		 * CopyOnWriteArrayList, because a callback may add to the list from another thread while
		 * await is reading it.
		 */
		public final List<String> login = new CopyOnWriteArrayList<String>();
		public final List<String> logout = new CopyOnWriteArrayList<String>();
		public final List<String> pay = new CopyOnWriteArrayList<String>();
		public final List<String> quit = new CopyOnWriteArrayList<String>();

		public void loginCallBack(String json) {
			login.add(json);
		}

		public void logoutCallBack(String json) {
			logout.add(json);
		}

		public void payCallBack(String json) {
			pay.add(json);
		}

		public void quitCallBack(String json) {
			quit.add(json);
		}
	}
}
