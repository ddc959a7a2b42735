/*
 * Static helpers that the SDK's startup and request code call: meta-data lookup through
 * PluginFactory, a connectivity check, a SharedPreferences write under one file name, and the
 * runtime check and request for phone-state and storage permissions. The device id comes from
 * UdidCacheUtils and is generated and cached only when that cache is empty, so later calls return
 * the same value. The class keeps no state beyond its constants. checkPermission returns nothing:
 * the result arrives later through the activity, tagged with PERMISSION_REQUEST_CODE.
 */
package com.belnotec.yegameSdk.yegame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.belnotec.yegameSdk.yegame.utils.SPUtil;
import com.belnotec.yegameSdk.yegame.utils.UdidCacheUtils;

import java.util.UUID;

public class SDKTools {

	/**
	 * SDK需要的权限
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * onRequestPermissionsResult compares the request code against this value to tell the SDK's
	 * request apart from others.
	 */
	public static final int PERMISSION_REQUEST_CODE = 100;
	private static final String SP_NAME = "yegame_sdk";

	/**
	 * 获取application标签下的meta-data值，字符串和数字都以字符串返回，没有时返回null
	 */
	public static String getMetaData(Context context, String key) {
		Bundle metaData = PluginFactory.getInstance().getMetaData(context);
		// A key present with a null value counts as absent, so callers never get the text "null"
		// from String.valueOf.
		if (metaData == null || metaData.get(key) == null) {
			return null;
		}
		// Numeric meta-data comes back as its text, e.g. the integer 1234567 becomes "1234567".
		return String.valueOf(metaData.get(key));
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both a missing ConnectivityManager and no active network count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void setSharePreferences(Context context, String key, String value) {
		new SPUtil(context, SP_NAME).putString(key, value);
	}

	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only input counts as empty, e.g. "  " gives true.
		return str == null || str.trim().isEmpty();
	}

	/**
	 * SDK需要的权限是否都已授予
	 */
	public static boolean isPermission(Context context) {
		for (String permission : PERMISSIONS) {
			// Stops at the first permission that is not granted, so the method returns true only
			// when both are granted.
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 申请SDK需要的权限，结果在Activity的onRequestPermissionsResult中以请求码PERMISSION_REQUEST_CODE返回
	 */
	public static void checkPermission(Activity activity) {
		// Below API 23 permissions are granted at install time, so nothing is requested and no
		// result callback follows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
		}
	}

	/**
	 * 设备id：读取缓存的id，没有时生成一个并缓存，保证每次请求的udid相同
	 */
	public static String creatUUID(Context context) {
		String udid = UdidCacheUtils.getUdid(context);
		// TextUtils.isEmpty covers both null and "", so a first run or a cleared cache gets a new
		// id.
		if (TextUtils.isEmpty(udid)) {
			// The four dashes are removed, which leaves 32 lowercase hex characters.
			udid = UUID.randomUUID().toString().replace("-", "");
			UdidCacheUtils.saveUdid(context, udid);
		}
		return udid;
	}

}
