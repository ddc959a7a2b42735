/*
 * Read-only view of the developer Properties: contains tests for a key, and getString returns its
 * value or null when the key is absent.
 */
package com.belnotec.yegameSdk.yegame.param;

import java.util.Properties;

/**
 * 开发者配置，由PluginFactory从assets中读取
 */
public class SDKParams {

	private final Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

}
