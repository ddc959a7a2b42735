/*
 * Holds one user plugin chosen by init and forwards each account operation to it unchanged. Before
 * init every method does nothing and isSupport returns false, so init must come first; a later
 * init replaces the plugin. Because init falls back to Channel_gameUser, the plugin is non-null
 * after init returns.
 */
package com.belnotec.yegameSdk.yegame.plugin;

import com.belnotec.yegameSdk.yegame.IUser;
import com.belnotec.yegameSdk.yegame.PluginFactory;
import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.impl.Channel_gameUser;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * 用户插件的幕后逻辑类
 *
 */

public class plgUser {

    private static plgUser instance;

    public static plgUser getInstance() {
        if (instance == null) {
            instance = new plgUser();
        }
        return instance;
    }

    private plgUser() {

    }

    /**
     * Null until init; every forwarding method checks it and silently returns when it is null.
     */
    private IUser userPlugin;

    public void init(int sdkChannelID) {
        LogUtil.d("init plgUser");
        // Channel IDs 2 and 42 skip the config lookup and always use Channel_gameUser.
        if (sdkChannelID == 2||sdkChannelID==42) {
            userPlugin = new Channel_gameUser(chinaSDK.getInstance().getContext());
            return;
        }
        // Other IDs use the class configured for IUser.PLUGIN_TYPE; if that class does not
        // implement IUser the cast throws ClassCastException here, outside initPlugin's catch.
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
        // A missing or failed configured plugin falls back to Channel_gameUser, e.g. channel 7
        // with no entry in plugin_config ends up like channel 2.
        if (userPlugin == null) {
            userPlugin = new Channel_gameUser(chinaSDK.getInstance().getContext());
        }
    }

    public boolean isSupport(String method) {
        if (userPlugin == null) {
            return false;
        }
        return userPlugin.isSupportMethod(method);
    }

    public void login() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.login();
    }

    /**
     * This overload passes the custom data through loginCustom instead of login.
     */
    public void login(String customData) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.loginCustom(customData);
    }

    public void switchLogin() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.switchLogin();
    }

    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    public void realNameRegister() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.realNameRegister();
    }

    public void submitExtraData(UserExtraData extraData) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.submitExtraData(extraData);
    }

    public void exit() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.exit();
    }

    public void postGiftCode(String giftCode) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.postGiftCode(giftCode);
    }

    public void queryAntiAddiction() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.queryAntiAddiction();
    }

    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.showAccountCenter();
    }
}
