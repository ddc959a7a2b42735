/*
 * Hooks a proxy object receives from chinaApplication at attach, create and configuration-change
 * time.
 */
package com.belnotec.yegameSdk.yegame;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

	void onProxyCreate();
	
	void onProxyAttachBaseContext(Context base);
	
	void onProxyConfigurationChanged(Configuration config);
	
}
