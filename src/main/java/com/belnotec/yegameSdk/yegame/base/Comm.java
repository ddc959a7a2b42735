/*
 * Exposes the game-facing SDK API as a lazily created singleton that forwards each call to
 * chinaSDK, or to plgUser for the account-center and exit features. Initialisation must go through
 * wdInital first: it registers the base context and the merge app ID and key, then calls init and
 * onCreate on chinaSDK. The wdon* methods relay the host Activity's lifecycle events to chinaSDK.
 * Results come back through the listener set with wdSetSdkListener.
 */
package com.belnotec.yegameSdk.yegame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.yegame.ActivityCallbackAdapter;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.SDKParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.plugin.plgUser;

public class Comm {

	private static Comm instance = null;

	private Comm() {
	}

	/**
	 * Creates the single instance on the first call; later calls return the same object.
	 */
	public static Comm getInstance() {
		if (instance == null) {
			instance = new Comm();
		}
		return instance;
	}

	private void initApp(Context base, String mergeAppId, String mergeAppkey) {
		// 合服
		chinaSDK.getInstance().onAppAttachBaseContext(base);

		// A null or empty mergeAppId falls back to the FENROTIX_APPID manifest meta-data, and a
		// non-empty one overrides it; the key on the next line follows the same rule with
		// FENROTIX_APPKEY.
		String yegameAppId = TextUtils.isEmpty(mergeAppId) ? SDKTools.getMetaData(base, "FENROTIX_APPID") : mergeAppId;
		String yegameAppkey = TextUtils.isEmpty(mergeAppkey) ? SDKTools.getMetaData(base, "FENROTIX_APPKEY") : mergeAppkey;
		chinaSDK.getInstance().setMergeParams(yegameAppId, yegameAppkey);
	}

	public void wdInital(Activity act, Boolean isDebuggable, String mergeAppId, String mergeAppkey) {
		// Runs before chinaSDK.init so the base context and merge parameters are already set when
		// initialisation starts.
		initApp(act, mergeAppId, mergeAppkey);
		// SDK的初始化
		chinaSDK.getInstance().init(act, isDebuggable);
		chinaSDK.getInstance().onCreate();
	}

	public void wdSetSdkListener(BelnoTecListener listener) {
		// sdk监听者
		chinaSDK.getInstance().setSDKListener(listener);
	}

	public void wdLogin() {
		// 登录接口
		chinaSDK.getInstance().login();
	}

	public void wdLogin(String customstr) {
		// 登录接口
		chinaSDK.getInstance().login(customstr);
	}

	public void wdSwitchLogin() {
		// 切换账号
		chinaSDK.getInstance().switchLogin();
	}

	public void wdLogout() {
		// 登出
		chinaSDK.getInstance().logout();
	}

	public void wdShowAccountCenter () {
		// If the user plugin does not report the showAccountCenter feature, the call does nothing;
		// otherwise the plugin call is posted to the main thread.
		if(plgUser.getInstance().isSupport("showAccountCenter")) {
			chinaSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					plgUser.getInstance().showAccountCenter();
				}
			});

		}
	}

	public void wdSubmitExtraData(UserExtraData extraData) {
		// 上报游戏中的里程碑数据
		chinaSDK.getInstance().submitExtraData(extraData);
	}

	// 主线程中执行函数
	public void wdRunOnMainThread(Runnable runnable) {
		chinaSDK.getInstance().runOnMainThread(runnable);
	}

	public void wdShare(ShareParams shareparam) {
		chinaSDK.getInstance().share(shareparam);
	}

	public void wdPay(PayParams payParams, boolean isNeedOrder) {
		// 支付接口
		chinaSDK.getInstance().pay(payParams, isNeedOrder);
	}

	public SDKParams wdGetSDKparams() {
		return chinaSDK.getInstance().getSDKParams();
	}

	public boolean wdIsSupportExit() {
		// Only asks the user plugin whether it has the exit feature; wdExit does not make this
		// check itself.
		return plgUser.getInstance().isSupport("exit");
	}

	// Activity回调函数
	public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
		chinaSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	// Activity回调函数
	public void wdonStart() {
		chinaSDK.getInstance().onStart();
	}

	// Activity回调函数
	public void wdonPause() {
		chinaSDK.getInstance().onPause();
	}

	// Activity回调函数
	public void wdonResume() {
		chinaSDK.getInstance().onResume();
	}

	// Activity回调函数
	public void wdonNewIntent(Intent intent) {
		chinaSDK.getInstance().onNewIntent(intent);
	}

	// Activity回调函数
	public void wdonStop() {
		chinaSDK.getInstance().onStop();
	}

	// Activity回调函数
	public void wdonDestroy() {
		chinaSDK.getInstance().onDestroy();
	}

	// Activity回调函数
	public void wdonRestart() {
		chinaSDK.getInstance().onRestart();
	}
	// Activity回调函数
	public void wdSetActivityCallback(ActivityCallbackAdapter activityCallbackAdapter) {
		chinaSDK.getInstance().setActivityCallback(activityCallbackAdapter);
	}

	// 退出游戏接口
	public void wdExit() {
		// Calls the user plugin directly rather than going through chinaSDK.
		plgUser.getInstance().exit();
	}

	// 实名认证
	public void wdRealName() {
		chinaSDK.getInstance().realName();
	}

	// 兑换码功能
	public void wdPostGiftCode(String giftCode) {
		chinaSDK.getInstance().postGiftCode(giftCode);
	}


	public void wdQueryAntiAddiction() {
		chinaSDK.getInstance().queryAntiAddiction();
	}




}
