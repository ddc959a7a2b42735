/*
 * Thin wrapper that sends info messages straight to Android's system log.
 */
package com.belnotec.yegameSdk.yegame.log;

/**
 * SDK的日志输出
 */
public class Log {

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	/**
	 * 应用结束时调用，本日志直接输出到系统日志，没有要释放的资源
	 */
	public static void destory() {
	}

}
