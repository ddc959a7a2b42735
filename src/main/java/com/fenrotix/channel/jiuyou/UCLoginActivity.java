/*
 * Activity that starts the UC SDK login, with itself as host, as soon as it is created. If
 * starting the login throws, the failure is reported to the shared chinaImpl as CODE_LOGIN_FAIL
 * and the activity finishes; otherwise it stays open.
 */
package com.fenrotix.channel.jiuyou;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.uc.gamesdk.UCGameSdk;

import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.ReturnCode;

public class UCLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Uses this Activity as host rather than the one stored by JYsdkSDK.init.
            UCGameSdk.defaultSdk().login(this, null);
        } catch (AliNotInitException e) {
            LogUtil.i("AliNotInitException");
            chinaImpl.getInstance().onResult(ReturnCode.CODE_LOGIN_FAIL, "login fail" + e.getMessage());
            finish();
        } catch (AliLackActivityException e) {
            LogUtil.i("AliLackActivityException");
            chinaImpl.getInstance().onResult(ReturnCode.CODE_LOGIN_FAIL, "login fail" + e.getMessage());
            finish();
        }
    }
}
