// Stand-in for the platform channel SDK, a sign-in and billing service that can't be had here.
// It signs a device's guest user in without any UI, logs what it is given (tag "ChannelSDK"),
// and answers pay as unpaid (-3): only a test's own call to setPayAnswer(true) makes it pay.
package com.sdk.inner.platform;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sdk.ChannelListener;
import com.sdk.inner.base.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Commplatform {

    private static final String TAG = "ChannelSDK";
    private static boolean payAnswer = false;

    private ChannelListener listener;

    protected Commplatform() {
    }

    /** For tests only: whether the next payments succeed. */
    public static void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    public void wdSetListener(ChannelListener channelListener) {
        listener = channelListener;
    }

    public void wdInital(Context context, String appId, String appKey) {
        Log.i(TAG, "wdInital appId=" + appId + " appKey=" + appKey);
        if (TextUtils.isEmpty(appId)) {
            listener.onResult(-1, "no app id");
            return;
        }
        if (ControlCenter.getInstance().getBaseInfo().UUID == null) {
            ControlCenter.getInstance().getBaseInfo().UUID = UUID.randomUUID().toString();
        }
        listener.onInit();
    }

    public void wdLogin() {
        String uuid = ControlCenter.getInstance().getBaseInfo().UUID;
        String username = "guest_" + uuid.substring(0, 8);
        JSONObject extension = new JSONObject();
        try {
            extension.put("token", UUID.randomUUID().toString());
            extension.put("username", username);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "wdLogin " + extension);
        listener.onLoginResult(new LoginResult(uuid, username, extension.toString()));
    }

    public void wdLogout() {
        Log.i(TAG, "wdLogout");
        listener.onLogout();
    }

    public void wdIDVerification() {
        Log.i(TAG, "wdIDVerification");
        listener.onIDVerification();
    }

    public void wdPay(String totalFee, String serverName, String serverId, String roleName, String roleId,
                      String roleLv, String productName, String productId, String paySN, String orderId) {
        Log.i(TAG, "wdPay totalFee=" + totalFee + " server=" + serverId + "/" + serverName + " role=" + roleId
                + "/" + roleName + "/" + roleLv + " product=" + productId + "/" + productName
                + " paySN=" + paySN + " orderId=" + orderId);
        if (payAnswer) {
            listener.onPayResult(orderId);
        } else {
            listener.onResult(-3, "unpaid");
        }
    }

    public void wdSubExtraData(String dataType, String serverId, String zoneName, String roleId, String roleName,
                               String roleLv, String partyName, String roleExt) {
        Log.i(TAG, "wdSubExtraData type=" + dataType + " server=" + serverId + "/" + zoneName + " role=" + roleId
                + "/" + roleName + "/" + roleLv + " party=" + partyName + " ext=" + roleExt);
    }

    public void onActivityPause() {
        Log.i(TAG, "onActivityPause");
    }

    public void onActivityResume() {
        Log.i(TAG, "onActivityResume");
    }

    public void onActivityDestroy() {
        Log.i(TAG, "onActivityDestroy");
    }
}
