// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// holds the SDK's BaseInfo; there is no floating menu here, so its listener is only logged.
package com.sdk.inner.platform;

import android.util.Log;

import com.sdk.inner.base.BaseInfo;

public class ControlCenter {

    private static ControlCenter instance;

    private final BaseInfo baseInfo = new BaseInfo();

    public static ControlCenter getInstance() {
        if (instance == null) {
            instance = new ControlCenter();
        }
        return instance;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setRegListener(RegListener listener) {
        Log.i("ChannelSDK", "setRegListener " + listener);
    }
}
