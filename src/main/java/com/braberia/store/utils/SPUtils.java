/*
 * Stores the login token, user id, aksid and akkey values, public IP, two filter strings and a
 * privacy-dialog flag as key/value pairs in one private SharedPreferences file. Each setter writes
 * synchronously with commit(), and each getter returns an empty string, or true for the dialog
 * flag, when its key was never written.
 */
package com.braberia.store.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braberia.store.main.MyApplication;

public class SPUtils {

    /**
     * Name of the single preferences file behind every accessor; renaming it hides values already
     * saved under the old name.
     */
    private static String spName = "info";

    /**
     * Looks the file up on each call through MyApplication.mApplication, so that field must be set
     * before any accessor runs.
     */
    private static SharedPreferences getSp(){
        return MyApplication.mApplication.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, including showPrivacyDialog, so isShowPrivacyDialog() afterwards returns
     * its default true again.
     */
    public static void clearSp(){
        getSp().edit().clear().commit();
    }

    public static void setLoginToken(String token){
        getSp().edit().putString("Authorization", token).commit();
    }
    public static String getLoginToken(){
        return getSp().getString("Authorization", "");
    }

    public static void setUserId(String userId){
        getSp().edit().putString("userId", userId).commit();
    }
    public static String getUserId(){
        return getSp().getString("userId", "");
    }

    public static void setAksid(String aksid){
        getSp().edit().putString("aksid", aksid).commit();
    }
    public static String getAksid(){
        return getSp().getString("aksid", "");
    }

    public static void setAkkey(String akkey){
        getSp().edit().putString("akkey", akkey).commit();
    }
    public static String getAkkey(){
        return getSp().getString("akkey", "");
    }

    public static void setPublicIP(String publicIP){
        getSp().edit().putString("publicIP", publicIP).commit();
    }
    public static String getPublicIP(){
        // When nothing is stored yet, this call triggers HttpUtils.getPublicIP() but still returns
        // the empty string it just read.
        String publicIP = getSp().getString("publicIP", "");
        if (publicIP.equals("")){
            HttpUtils.getPublicIP();
        }
        return publicIP;
    }

    public static void setCustomHelpFilter(String filter){
        getSp().edit().putString("customHelpFilter", filter).commit();
    }
    public static String getCustomHelpFilter(){
        return getSp().getString("customHelpFilter", "");
    }

    public static void setCustomResourceFilter(String filter){
        getSp().edit().putString("customResourceFilter", filter).commit();
    }
    public static String getCustomResourceFilter(){
        return getSp().getString("customResourceFilter", "");
    }

    public static boolean isShowPrivacyDialog(){
        return getSp().getBoolean("showPrivacyDialog", true);
    }
    public static void setShowPrivacyDialog(boolean showPrivacyDialog){
        getSp().edit().putBoolean("showPrivacyDialog", showPrivacyDialog).commit();
    }

}
