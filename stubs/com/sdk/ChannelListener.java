// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// the callbacks that Channel_gameSDK registers.
package com.sdk;

import com.sdk.inner.base.LoginResult;

public interface ChannelListener {

    void onResult(int code, String msg);

    void onInit();

    void onLoginResult(LoginResult loginResult);

    void onLogout();

    void onPayResult(String notifyData);

    void onEnterGameResult();

    void onIDVerification();
}
