/*
 * Adapts the UC game SDK to the ISDK interface used by the rest of the game: calls such as init,
 * login, pay, role-data submission and exit go to UCGameSdk.defaultSdk(). Results come back later
 * through an annotated event receiver, which reports them to the shared chinaImpl. init must run
 * first, because it stores the Activity that every later call uses, installs the lifecycle adapter
 * and registers the receiver. The adapter's onDestroy unregisters that receiver. Methods with
 * empty bodies do nothing for this channel.
 */
package com.fenrotix.channel.jiuyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.belnotec.yegameSdk.yegame.ActivityCallbackAdapter;
import com.belnotec.yegameSdk.yegame.ISDK;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ReturnCode;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JYsdkSDK implements ISDK {
    private static JYsdkSDK instance = null;
    /**
     * Order id of the most recent pay call; each call overwrites it.
     */
    private String mOrderId;
    private chinaImpl sdkImpl = chinaImpl.getInstance();
    /**
     * Host Activity, set only by init and null until then, so every SDK call below depends on init
     * having run.
     */
    private Activity mActivity;

    /**
     * Receives UC SDK events and relays each outcome to sdkImpl. The event number in each
     * Subscribe annotation decides which handler runs. It is registered in init and unregistered
     * in the lifecycle adapter's onDestroy.
     */
    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            LogUtil.i("channel init succ");
            sdkImpl.onInit();
        }

        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            LogUtil.i("channel init fail");
            // The detail is appended with no separator, e.g. data "x" gives "init failx".
            sdkImpl.onResult(ReturnCode.CODE_INIT_FAIL, "init fail" + data);
        }

        /**
         * 登陆成功事件
         */
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            LogUtil.i("onLoginSucc");
            // The session id is passed on as JSON under "token", e.g. sid "abc" yields
            // {"token":"abc"}; if put fails, an empty object is sent instead.
            JSONObject data = new JSONObject();
            try {
                data.put("token", sid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sdkImpl.onLoginResult(data.toString());
        }

        /**
         * 登陆失败
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {
            LogUtil.i("onLoginFailed:" + desc);
            sdkImpl.onResult(ReturnCode.CODE_LOGIN_FAIL, "login fail" + desc);
        }

        /**
         * 登出成功
         */
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            sdkImpl.onLogout();
        }

        /**
         * 登出失败
         */
        @Subscribe(event = 14)
        private void onLogoutFailed() {

        }

        /**
         * 退出成功
         */
        @Subscribe(event = 15)
        private void onExit(String desc) {
            // Notifies the framework first, then finishes the Activity stored by init.
            sdkImpl.onExit();
            mActivity.finish();
        }

        /**
         * 退出取消
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String desc) {

        }

        /**
         * 创建订单成功
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            LogUtil.i("onCreateOrderSucc");
        }

        /**
         * 支付界面关闭事件
         */
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            LogUtil.i(orderInfo.toString());
            LogUtil.i("页面关闭");
        }
    };

    /**
     * Lifecycle hooks that init installs on sdkImpl; most just delegate to the base adapter, and
     * onDestroy also unregisters the event receiver.
     */
    ActivityCallbackAdapter mActivityCallbackAdapter = new ActivityCallbackAdapter() {
        @Override
        public void onCreate() {
            super.onCreate();
        }


        @Override
        public void onCreate(Activity act) {
            // Calls the no-argument base onCreate, not the Activity overload.
            super.onCreate();
            LogUtil.d("onCreate");
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only logs; the result is not passed to the base adapter or the UC SDK.
            LogUtil.i("onActivityResult");
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        @Override
        public void onStart() {
            super.onStart();
            LogUtil.d("onStart..." + mActivity);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the registration in init so the receiver stops getting events after
            // destruction.
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
        }

        @Override
        public void onRestart() {
            super.onRestart();
        }

        @Override
        public void onNewIntent(Intent newIntent) {
            super.onNewIntent(newIntent);
        }
    };


    /**
     * 获取当前的sdk
     */
    public static JYsdkSDK getInstance() {
        if (instance == null) {
            instance = new JYsdkSDK();
        }
        return instance;
    }


    @Override
    public void init(Context act) {
        LogUtil.i("channel init");
        // The Context must be an Activity, otherwise this cast throws ClassCastException.
        mActivity = (Activity) act;
        sdkImpl.setActivityCallback(mActivityCallbackAdapter);
        // Registration comes before ucSdkInit so the receiver is already in place when init events
        // are raised.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
        ucSdkInit();
    }

    private void ucSdkInit() {
        ParamInfo gameParamInfo = new ParamInfo();
        // The game id comes from the meta-data JYSDK_GAME_ID and must be a decimal integer,
        // otherwise parseInt throws NumberFormatException out of init.
        gameParamInfo.setGameId(Integer.parseInt(SDKTools.getMetaData(mActivity, "JYSDK_GAME_ID")));
        String orientation = sdkImpl.getSDKParams().getString("ORIENTATION");
        // Only the exact value "portrait" selects portrait; any other value, including a missing
        // one, falls back to landscape.
        if ("portrait".equals(orientation)) {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        } else
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login() {
        LogUtil.i("channel login begin");
        try {
            // The login result arrives later through the event receiver, not as a return value.
            UCGameSdk.defaultSdk().login(mActivity, null);
        } catch (AliNotInitException e) {
            LogUtil.i("AliNotInitException");
            sdkImpl.showToast("not init");
        } catch (AliLackActivityException e) {
            LogUtil.i("AliLackActivityException");
        }
    }

    @Override
    public void loginCustom(String custom) {

    }

    @Override
    public void switchLogin() {
        LogUtil.i("channel switchLogin");
    }

    @Override
    public void logout() {
        try {
            // Exceptions are ignored; success is reported only through the logout event handler.
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (AliLackActivityException e) {

        } catch (AliNotInitException e) {

        }
    }

    @Override
    public void pay(final PayParams payParams) {
        LogUtil.i("Channel Pay start....");
        mOrderId = payParams.getOrderID();

        SDKParams sdkParams = new SDKParams();
        try {
            // The order id from PayParams is sent as cpOrderId.
            sdkParams.put("cpOrderId", mOrderId);
            sdkParams.put("signType", "MD5");
            // The extension must be JSON holding callbackInfo, accountId, sign, amount and
            // notifyUrl. A missing key makes getString throw, and the payment is reported as
            // CODE_PAY_FAIL. The signature is passed through as given, not computed here.
            JSONObject json = new JSONObject(payParams.getExtension());
            sdkParams.put("callbackInfo", json.getString("callbackInfo"));
            sdkParams.put("accountId", json.getString("accountId"));
            sdkParams.put("sign", json.getString("sign"));
            sdkParams.put("amount", json.getString("amount"));
            sdkParams.put("notifyUrl", json.getString("notifyUrl"));
            LogUtil.i("uc:" + sdkParams.toString());
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (JSONException e) {
            e.printStackTrace();
            sdkImpl.onResult(ReturnCode.CODE_PAY_FAIL, "pay fail" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            sdkImpl.onResult(ReturnCode.CODE_PAY_FAIL, "pay fail" + e.getMessage());
        }
    }

    /**
     * Builds an MD5 signature. The TreeMap orders the keys alphabetically. The sign and signType
     * entries and any null values are skipped. The remaining pairs are joined as key=value with no
     * separator, and signKey is appended. For example, {cpOrderId:"a", amount:"1"} with key "k"
     * gives "amount=1cpOrderId=ak", whose MD5 is returned in lowercase hex.
     */
    private static String sign(Map<String, String> reqMap, String signKey) {
        TreeMap<String, String> signMap = new TreeMap<String, String>(reqMap);
        StringBuilder stringBuilder = new StringBuilder(1024);
        for (Map.Entry<String, String> entry : signMap.entrySet()) {
            if ("sign".equals(entry.getKey())
                    || "signType".equals(entry.getKey())) {
                continue;
            }
            if (entry.getValue() != null) {
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        stringBuilder.append(signKey);
        // replaceAll also strips '&' from inside values and the key, e.g. a value "a&b"
        // contributes "ab".
        String signSrc = stringBuilder.toString().replaceAll("&", "");
        return EncryptUtils.md5(signSrc).toLowerCase();
    }

    private void submitExtendData() {

    }

    @Override
    public void submitExtendData(UserExtraData userExtraData) {
        // Maps the role fields onto the UC keys; the server id and name are sent as zoneId and
        // zoneName.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", userExtraData.getRoleID());
        sdkParams.put("roleName", userExtraData.getRoleName());
        sdkParams.put("roleLevel", userExtraData.getRoleLevel());
        sdkParams.put("roleCTime", userExtraData.getRoleCTime());
        sdkParams.put("zoneId", userExtraData.getServerID());
        sdkParams.put("zoneName", userExtraData.getServerName());
        try {
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void share(ShareParams shareParams) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }


    @Override
    public void exit() {
        try {
            // A confirmed exit arrives as an event whose handler calls sdkImpl.onExit and finishes
            // the Activity; exceptions thrown here are ignored.
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (AliLackActivityException e) {

        } catch (AliNotInitException e) {

        }
    }
}
