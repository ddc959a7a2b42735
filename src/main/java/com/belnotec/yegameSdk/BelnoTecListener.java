package com.belnotec.yegameSdk;

import com.belnotec.yegameSdk.yegame.IListener;

/**
 * 游戏的SDK回调监听，即门面名下的IListener
 */
public interface BelnoTecListener extends IListener {
}
