/*
 * Keeps at most one progress dialog in a static field. show dismisses any earlier dialog before
 * opening an indeterminate, cancelable one. dismiss closes it and clears the field. Both methods
 * are synchronized on the class.
 */
package com.pritatix.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 等待框，同一时间只显示一个
 */
public class ProgressUtil {

	private static ProgressDialog dialog;

	/**
	 * 在UI线程显示可取消的等待框
	 */
	public static synchronized void show(Context context, String title, String message,
			DialogInterface.OnCancelListener cancelListener) {
		dismiss();
		// The two true arguments make the dialog indeterminate and cancelable. cancelListener runs
		// when the user cancels.
		dialog = ProgressDialog.show(context, title, message, true, true, cancelListener);
	}

	/**
	 * 关闭等待框，可在任意线程调用
	 */
	public static synchronized void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
