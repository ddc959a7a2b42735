/*
 * Payment plugin contract whose type number is the key PluginFactory looks up.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.param.PayParams;

public interface IPay extends IPlugin {

	/**
	 * initPlugin reads the plugin_config entry keyed "2" for this type.
	 */
	int PLUGIN_TYPE = 2;

	void pay(PayParams data);

}
