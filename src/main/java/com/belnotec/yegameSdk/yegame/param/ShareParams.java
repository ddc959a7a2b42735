package com.belnotec.yegameSdk.yegame.param;

/**
 * 分享参数，本版本无渠道提供分享
 */
public class ShareParams {
}
