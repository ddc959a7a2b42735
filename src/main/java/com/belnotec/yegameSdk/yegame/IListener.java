/*
 * Result callbacks: a code with message text, a login token, an order id, and logout, init and
 * exit events.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.verify.SDKToken;

public interface IListener {

	void onResult(int code, String msgDescription);
	
	void onLoginResult(SDKToken uToken);
	
	void onPayResult(String orderID);
	
	void onLogout();
	
	void onInit();
	
	void onExit();

}
