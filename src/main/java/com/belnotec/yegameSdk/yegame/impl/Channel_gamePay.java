/*
 * Payment plugin that ignores the Activity it is built with, forwards every pay call to the
 * Channel_gameSDK singleton and reports support for any method name.
 */
package com.belnotec.yegameSdk.yegame.impl;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IPay;
import com.belnotec.yegameSdk.yegame.param.PayParams;

public class Channel_gamePay implements IPay {

	public Channel_gamePay(Activity activity) {

	}

	@Override
	public void pay(PayParams data) {
		Channel_gameSDK.getInstance().pay(data);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}
}
