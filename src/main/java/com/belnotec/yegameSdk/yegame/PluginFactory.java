/*
 * Reads two properties files from the app's assets and builds plugins from them. One file maps
 * plugin type numbers to class names, which initPlugin instantiates by reflection; the other holds
 * developer settings wrapped into SDKParams. loadPluginInfo has to run before initPlugin, because
 * until then the map is empty and initPlugin returns null for every type. A missing or unreadable
 * asset only logs an error and yields empty Properties, so the failure shows up later as absent
 * settings or null plugins.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.SDKParams;

import java.io.InputStream;
import java.util.Properties;

/**
 * 插件工厂：读取assets中的开发者配置和插件配置，按类型创建渠道插件
 */
public class PluginFactory {

	private static final String DEVELOPER_CONFIG = "developer_config.properties";
	private static final String PLUGIN_CONFIG = "plugin_config.properties";

	private static PluginFactory instance;

	/**
	 * 插件配置，键为插件类型，值为插件类名
	 */
	private Properties supportedPlugins = new Properties();

	private PluginFactory() {
	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	public void loadPluginInfo(Context context) {
		// Replaces the whole map on each call, so calling it again rereads the asset rather than
		// merging.
		supportedPlugins = loadConfig(context, PLUGIN_CONFIG);
	}

	public SDKParams getSDKParams(Context context) {
		// Rereads the asset on every call, so each caller gets a separate SDKParams.
		return new SDKParams(loadConfig(context, DEVELOPER_CONFIG));
	}

	/**
	 * 获取application标签下的meta-data
	 */
	public Bundle getMetaData(Context context) {
		try {
			// Returns the manifest's application-level meta-data Bundle, which Android leaves null
			// when no meta-data is declared.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 创建配置的该类型插件，未配置或创建失败时返回null
	 */
	public Object initPlugin(int type) {
		// Keys are the type written as a decimal string, e.g. IPay.PLUGIN_TYPE 2 looks up the
		// property "2".
		String name = supportedPlugins.getProperty(String.valueOf(type));
		if (name == null) {
			LogUtil.e("the plugin of type " + type + " is not configured");
			return null;
		}
		try {
			// The named class needs an accessible constructor taking one Activity, and chinaSDK's
			// context must be an Activity instance or newInstance throws; any such failure,
			// including an unknown class name, ends in a printed stack trace and null.
			return Class.forName(name).getDeclaredConstructor(Activity.class)
					.newInstance(chinaSDK.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private Properties loadConfig(Context context, String fileName) {
		Properties configs = new Properties();
		// try-with-resources closes the asset stream even when load throws.
		try (InputStream in = context.getAssets().open(fileName)) {
			configs.load(in);
		} catch (Exception e) {
			LogUtil.e("load " + fileName + " failed:" + e);
		}
		return configs;
	}

}
