// Stand-in for the MSA device-id SDK, a device service that can't be had here.
// This device offers no OAID: InitSdk answers OnSupport(false, ...) with none, from a background
// thread as the real SDK does.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isSetLog, final IIdentifierListener listener) {
        Log.i("MdidSdk", "InitSdk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.OnSupport(false, new IdSupplier() {
                    @Override
                    public String getOAID() {
                        return "";
                    }
                });
            }
        }).start();
        return 0;
    }
}
