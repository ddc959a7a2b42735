/*
 * Adapts a channel SDK (ChannelSDK) to the ISDK interface driven by chinaImpl. init registers a
 * listener that turns channel callbacks into chinaImpl calls and attaches an Activity-lifecycle
 * adapter. It then reads the app ID and login key from chinaImpl's channel info, and only after
 * that initialises the channel SDK with them. Requests such as login, pay, role data and logout go
 * from here to ChannelSDK, and their outcomes return asynchronously through the listener. The
 * singleton keeps the context from init, which exit later uses for its dialog, along with the last
 * user ID, username and payment parameters.
 */
package com.belnotec.yegameSdk.yegame.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.belnotec.yegameSdk.yegame.ActivityCallbackAdapter;
import com.belnotec.yegameSdk.yegame.ISDK;
import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ReturnCode;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.sdk.ChannelListener;
import com.sdk.ChannelSDK;
import com.sdk.inner.base.LoginResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.RegListener;
import com.sdk.inner.ui.floatmenu.MenuItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel_gameSDK implements ISDK {

    private String mAppid = "";
    private String mAppKey = "";

    private PayParams mPayParams;
    private String mUsername;
    private String mUid;

    private static Channel_gameSDK instance = null;

    private Context ctx;
    private ChannelSDK sdk = ChannelSDK.getInstance();
    private boolean isInit = false;

    private Channel_gameSDK() {
    }

    public static Channel_gameSDK getInstance() {
        if (instance == null) {
            instance = new Channel_gameSDK();
        }
        return instance;
    }

    @Override
    public void init(Context base) {
        LogUtil.i("channel platform init");
        ctx = base;

        sdk.wdSetListener(new ChannelListener() {

            @Override
            public void onResult(int code, String msg) {
                // 将渠道结果码转换为通用结果码
                switch (code) {
                    // Only the four negative channel codes are translated; for example -3 becomes
                    // ReturnCode.CODE_PAY_FAIL, while any other code is passed on unchanged.
                    case -1:
                        sdkImpl.onResult(ReturnCode.CODE_INIT_FAIL, msg);
                        break;
                    case -2:
                        sdkImpl.onResult(ReturnCode.CODE_LOGIN_FAIL, msg);
                        break;
                    case -3:
                        sdkImpl.onResult(ReturnCode.CODE_PAY_FAIL, msg);
                        break;
                    case -4:
                        sdkImpl.onResult(ReturnCode.CODE_LOGOUT_FAIL, msg);
                        break;
                    default:
                        sdkImpl.onResult(code, msg);
                }
            }

            @Override
            public void onInit() {
                sdkImpl.onInit();
                // The flag is set after chinaImpl has been notified, so anything reacting inside
                // chinaImpl.onInit still sees isInit as false.
                isInit = true;
            }

            @Override
            public void onLoginResult(LoginResult loginResult) {
                LogUtil.i("Channel_gameSDK:onLoginResult");
                // The channel's user ID and username are stored here, while chinaImpl receives
                // only the login extension string.
                mUid = loginResult.getUuid();
                mUsername = loginResult.getUsername();
                sdkImpl.onLoginResult(loginResult.getExtension());

            }

            @Override
            public void onLogout() {
                sdkImpl.onLogout();

            }

            @Override
            public void onPayResult(String notifyData) {
                // chinaImpl is told of the payment result first and is then handed the raw notify
                // data.
                sdkImpl.onPayResult();
                sdkImpl.onPayNotify(notifyData);
            }

            @Override
            public void onEnterGameResult() {

            }

            @Override
            public void onIDVerification() {
                LogUtil.e("onIDVerification......");
            }

        });

        //悬浮窗回调
        ControlCenter.getInstance().setRegListener(new RegListener() {
            @Override
            public void onRegResult() {
                Log.i("gameSDK", "onRegResult");
            }

            @Override
            public void onFloatMenuClick(MenuItem.TYPE type) {
            }

        });
        // Registers the lifecycle adapter so that Activity events relayed by chinaImpl reach the
        // channel SDK's pause, resume and destroy hooks.
        sdkImpl.setActivityCallback(mActivityCallbackAdapter);
        // 初始化时，解析返回的渠道信息
        parseChannelInfo();

        // Must follow parseChannelInfo. If parsing failed or the keys were absent, the empty
        // defaults of mAppid and mAppKey are passed here, after chinaImpl has already been sent
        // CODE_INIT_FAIL.
        sdk.wdInital(base, mAppid, mAppKey);
    }

    @Override
    public void login() {
        sdk.wdLogin();
    }

    @Override
    public void loginCustom(String customStr) {

    }

    @Override
    public void logout() {
        LogUtil.i("logout");
        sdk.wdLogout();
    }

    @Override
    public void pay(PayParams payParams) {
        LogUtil.i("channel pay");
        // Total fee is the buy count times the unit price, turned into a string; if both getters
        // return integers, two items at 6 give the channel "12".
        String totalFee = payParams.getBuyNum() * payParams.getPrice() + "";
        String serverName = payParams.getServerName();
        String serverId = payParams.getServerID() + "";
        String roleName = payParams.getRoleName();
        String roleId = payParams.getRoleID();
        String roleLv = payParams.getRoleLevel() + "";
        String productName = payParams.getProductName();
        String productId = payParams.getProductID();
        String paySN = payParams.getOrderID();
        mPayParams = payParams;
        // The game order ID goes in twice, as the payment serial number and as the final argument;
        // mPayParams keeps the most recent request.
        sdk.wdPay(totalFee, serverName, serverId, roleName, roleId, roleLv,
                productName, productId, paySN, payParams.getOrderID());
    }

    @Override
    public void submitExtendData(UserExtraData userExtraData) {
        // Numeric fields are turned into strings; the pay level is sent in the channel's
        // party-name slot and the extension goes last.
        String dataType = userExtraData.getDataType() + "";
        String serverId = userExtraData.getServerID() + "";
        String roleExt = userExtraData.getExtension();
        String zoneName = userExtraData.getServerName();
        String roleName = userExtraData.getRoleName();
        String roleId = userExtraData.getRoleID();
        String roleLv = userExtraData.getRoleLevel();
        String partyName = userExtraData.getPayLevel();

        sdk.wdSubExtraData(dataType, serverId, zoneName, roleId, roleName, roleLv,
                partyName, roleExt);
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void switchLogin() {
        // Switching account is done as a plain channel logout, whose onLogout callback reaches
        // chinaImpl like any other logout.
        sdk.wdLogout();
    }

    @Override
    public void share(ShareParams params) {
        Log.e("share", "分享功能未开放");
    }

    @Override
    public void realNameRegister() {
        LogUtil.i("channel realNameRegister");
        // The verification result comes back through the listener's onIDVerification.
        sdk.wdIDVerification();
    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void exit() {
        // Builds the dialog on the context saved by init, so init must already have run; an
        // AlertDialog needs an Activity context to be shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // 提示消息
        builder.setTitle("退出确认");
        builder.setMessage("现在还早，要不要再玩一会？");

        // The back key dismisses the dialog without exiting, the same as the positive button.
        builder.setCancelable(true);
        // 继续游戏
        builder.setPositiveButton("好吧",
                new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // 退出游戏
        builder.setNeutralButton("一会再玩",
                new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the neutral button reports an exit to chinaImpl; the positive
                        // button just closes the dialog.
                        sdkImpl.onExit();
                    }
                });
        builder.show();
    }

    private void parseChannelInfo() {
        // Expects a JSON object whose state.code equals 1 on success and whose data.extension
        // holds a string of key/value pairs; a null or empty string reports CODE_INIT_FAIL and
        // leaves the defaults in place.
        String channelInfo = sdkImpl.getChannelInfo();
        if (TextUtils.isEmpty(channelInfo)) {
            sdkImpl.onResult(ReturnCode.CODE_INIT_FAIL, "初始化时获取渠道信息失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(channelInfo);
                JSONObject jsonState = jsonObj.getJSONObject("state");
                // Any other code reports CODE_INIT_FAIL with state.msg appended; a missing key
                // throws JSONException, which is reported the same way but without a message.
                if (jsonState.getInt("code") == 1) {
                    String extension = jsonObj.getJSONObject("data").getString("extension");
                    HashMap<String, String> map = new HashMap<String, String>();
                    // The extension is parsed by hand rather than as JSON: the outer characters
                    // are cut, quotes are removed, and the rest is split on commas and then on the
                    // first colon. For example {"appid":"100","cpLoginKey":"ab:c"} becomes
                    // appid:100,cpLoginKey:ab:c, which gives appid 100 and key ab:c.
                    extension = extension.substring(1, extension.length() - 1);
                    extension = extension.replaceAll("\"", "");
                    String[] pairs = extension.split(",");
                    for (String pair : pairs) {
                        String[] keyValue = pair.split(":", 2);
                        // Pairs without a colon are skipped.
                        if (keyValue.length == 2) map.put(keyValue[0], keyValue[1]);
                    }
                    // A key that is not present leaves the field at its previous value, initially
                    // an empty string.
                    if (map.containsKey("appid")) mAppid = map.get("appid");
                    if (map.containsKey("cpLoginKey")) mAppKey = map.get("cpLoginKey");
                } else {
                    sdkImpl.onResult(ReturnCode.CODE_INIT_FAIL, "初始化时获取渠道信息失败,MSG:"
                            + jsonState.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sdkImpl.onResult(ReturnCode.CODE_INIT_FAIL, "初始化时获取渠道信息失败");
            }

        }
    }

    /**
     * Field initialisers run when the singleton is constructed, so sdkImpl is set before init
     * registers any callback that uses it.
     */
    private chinaImpl sdkImpl = chinaImpl.getInstance();
    /**
     * Activity生命周期调用的回调函数
     */
    ActivityCallbackAdapter mActivityCallbackAdapter = new ActivityCallbackAdapter() {
        // Each override calls the base adapter first; only pause, resume and destroy also reach
        // the channel SDK.
        @Override
        public void onCreate(Activity context) {
            super.onCreate();
            LogUtil.d("onCreate");
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);

        }

        @Override
        public void onPause() {
            super.onPause();
            sdk.onActivityPause();

        }

        @Override
        public void onResume() {
            super.onResume();
            sdk.onActivityResume();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            sdk.onActivityDestroy();
        }

        @Override
        public void onRestart() {
            super.onRestart();
        }

        @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
        }
    };

}
