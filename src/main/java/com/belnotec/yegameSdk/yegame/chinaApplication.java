/*
 * Installs MultiDex, optionally loads a proxy application class named in manifest meta-data, and
 * forwards attach, create and configuration events to it. attachBaseContext runs before onCreate,
 * so the proxy already exists when onCreate forwards to it. onCreate then initializes the OAID
 * library unless OAID_NOT_INIT has a non-empty value, and initializes CrashHandler; exceptions
 * there are printed and swallowed.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.belnotec.yegameSdk.yegame.utils.CrashHandler;

public class chinaApplication extends Application {

	private static final String PROXY_NAME = "APPLICATION_PROXY_NAME";
	private static final String DEFAULT_PKG_NAME = "com.belnotec.bggameSdk.bggame";
	private IApplicationListener listener;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("MergeSDK", "chinaApplication onCreate:");
		if (listener != null) {
			listener.onProxyCreate();
		}
		try {
			String value = SDKTools.getMetaData(this, "OAID_NOT_INIT");
			if (TextUtils.isEmpty(value)) {
				JLibrary.InitEntry(this);
			}

			CrashHandler.getInstance().init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before the proxy class is loaded by name, so that class can sit in a secondary dex
		// file.
		MultiDex.install(this);
		listener = initProxyApplication();
		Log.d("MergeSDK", "ProxyApplication:" + listener);
		if (listener != null) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listener != null) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onTerminate() {
		com.belnotec.yegameSdk.yegame.log.Log.destory();
		super.onTerminate();
	}

	/**
	 * Returns null when the meta-data is absent or empty, or the class cannot be found,
	 * instantiated or accessed; a class not implementing IApplicationListener throws
	 * ClassCastException instead.
	 */
	private IApplicationListener initProxyApplication() {
		String proxy_app_name = SDKTools.getMetaData(this,
				PROXY_NAME);
		if (proxy_app_name == null || SDKTools.isNullOrEmpty(proxy_app_name)) {
			Log.d("MergeSDK", "No ProxyApplication");
			return null;
		}
		try {
			Class<?> clazz = Class.forName(proxy_app_name);
			return (IApplicationListener) clazz.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

}
