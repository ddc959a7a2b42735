/*
 * Resolves a drawable's resource ID from its name, looked up in the app's own package, e.g. "icon"
 * finds the drawable named icon.
 */
package com.belnotec.yegameSdk.yegame.utils;

import android.content.Context;

public class ResourceUtil {

    /**
     * 按名字查找drawable资源id，没有时返回0
     */
    public static int getDrawableResIDByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
