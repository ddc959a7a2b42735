/*
 * Lazily created singleton whose only operation, logout, just writes a debug line saying analytics
 * is unsupported.
 */
package com.belnotec.yegameSdk.yegame.plugin;

import com.belnotec.yegameSdk.yegame.log.LogUtil;

/**
 * 统计插件的幕后逻辑类，本版本的渠道都不提供统计
 *
 */

public class plgAnalytics {

    private static plgAnalytics instance;

    public static plgAnalytics getInstance() {
        if (instance == null) {
            instance = new plgAnalytics();
        }
        return instance;
    }

    private plgAnalytics() {

    }

    public void logout() {
        LogUtil.d("analytics is not supported");
    }
}
