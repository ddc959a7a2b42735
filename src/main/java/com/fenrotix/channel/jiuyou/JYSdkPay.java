/*
 * Adapts the IPay interface to the JYsdkSDK singleton, forwarding each payment request's
 * parameters unchanged.
 */
package com.fenrotix.channel.jiuyou;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IPay;
import com.belnotec.yegameSdk.yegame.param.PayParams;

public class JYSdkPay implements IPay {

    public JYSdkPay(Activity ac) {

    }

    @Override
    public void pay(PayParams data) {
        JYsdkSDK.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(String methodNam) {
        // Reports every method name as supported, without consulting the SDK.
        return true;
    }
}
