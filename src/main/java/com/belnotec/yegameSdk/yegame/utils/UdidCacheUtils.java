/*
 * Keeps one device identifier string in up to three stores: system settings, a shared-preferences
 * file and a hidden file on external storage. saveUdid writes it to each store whose permission is
 * granted. getUdid reads the stores back in a fixed order: preferences first, then the external
 * file, then system settings. It returns the first non-empty value, or an empty string if none is
 * found.
 */
package com.belnotec.yegameSdk.yegame.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

public class UdidCacheUtils {

    private static final String SDK_UDID = "sdk_udid";
    /**
     * External-storage path; it is written and read only while WRITE_EXTERNAL_STORAGE is granted.
     */
    private static final String SAVE_UDID_SDCARD_PATH = "/sdcard/Android/.zhangwan";

    public static void saveUdid(Context context,String udid){
        if(context == null){
            return;
        }

        try{
            // Any exception from the settings write is swallowed, so the preferences and file
            // writes still run.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS)
                    == PermissionChecker.PERMISSION_GRANTED){
                Settings.System.putString(context.getContentResolver(),SDK_UDID,udid);
            }
        }catch (Exception e){

        }

        SPUtil spUtil = new SPUtil(context,SDK_UDID);
        spUtil.putString(SDK_UDID,udid);

        int checkpermissionStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(checkpermissionStorage == PackageManager.PERMISSION_GRANTED){
            FileUtil.saveInfoInFile(SAVE_UDID_SDCARD_PATH,udid);
        }
    }

    public static String getUdid(Context context){

        SPUtil spUtil = new SPUtil(context,SDK_UDID);
        // The empty default makes a missing preference fall through to the next store.
        String udid = spUtil.getString(SDK_UDID,"");
        if(!TextUtils.isEmpty(udid)){
            return udid;
        }

        int checkpermissionStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(checkpermissionStorage == PackageManager.PERMISSION_GRANTED){
            udid = FileUtil.readSaveFileStr(SAVE_UDID_SDCARD_PATH);
            if(!TextUtils.isEmpty(udid)){
                return udid;
            }
        }

        try{
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS)
                    == PermissionChecker.PERMISSION_GRANTED){
                udid = Settings.System.getString(context.getContentResolver(),SDK_UDID);
                if(!TextUtils.isEmpty(udid)){
                    return udid;
                }
            }
        }catch (Exception e){

        }
        // Returns an empty string, not null, when no store yields a value.
        return "";
    }
    
}
