/*
 * Stand-in for the maker's sign-in SDK store (not available here). Keeps the signed-in user in
 * SharedPreferences. The VIP answer comes from the billing stand-in, which never grants: always false.
 */
package com.snmi.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.snmi.login.ui.bean.UserBean;

public class SharedPUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("stand_in_login", Context.MODE_PRIVATE);
    }

    public static boolean getIsVip(Context context) {
        return false;
    }

    public static boolean getUserSuccess(Context context) {
        return preferences(context).getBoolean("success", false);
    }

    public static void setUserSuccess(Context context, boolean success) {
        preferences(context).edit().putBoolean("success", success).apply();
    }

    public static void setUserLogin(Context context, String nickname, String token, String headimgurl, String sex, String userid) {
        preferences(context).edit().putString("nickname", nickname).putString("token", token)
                .putString("headimgurl", headimgurl).putString("sex", sex).putString("userid", userid).apply();
    }

    /** The stored user, null when none was stored. */
    public static UserBean.User getUserLogin(Context context) {
        SharedPreferences sp = preferences(context);
        if (sp.getString("userid", null) == null) {
            return null;
        }
        return new UserBean.User(sp.getString("userid", ""), sp.getString("nickname", ""),
                sp.getString("sex", ""), sp.getString("headimgurl", ""));
    }
}
