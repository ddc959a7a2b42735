/*
 * Holds per-event hooks for register, login, role creation, level-up, resume and pay that branch
 * on the platform channel name in ControlCenter's BaseInfo, comparing it with the gdt and juliang
 * constants. Each event method reads the channel from ControlCenter on every call, so no channel
 * state is stored here besides the name constants. init instead takes its BaseInfo as an argument.
 * The class is a lazily created singleton.
 */
package com.belnotec.yegameSdk.yegame.impl;

import android.content.Context;
import android.text.TextUtils;

import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.platform.ControlCenter;

public class UploadInfoManager {

    private static UploadInfoManager instance = null;

    /**
     * Compared with BaseInfo.platformChannel using exact, case-sensitive equals.
     */
    public String juliang = "juliang";
    public String asgard = "asgardstudio";
    public String gdt = "gdt";//广点通

    private UploadInfoManager() {

    }

    public static UploadInfoManager getInstance() {
        if (instance == null) {
            instance = new UploadInfoManager();
        }
        return instance;
    }

    public void applicationInit(Context application) {
    }

    public void init(Context context, BaseInfo paramBaseInfo) {
        // The log line runs before the empty check, so a null channel is logged as "null".
        LogUtil.i("uploadmanager init " + paramBaseInfo.platformChannel);
        // A null or empty channel returns here before any comparison is made.
        if (TextUtils.isEmpty(paramBaseInfo.platformChannel)) {
            return;
        }

        if (paramBaseInfo.platformChannel.equals(gdt)) {

        } else if (paramBaseInfo.platformChannel.equals(juliang)) {

        }
    }

    /*注册*/
    public void register() {
        LogUtil.i("uploadmanager register");
        // The constant comes first in each comparison, so a null channel matches neither branch
        // instead of throwing.
        if (gdt.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) { //广点通

        } else if (juliang.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {

        }
    }

    /*登录*/
    public void login() {
        LogUtil.i("uploadmanager login:" + ControlCenter.getInstance().getBaseInfo().platformChannel);
        if (gdt.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {

        } else if (juliang.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {


        }
    }


    /*创建角色提交信息*/
    public void createRole(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr) {
        if (gdt.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {

        } else if (juliang.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {
        }
    }

    /*玩家升级*/
    public void levelUp(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr) {
        if (gdt.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) { //广点通

        } else if (juliang.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {
        }
    }

    public void setUserId(String uid) {
    }

    public void onResume () {
        // Unlike the other event methods, onResume calls equals on the channel value itself, so
        // this null check is what keeps it from throwing.
        if (ControlCenter.getInstance().getBaseInfo().platformChannel == null) {
            return;
        }
        if (ControlCenter.getInstance().getBaseInfo().platformChannel.equals(gdt)) { //广点通
        } else if(ControlCenter.getInstance().getBaseInfo().platformChannel.equals(juliang)) {

        }
    }

    /*充值之前上传信息*/
    public void pay(PayParams payParams) {
        if (gdt.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) { //广点通
        } else if (juliang.equals(ControlCenter.getInstance().getBaseInfo().platformChannel)) {
        }
        // Logged after the channel branches, whatever the channel is.
        LogUtil.i("uploadmanager pay");
    }
}
