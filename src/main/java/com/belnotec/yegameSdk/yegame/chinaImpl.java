/*
 * Wraps the single chinaSDK instance fetched at construction and forwards each call to it
 * unchanged. onLogout is the one call that also logs. chinaImpl is itself a lazily created
 * singleton, so all callers share one delegate.
 */
package com.belnotec.yegameSdk.yegame;

import android.os.Bundle;

import com.belnotec.yegameSdk.yegame.log.Log;
import com.belnotec.yegameSdk.yegame.param.SDKParams;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;

public class chinaImpl {

	/**
	 * Created on the first getInstance call, then returned by every later call.
	 */
	private static chinaImpl instance = null;
	private chinaSDK sdk = null;

	private chinaImpl() {
		// The delegate is set only here, and every forwarding method below relies on it.
		sdk = chinaSDK.getInstance();
	}

	public static chinaImpl getInstance() {
		if (instance == null) {
			instance = new chinaImpl();
		}
		return instance;
	}

	/**
	 * @Description:获取渠道SDK实例对象
	 */
	public chinaSDK getSdk() {
		// Hands out the delegate itself, for chinaSDK methods this class does not wrap.
		return sdk;
	}

	/*************************************************** 接口实现 *******************************************************/

	/**
	 * @Description:获取application标签下的meta-data值
	 */
	public Bundle  getMetaData() {
		return sdk.getMetaData();
	}

	/**
	 * @Description:回调并显示提示信息
	 */
	public void onResult(int code, String msg) {
		sdk.onResult(code, msg);
	}

	/**
	 * @Description:初始化
	 */
	public void onInit() {
		sdk.onInit();
	}

	/**
	 * @Description:登录回调
	 */
	public void onLoginResult(String token) {
		sdk.onLoginResult(token);
	}

	/**
	 * @Description:注销回调
	 */
	public void onLogout() {
		// This is the only forwarding method that logs, using the MergeSDK tag, before handing
		// off.
		Log.i("MergeSDK", "chinaImpl.onLogout");
		sdk.onLogout();
	}

	/**
	 * @Description:支付回调
	 */
	public void onPayResult() {
		sdk.onPayResult();
	}

	/**
	 * @Description:支付服务器回调通知
	 */
	public void onPayNotify(String resultCode) {
		sdk.onPayNotify(resultCode);
	}

	/**
	 * @Description:退出游戏
	 */
	public void onExit() {
		sdk.onExit();
	}

	/**
	 * @Description:获取渠道信息
	 */
	public String getChannelInfo() {
		return sdk.getChannelInfo();
	}

	/**
	 * @Description:获取初始化数据
	 */
	public SDKParams getSDKParams() {
		return sdk.getSDKParams();
	}

	/**
	 * @Description:设置接入SDK游戏Activity
	 */
	public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
		sdk.setActivityCallback(activityCallback);
	}

	/**
	 * @Description:获取订单号
	 */
	public String getOrderID() {
		return sdk.getOrderID();
	}

	/**
	 * @Description:显示消息通知
	 */
	public void showToast(String msg) {
		sdk.showToast(msg);
	}
	
	public String getUserID() {
		return sdk.getUserID();
	}
	
	public String getSDKUserID() {
		return sdk.getSDKUserID();
	}
	
	public SDKToken getSDKToken() {
		// Forwards to the delegate's getUToken.
		return sdk.getUToken();
	}
}
