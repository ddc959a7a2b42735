package com.belnotec.yegameSdk.yegame.param;

/**
 * 返回值
 *
 */

public class ReturnCode {
    /**
     * 初始化成功
     */
    public static final int CODE_INIT_SUCCESS = 10;
    /**
     * 初始化失败
     */
    public static final int CODE_INIT_FAIL = -10;
    /**
     * 初始化失败 网络问题
     */
    public static final int CODE_INIT_NETWORK_FAIL = -11;
    /**
     * 注册成功
     */
    public static final int CODE_REGISTER_SUCCESS = 20;
    /**
     * 注册失败
     */
    public static final int CODE_REGISTER_FAIL = -20;
    /**
     * 登录失败 网络问题
     */
    public static final int CODE_lOGIN_NETWORK_FAIL = -21;

    /**
     * 登录成功
     */
    public static final int CODE_LOGIN_SUCCESS = 30;
    /**
     * 登录失败
     */
    public static final int CODE_LOGIN_FAIL = -30;
    /**
     * 未登录
     */
    public static final int CODE_NO_LOGIN = -40;
    /**
     * 登录取消
     */
    public static final int CODE_LOGIN_CANCEL = 40;
    /**
     * 支付成功
     */
    public static final int CODE_PAY_SUCCESS = 50;
    /**
     * 支付失败
     */
    public static final int CODE_PAY_FAIL = -50;
    /**
     * 支付取消
     */
    public static final int CODE_PAY_CANCEL = 60;
    /**
     * 登录验证失败
     */
    public static final int CODE_VERIFY_FAIL = -60;
    /**
     * 登出成功
     */
    public static final int CODE_LOGOUT_SUCCESS = 70;
    /**
     * 登出失败
     */
    public static final int CODE_LOGOUT_FAIL = -70;
    /**
     * 分享成功
     */
    public static final int CODE_SHARE_SUCCESS = -80;
    /**
     * 分享失败
     */
    public static final int CODE_SHARE_FAIL = 80;

}
