/*
 * Gives the game one entry point to the SDK: a lazily created single instance whose methods, all
 * but the empty sdkGetChannelVersion, forward to the Comm singleton captured at construction.
 * Initialization, listener registration, login, payment, data submission and the host activity's
 * lifecycle events all pass through here unchanged, so any shared state lives in Comm. The only
 * state kept here is createRoleFlag, raised when role-creation data is submitted.
 */
package com.belnotec.yegameSdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belnotec.yegameSdk.yegame.base.Comm;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public class BelnoTecSDK {

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static BelnoTecSDK instance = null;
	/**
	 * Fetched once in the constructor, so every call on this facade reaches the Comm instance that
	 * existed when the facade was built.
	 */
	private Comm sdk = null;
	/**
	 * Set true by sdkSubmit when data of type 2 is submitted; nothing in this class clears it.
	 */
	public boolean createRoleFlag = false;

	private BelnoTecSDK() {
		sdk = Comm.getInstance();
	}

	public static BelnoTecSDK getInstance() {
		if (instance == null) {
			instance = new BelnoTecSDK();
		}
		return instance;
	}

	/**
	 * 功能: 初始化
	 *
	 * @param mergeAppId  聚合应用id
	 * @param mergeAppKey 聚合应用key
	 */
	public void sdkInit(Activity context, Boolean isDebuggable,
			String mergeAppId, String mergeAppKey) {
		Log.i("MergeSDK", "sdkInit");
		// isDebuggable stays a Boolean object and, like the app id and key, goes to Comm
		// unchanged.
		sdk.wdInital(context, isDebuggable, mergeAppId, mergeAppKey);
	}

	/**
	 * 功能: 设置SDK回调监听
	 */
	public void setSdkListener(BelnoTecListener listener) {
		sdk.wdSetSdkListener(listener);
	}

	/**
	 * 功能: sdk登录
	 */
	public void sdkLogin() {
		sdk.wdLogin();
	}
	public void sdkLogin(String msg) {
		sdk.wdLogin(msg);
	}
	/**
	 * 功能: 实名注册
	 */
	public void sdkRealName() {
		sdk.wdRealName();
	}
	
	/**
	 * 功能: 提交礼包码
	 */
	public void sdkPostGiftCode(String giftCode) {
		sdk.wdPostGiftCode(giftCode);
	}
	
	
	/**
	 * 功能: 防沉迷查询
	 */
	public void sdkQueryAntiAddiction() {
		sdk.wdQueryAntiAddiction();
	}

	/**
	 * 功能: 切换登录
	 */
	public void sdkSwitch() {
		sdk.wdSwitchLogin();
	}

	/**
	 * 功能: 注销
	 */
	public void sdkLogout() {
		LogUtil.i("cp click sdklogout");
		sdk.wdLogout();
	}

	public void sdkSubmit(UserExtraData userExtraData) {
		// toString is called for the log, so a null userExtraData throws NullPointerException
		// before the flag or Comm is touched.
		LogUtil.i(userExtraData.toString()+"===========");
		// 数据类型2: 创建角色
		if (userExtraData.getDataType() == 2) {
			// Raised before forwarding, so the flag is already true while Comm handles the
			// role-creation submission.
			createRoleFlag = true;
		}
		sdk.wdSubmitExtraData(userExtraData);
	}

	/**
	 * 功能: 获取渠道版本
	 */
	public void sdkGetChannelVersion() {
	}

	/**
	 * 功能: 在主线程中执行
	 */
	public void sdkRunOnMainThread(Runnable runnable) {
		sdk.wdRunOnMainThread(runnable);
	}
	
	public void sdkShare(ShareParams shareParams){
		sdk.wdShare(shareParams);
	}

	// /////////////////////支付/////////////////////////////////
	public void sdkPay(final PayParams mPayParams, boolean isNeedOrder) {
		// A null PayParams fails here on toString before wdPay runs; isNeedOrder is passed through
		// untouched.
		LogUtil.i("start payyyy:"+mPayParams.toString());
		sdk.wdPay(mPayParams, isNeedOrder);
	}

	/**
	 * 功能: onActivityResult
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void sdkonActivityResult(int requestCode, int resultCode, Intent data) {
		// All three arguments reach Comm unfiltered, whatever the request code.
		sdk.wdonActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 功能: onStart
	 */
	public void sdkonStart() {
		sdk.wdonStart();
	}

	/**
	 * 功能: onPause
	 */
	public void sdkonPause() {
		sdk.wdonPause();
	}

	/**
	 * 功能: onResume
	 */
	public void sdkonResume() {
		sdk.wdonResume();
	}

	/**
	 * 功能: onNewIntent
	 *
	 * @param intent
	 */
	public void sdkonNewIntent(Intent intent) {
		sdk.wdonNewIntent(intent);
	}

	/**
	 * 功能: onStop
	 */
	public void sdkonStop() {
		sdk.wdonStop();
	}

	/**
	 * 功能: onDestroy
	 */
	public void sdkonDestroy() {
		sdk.wdonDestroy();
	}

	/**
	 * 功能: onRestart
	 */
	public void sdkonRestart() {
		sdk.wdonRestart();
	}

	/**
	 * 功能: 是否支持退出方式
	 *
	 * @return true支持/false不支持
	 */
	public boolean sdkIsSupportExit() {
		return sdk.wdIsSupportExit();
	}

	/**
	 * 功能: 退出
	 */
	public void sdkExit() {
		sdk.wdExit();
	}
}
