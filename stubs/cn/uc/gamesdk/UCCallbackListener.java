/*
 * Stand-in for UC's game SDK (a sign-in and billing service), with only what the Pritatix SDK calls.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {

	void callback(int code, T data);
}
