package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.verify.SDKToken;

public interface IListener {

	void onResult(int msg, String msgDescription);
	
	void onLoginResult(SDKToken uToken);
	
	void onPayResult(String msg);
	
	void onLogout();
	
	void onInit();
	
	void onExit();

}
