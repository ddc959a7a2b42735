/*
 * Lazily created singleton whose share method ignores its ShareParams and only logs at debug level
 * that sharing is unsupported.
 */
package com.belnotec.yegameSdk.yegame.plugin;

import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.ShareParams;

/**
 * 分享插件的幕后逻辑类，本版本的渠道都不提供分享
 *
 */

public class plgShare {

    private static plgShare instance;

    public static plgShare getInstance() {
        if (instance == null) {
            instance = new plgShare();
        }
        return instance;
    }

    private plgShare() {

    }

    public void share(ShareParams params) {
        LogUtil.d("share is not supported");
    }
}
