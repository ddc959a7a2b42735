/*
 * Adapts IUser to the JYsdkSDK singleton: construction initialises that SDK with the activity, and
 * login, switching, logout, extra data, exit and real-name calls forward to it. The remaining
 * operations do nothing or return false.
 */
package com.fenrotix.channel.jiuyou;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IUser;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.Arrays;

public class JYSdkUser implements IUser {
    /**
     * Names checked by isSupportMethod; switchLogin and submitExtraData are forwarded but not
     * listed here.
     */
    private String[] supportedMethods = {"login", "logout", "exit", "realNameRegister"};

    public JYSdkUser(Activity ac) {
        // Runs SDK initialisation with the given activity when this adapter is constructed.
        JYsdkSDK.getInstance().init(ac);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login() {
        JYsdkSDK.getInstance().login();
    }

    @Override
    public void loginCustom(String custom) {

    }

    @Override
    public void switchLogin() {
        JYsdkSDK.getInstance().switchLogin();
    }

    @Override
    public boolean showAccountCenter() {
        // No account center is opened; false is returned on every call.
        return false;
    }

    @Override
    public void logout() {
        JYsdkSDK.getInstance().logout();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        JYsdkSDK.getInstance().submitExtendData(data);
    }

    @Override
    public void exit() {
        JYsdkSDK.getInstance().exit();
    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void realNameRegister() {
        JYsdkSDK.getInstance().realNameRegister();
    }

    @Override
    public void queryAntiAddiction() {

    }
}
