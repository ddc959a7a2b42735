/*
 * Writes log messages at five levels under one tag, but only while the chinaSDK singleton reports
 * debug mode.
 */
package com.belnotec.yegameSdk.yegame.log;

import android.util.Log;

import com.belnotec.yegameSdk.yegame.chinaSDK;

/**
 * 日志记录
 *
 */
public class LogUtil {

	public static void v(String log) {
		// Debug mode is read on every call, so a change applies to the next message, and messages
		// sent outside debug mode are dropped.
		if (chinaSDK.getInstance().isDebug()) {
			Log.v("MergeSDK", log);
		}
	}

	public static void d(String log) {
		if (chinaSDK.getInstance().isDebug()) {
			Log.d("MergeSDK", log);
		}
	}

	public static void i(String log) {
		if (chinaSDK.getInstance().isDebug()) {
			Log.i("MergeSDK", log);
		}
	}

	public static void w(String log) {
		if (chinaSDK.getInstance().isDebug()) {
			Log.w("MergeSDK", log);
		}
	}

	public static void e(String log) {
		if (chinaSDK.getInstance().isDebug()) {
			Log.e("MergeSDK", log);
		}
	}


}
