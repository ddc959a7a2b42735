/*
 * Lazily created singleton that picks one payment implementation when init runs and forwards
 * support checks and payment requests to it. init must be called first: until then isSupport
 * reports false and pay silently does nothing. Channels 2 and 42 go straight to the built-in
 * channel payment. Other channels ask the plugin factory and fall back to the built-in payment
 * when the factory returns null.
 */
package com.belnotec.yegameSdk.yegame.plugin;

import com.belnotec.yegameSdk.yegame.IPay;
import com.belnotec.yegameSdk.yegame.PluginFactory;
import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.impl.Channel_gamePay;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;

/**
 * 支付插件的幕后逻辑类
 *
 */

public class plgPay {

    private static plgPay instance;

    public static plgPay getInstance() {
        if (instance == null) {
            instance = new plgPay();
        }
        return instance;
    }

    private plgPay() {

    }

    /**
     * Null until init runs, and never null after init.
     */
    private IPay payPlugin;

    public void init(int sdkChannelID) {
        LogUtil.d("init plgPay");
        if (sdkChannelID == 2||sdkChannelID==42) {
            payPlugin = new Channel_gamePay(chinaSDK.getInstance().getContext());
            return;
        }
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(IPay.PLUGIN_TYPE);
        if (payPlugin == null) {
            payPlugin = new Channel_gamePay(chinaSDK.getInstance().getContext());
        }
    }

    public boolean isSupport(String method) {
        if (payPlugin == null) {
            return false;
        }
        return payPlugin.isSupportMethod(method);
    }

    public void pay(PayParams data) {
        if (payPlugin == null) {
            return;
        }
        LogUtil.d("pay");
        LogUtil.d("PayParams:" + data);
        payPlugin.pay(data);
    }
}
