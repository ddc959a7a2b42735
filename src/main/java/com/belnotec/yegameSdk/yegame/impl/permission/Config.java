/*
 * Shared constants: a chat page address and paths on external storage, with the image cache
 * directory built under the storage root.
 */
package com.belnotec.yegameSdk.yegame.impl.permission;

import android.os.Environment;

public class Config {

    public static final String URL = "https://chat.sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SYSNUM&channelid=6";
    /**
     * The trailing slash lets sub-paths be appended directly, giving <root>/cache/image/.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory() + "/";
    public static final String IMAGE_CACHE_DIR = SD_PATH + "cache/image/";
}
