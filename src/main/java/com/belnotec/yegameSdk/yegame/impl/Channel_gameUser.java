/*
 * Adapts the IUser interface to the Channel_gameSDK singleton: the constructor hands the Activity
 * to the SDK's init, and each supported action forwards to the matching SDK method. Custom login,
 * gift codes and anti-addiction queries do nothing here.
 */
package com.belnotec.yegameSdk.yegame.impl;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IUser;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.Arrays;

public class Channel_gameUser implements IUser {

	private Activity context;
	/**
	 * isSupportMethod answers true only for these three names.
	 */
	private String[] supportedMethods = {"login", "submitExtraData", "logout"};

	public Channel_gameUser(Activity activity) {
		context = activity;
		// Runs before any call can be forwarded through this instance.
		Channel_gameSDK.getInstance().init(context);
	}

	@Override
	public void login() {
		Channel_gameSDK.getInstance().login();
	}

	@Override
	public void loginCustom(String loginCustom) {
	}

	@Override
	public void switchLogin() {
		Channel_gameSDK.getInstance().switchLogin();
	}

	@Override
	public boolean showAccountCenter() {
		// Always false: no account center is offered.
		return  false;
	}

	@Override
	public void logout() {
		Channel_gameSDK.getInstance().logout();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		// Forwards to the SDK's submitExtendData.
		Channel_gameSDK.getInstance().submitExtendData(extraData);
	}

	@Override
	public void exit() {
		Channel_gameSDK.getInstance().exit();
	}

	@Override
	public void postGiftCode(String giftID) {
	}

	@Override
	public void realNameRegister() {
		Channel_gameSDK.getInstance().realNameRegister();
	}

	@Override
	public void queryAntiAddiction() {
	}





	@Override
	public boolean isSupportMethod(String methodName){
		return Arrays.contain(supportedMethods, methodName);
	}

}
