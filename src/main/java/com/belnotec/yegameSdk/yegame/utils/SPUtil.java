/*
 * Wraps one private SharedPreferences file, chosen by name in the constructor, for storing and
 * reading string values.
 */
package com.belnotec.yegameSdk.yegame.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private final SharedPreferences sp;

    public SPUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to getString as soon
        // as apply returns.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
