/*
 * Declares the account plugin contract on top of IPlugin, covering login, logout, exit and
 * account-related queries.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public interface IUser extends IPlugin {

	int PLUGIN_TYPE = 1;

	void login();
	
	void loginCustom(String custom);

	void logout();
	
	void exit();

	/**
	 * Returns a boolean here, unlike the void version in ISDK.
	 */
	boolean showAccountCenter();
	
	void switchLogin();
	
	void realNameRegister();

	void submitExtraData(UserExtraData extraData);
	
	void queryAntiAddiction();
	
	void postGiftCode(String giftCode);
	
}
