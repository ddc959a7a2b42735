/*
 * Builds signed form POST requests to a merge server for channel info, login checks, user data,
 * order creation and payment checks. Each request puts its fields into a JSON "extension", adds
 * appID and channel values from the chinaSDK singleton, and signs with a lowercase MD5 of service,
 * appID, channelID when sent, extension and app key joined with no separators. Each request reads
 * the server address from authUrl() when it is sent. Login replies go through parseAuthResult into
 * an SDKToken, while the other calls return the raw reply text or drop it.
 */
package com.belnotec.yegameSdk.yegame.verify;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.belnotec.yegameSdk.yegame.chinaSDK;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.OrderParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.EncryptUtils;
import com.belnotec.yegameSdk.yegame.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKVerify {

    private static final String AUTH_URL = "https://us.sdkhost.example/";
    /**
     * Service names go into the "service" field and also start every signed string, so changing
     * one changes both the route and the signature.
     */
    private static final String LOGIN_SERVICE = "us.login.check";
    private static final String LOGIN_CHANNEL_SERVICE = "us.login.channel";
    private static final String CHANNEL_INFO_SERVICE = "us.info.channel";
    private static final String ORDER_SERVICE = "cp.pay.create";
    private static final String EXTRA_DATA_SERVICE = "us.info.user";
    private static final String CHECKPAY_SERVICE = "us.pay.checkPay";


    private static String userID = "";

    /**
     * 聚合服务器地址：meta-data中MERGE_AUTH_URL的值，未配置时使用AUTH_URL
     */
    private static String authUrl() {
        Bundle metaData = chinaSDK.getInstance().getMetaData();
        // A null metaData bundle is guarded here, and TextUtils.isEmpty also treats an empty
        // string as unset, so both fall back to AUTH_URL.
        String url = metaData == null ? null : metaData.getString("MERGE_AUTH_URL");
        return TextUtils.isEmpty(url) ? AUTH_URL : url;
    }

    /**
     * Requests channel settings and returns the server's raw reply, or null if building or sending
     * the request throws. The extension carries only the device udid.
     */
    public static String channelInfo(){
        try {
            JSONObject extension = new JSONObject();
            extension.put("udid", chinaSDK.getInstance().getUUID());
            Map<String, String> infoParams = new HashMap<>();
            infoParams.put("service", CHANNEL_INFO_SERVICE);
            infoParams.put("appID", chinaSDK.getInstance().getMergeAppId());
            // The empty-string prefix turns whatever getMergeChannel returns into a String for the
            // map; a null would become "null".
            infoParams.put("channelID", "" + chinaSDK.getInstance().getMergeChannel());
            infoParams.put("extension", extension.toString());
            infoParams.put("sdkVersionCode", chinaSDK.getInstance().getSDKVersionCode());

            // Sent as "1" or "0" from the emulatorNotAccess flag. Like sdkVersionCode, it is left
            // out of the signed string below.
            infoParams.put("emulator",  chinaSDK.getInstance().emulatorNotAccess? "1" : "0" );
            LogUtil.d("123123:"  + extension.toString() + "'''" +  (chinaSDK.getInstance().getSDKVersionCode()));

            String appID = "" + chinaSDK.getInstance().getMergeAppId();
            // Fields are joined with no separators, for example
            // "service=us.info.channelappID=A1channelID=7extension={\"udid\":\"u\"}KEY". The
            // extension text here and in the map both come from the same unchanged object.
            String infoSign = EncryptUtils.md5("service=" + CHANNEL_INFO_SERVICE + "appID=" + appID + "channelID="
                    + chinaSDK.getInstance().getMergeChannel() + "extension=" + extension + chinaSDK.getInstance().getMergeAppKey()).toLowerCase();
            infoParams.put("sign", infoSign);
            LogUtil.e("appId:" + chinaSDK.getInstance().getMergeAppId());
            LogUtil.e("infoParams:" + infoParams);
            return HttpUtils.httpPost(authUrl(), infoParams);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the caller's JSON login data, adds udid and asks the server to check the login.
     * Malformed data throws a JSONException that is caught, so the caller gets an empty SDKToken.
     */
    public static SDKToken auth(String data){
        try {
            JSONObject extension = new JSONObject(data);
            extension.put("udid", chinaSDK.getInstance().getUUID());

            Map<String, String> authParams = new HashMap<>();
            authParams.put("service", LOGIN_SERVICE);
            authParams.put("appID", chinaSDK.getInstance().getMergeAppId());
            // When the SDK channel ID is 2, the two IDs swap places. With SDK channel 2 and merge
            // channel 15, channelID is "2" and sdkChannelID is "15"; otherwise channelID is the
            // merge channel.
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                authParams.put("channelID", "" + chinaSDK.getInstance().getSdkChannelID());
                authParams.put("sdkChannelID","" + chinaSDK.getInstance().getMergeChannel());
            }else {
                authParams.put("channelID", "" + chinaSDK.getInstance().getMergeChannel());
                authParams.put("sdkChannelID","" + chinaSDK.getInstance().getSdkChannelID());
            }
            authParams.put("uuid", "" + chinaSDK.getInstance().getUUID());
            authParams.put("model", Build.MODEL);
            authParams.put("manufacturer", Build.MANUFACTURER);
            authParams.put("extension", extension.toString());
            authParams.put("sdkVersionCode", chinaSDK.getInstance().getSDKVersionCode());

            // The signature must use the same value that went into channelID above, so this branch
            // mirrors that test. The uuid, model, manufacturer, sdkVersionCode and sdkChannelID
            // fields are sent unsigned.
            StringBuilder sb = new StringBuilder();
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                sb.append("service=").append(LOGIN_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getSdkChannelID())
                        .append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }else {
                sb.append("service=").append(LOGIN_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getMergeChannel()).append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }

            String authSign = EncryptUtils.md5(sb.toString()).toLowerCase();
            authParams.put("sign", authSign);
            LogUtil.e("authParams:" + authParams);

            // A null or empty reply is passed on and becomes an empty SDKToken in parseAuthResult.
            String authResult = HttpUtils.httpPost(authUrl(), authParams);
            return parseAuthResult(authResult);
        } catch (Exception e) {
            e.printStackTrace();
            return new SDKToken();
        }
    }

    /**
     * Works like auth, but sends the us.login.channel service with the same channel swap,
     * signature layout and fallback to an empty SDKToken.
     */
    public static SDKToken authGame(String data){
        try {
            JSONObject extension = new JSONObject(data);
            extension.put("udid", chinaSDK.getInstance().getUUID());

            Map<String, String> authParams = new HashMap<>();
            authParams.put("service", LOGIN_CHANNEL_SERVICE);
            authParams.put("appID", chinaSDK.getInstance().getMergeAppId());
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                authParams.put("channelID", "" + chinaSDK.getInstance().getSdkChannelID());
                authParams.put("sdkChannelID","" + chinaSDK.getInstance().getMergeChannel());
            }else {
                authParams.put("channelID", "" + chinaSDK.getInstance().getMergeChannel());
                authParams.put("sdkChannelID","" + chinaSDK.getInstance().getSdkChannelID());
            }
            authParams.put("uuid", "" + chinaSDK.getInstance().getUUID());
            authParams.put("model", Build.MODEL);
            authParams.put("manufacturer", Build.MANUFACTURER);
            authParams.put("extension", extension.toString());
            authParams.put("sdkVersionCode", chinaSDK.getInstance().getSDKVersionCode());

            StringBuilder sb = new StringBuilder();
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                sb.append("service=").append(LOGIN_CHANNEL_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getSdkChannelID())
                        .append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }else {
                sb.append("service=").append(LOGIN_CHANNEL_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getMergeChannel()).append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }

            String authSign = EncryptUtils.md5(sb.toString()).toLowerCase();
            authParams.put("sign", authSign);
            LogUtil.e("authParams:" + authParams);

            String authResult = HttpUtils.httpPost(authUrl(), authParams);
            return parseAuthResult(authResult);
        } catch (Exception e) {
            e.printStackTrace();
            return new SDKToken();
        }
    }

    /**
     * The user ID is set before the try block, so it overwrites the ID in the caller's object even
     * if sending later fails. The server reply is discarded.
     */
    public static void submitExtraData(UserExtraData extraData) {
        extraData.setUserID(chinaSDK.getInstance().getUserID());
        try {
            // extraData.toString() must produce JSON object text; otherwise the JSONException is
            // caught and nothing is sent.
            JSONObject extension = new JSONObject(extraData.toString());
            extension.put("udid", chinaSDK.getInstance().getUUID());

            Map<String, String> submitParams = new HashMap<>();
            submitParams.put("service", EXTRA_DATA_SERVICE);
            submitParams.put("appID", chinaSDK.getInstance().getMergeAppId());
            // Same channel swap as auth: SDK channel 2 goes into channelID and the merge channel
            // into sdkChannelID.
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                submitParams.put("channelID", "" + chinaSDK.getInstance().getSdkChannelID());
                submitParams.put("sdkChannelID", "" + chinaSDK.getInstance().getMergeChannel());
            }else {
                submitParams.put("channelID", "" + chinaSDK.getInstance().getMergeChannel());
                submitParams.put("sdkChannelID", "" + chinaSDK.getInstance().getSdkChannelID());
            }
            submitParams.put("extension", extension.toString());

            StringBuilder sb = new StringBuilder();
            if (chinaSDK.getInstance().getSdkChannelID() == 2){
                sb.append("service=").append(EXTRA_DATA_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getSdkChannelID())
                        .append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }else {
                sb.append("service=").append(EXTRA_DATA_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("channelID=").append(chinaSDK.getInstance().getMergeChannel()).append("extension=").append(extension).append(chinaSDK.getInstance().getMergeAppKey());
            }

            String submitSign = EncryptUtils.md5(sb.toString()).toLowerCase();
            submitParams.put("sign", submitSign);
            LogUtil.e("submitParams:" + submitParams);

            HttpUtils.httpPost(authUrl(), submitParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an order and returns the raw reply text, or the fixed failure message if building or
     * sending throws. No channel fields are sent, so the signature covers only service, appID,
     * extension and key.
     */
    public static String order(OrderParams orderParams) {
        LogUtil.e("orderParams:" + orderParams);
        try {
            // orderParams.toString() must yield JSON object text for the extension to parse.
            JSONObject extension = new JSONObject(orderParams.toString());
            extension.put("udid", chinaSDK.getInstance().getUUID());

            StringBuilder sb = new StringBuilder();
            sb.append("service=").append(ORDER_SERVICE).append("appID=").append(chinaSDK.getInstance().getMergeAppId()).append("extension=").append(extension.toString()).append(chinaSDK.getInstance().getMergeAppKey());
            String payInfo = EncryptUtils.md5(sb.toString()).toLowerCase();

            Map<String, String> orderParamsTemp = new HashMap<>();
            orderParamsTemp.put("service", ORDER_SERVICE);
            orderParamsTemp.put("appID", chinaSDK.getInstance().getMergeAppId());
            orderParamsTemp.put("extension", extension.toString());
            orderParamsTemp.put("sign", payInfo);
            // h5type is sent outside the signature.
            orderParamsTemp.put("h5type", orderParams.getIsH5game());

            return HttpUtils.httpPost(authUrl(), orderParamsTemp);
        } catch (Exception e) {
            e.printStackTrace();
            return "下单失败..";
        }
    }

    /**
     * Asks the server to check payment for one order and ignores the reply. Unlike the other
     * requests, the extension holds only orderID and no udid, and the signature follows the
     * channelInfo layout.
     */
    public static void payNotify(String orderId) {
        try {
            JSONObject extension = new JSONObject();
            extension.put("orderID", orderId);

            Map<String, String> payNotifyParamsTemp = new HashMap<>();
            payNotifyParamsTemp.put("service", CHECKPAY_SERVICE);
            payNotifyParamsTemp.put("appID", chinaSDK.getInstance().getMergeAppId());
            payNotifyParamsTemp.put("channelID", "" + chinaSDK.getInstance().getMergeChannel());
            payNotifyParamsTemp.put("extension", extension.toString());

            String appID = "" + chinaSDK.getInstance().getMergeAppId();
            String payNotifyInfo = EncryptUtils.md5("service=" + CHECKPAY_SERVICE + "appID=" + appID + "channelID="
                    + chinaSDK.getInstance().getMergeChannel() + "extension=" + extension + chinaSDK.getInstance().getMergeAppKey()).toLowerCase();
            payNotifyParamsTemp.put("sign", payNotifyInfo);
            LogUtil.e("payNotifyParams:" + payNotifyParamsTemp);
            HttpUtils.httpPost(authUrl(), payNotifyParamsTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success needs state.code to equal exactly 1; a missing code reads as 0 and counts as
     * failure. On failure the token carries the server's msg, or the default text when msg is
     * absent.
     */
    private static SDKToken parseAuthResult(String authResult) {
        if (authResult == null || TextUtils.isEmpty(authResult)) {
            return new SDKToken();

        }
        try {
            JSONObject jsonObj = new JSONObject(authResult);
            JSONObject jsonState = jsonObj.optJSONObject("state");
            int code = jsonState.optInt("code", 0);
            if (code != 1) {
                String msg = jsonState.optString("msg", "验证异常");
                LogUtil.e("auth failed. state = " + code + "; msg = " + msg);
                return new SDKToken(msg);
            }

            JSONObject jsonData = jsonObj.optJSONObject("data");
            // Missing data fields fall back to "0" for userID and sdkUserID and to an empty string
            // for the other four.
            return new SDKToken(jsonData.optString("userID", "0"), jsonData.optString("sdkUserID", "0"),
                    jsonData.optString("username", ""), jsonData.optString("sdkUserName", ""),
                    jsonData.optString("token", ""), jsonData.optString("extension", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return new SDKToken();
        }
    }

    /**
     * Returns the order ID on success, or an error message otherwise, so both outcomes come back
     * as a plain String. A code other than 1 returns the server's msg, and bad JSON returns a
     * fixed message.
     */
    private static String parseOrderResult(String orderResult) {
        if (orderResult == null || TextUtils.isEmpty(orderResult)) {
            return "获取订单失败";
        }
        try {
            JSONObject jsonObj = new JSONObject(orderResult);
            JSONObject jsonState = jsonObj.optJSONObject("state");
            int code = jsonState.optInt("code", 0);
            if (code != 1) {
                String msg = jsonState.optString("msg", "获取订单失败");
                LogUtil.e("order failed. state = " + code + "; msg = " + msg);
                return msg;
            }

            JSONObject jsonData = jsonObj.optJSONObject("data");
            // With org.json, optString without a default gives an empty string when orderID is
            // absent.
            return jsonData.optString("orderID");
        } catch (JSONException e) {
            e.printStackTrace();
            return "下单失败...";
        }
    }

}
