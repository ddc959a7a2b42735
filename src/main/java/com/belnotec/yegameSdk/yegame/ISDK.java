/*
 * Declares the operations a game calls on the SDK. These are setup with an Android Context,
 * account actions, game data reporting, gift codes, sharing and payment.
 */
package com.belnotec.yegameSdk.yegame;

import android.content.Context;

import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public interface ISDK {

	void init(Context context);//初始化

	void login();//登录
	
	/**
	 * Takes one String of custom login input, unlike the parameterless login above.
	 */
	void loginCustom(String customs);

	void logout();//注销
	
	void exit();//退出

	void showAccountCenter();//账号中心

	void switchLogin();//切换账号

	void realNameRegister();//实名注册

	void queryAntiAddiction();//防沉迷查询

	void submitExtendData(UserExtraData extraData);//游戏数据上报
	
	void postGiftCode(String giftCode);
	
	void share(ShareParams shareParams);
	
	void pay(PayParams params);//支付
	
	
}
