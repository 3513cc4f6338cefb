/*
 * Stand-in for UC's game SDK (a sign-in and billing service), with only what the Pritatix SDK calls.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {

	private final boolean payHistoryEnabled;
	private final boolean logoutEnabled;

	public FeatureSwitch(boolean payHistoryEnabled, boolean logoutEnabled) {
		this.payHistoryEnabled = payHistoryEnabled;
		this.logoutEnabled = logoutEnabled;
	}
}
