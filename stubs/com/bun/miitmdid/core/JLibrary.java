// Stand-in for the MSA device-id SDK, a device service that can't be had here:
// its library entry, which loads nothing here.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public class JLibrary {

    public static void InitEntry(Context context) {
        Log.i("MdidSdk", "InitEntry");
    }
}
