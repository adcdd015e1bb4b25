package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.activity.LoginActivity;
import com.snmi.login.ui.activity.VipActivity;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sm_fl.activity.HomaMainActivity;

/**
 * The signed-in user, and the way to the sign-in, VIP, task and mini-app screens.
 */
public class UserUtils {

    public static final int MINIAPP_MONEY_RECORD = 1;
    public static final int MINIAPP_DIARY = 2;
    /** SP key: the user's account was set up on the server. */
    public static final String sp_buildUserInfoSuccess = "sp_buildUserInfoSuccess";
    /** Set when the sign-in screen is opened; the screen that comes back then reports the sign-in. */
    public static boolean openLoginActivity;

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getUserId() {
        Context context = MyApplication.getAppContext();
        UserBean.User user = SharedPUtils.getUserLogin(context);
        if (!SharedPUtils.getUserSuccess(context) || user == null || user.getUserid() == null) {
            return "";
        }
        return user.getUserid();
    }

    /** Signed in, but the account is not set up on the server yet. */
    public static boolean isLoginWithoutBuild() {
        return !getUserId().isEmpty() && !SPUtils.getInstance().getBoolean(sp_buildUserInfoSuccess);
    }

    /** Keeps the local rows for the upload after sign-in, then opens the sign-in screen. */
    public static void goToLoginActivity(Activity activity) {
        Constents.overTimesForMerge = DB.overtimeDao().select();
        Constents.hourlyWorksForMerge = DB.workDao().select();
        Constents.priceTypeBeansForMerge = DB.priceTypeDao().select();
        openLoginActivity = true;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void goToVipActivity(Activity activity, String from) {
        ApiUtils.report(from);
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    public static void goToTaskActivity(Activity activity, String from) {
        goToTaskActivity(activity, from, "");
    }

    public static void goToTaskActivity(Activity activity, String from, String task) {
        ApiUtils.report(from);
        activity.startActivity(new Intent(activity, HomaMainActivity.class).putExtra("task", task));
    }

    public static void goToTaskActivity(Activity activity, String from, boolean isCountDown) {
        ApiUtils.report(from);
        activity.startActivity(new Intent(activity, HomaMainActivity.class).putExtra("isCountDown", isCountDown));
    }

    public static void goToMiniAppByType(Activity activity, int type) {
        String name = type == MINIAPP_DIARY ? "日记" : "记账";
        activity.startActivity(new Intent(activity, HomaMainActivity.class).putExtra("task", name));
    }

    public static void addCoin(int coin) {
        ApiUtils.report("add_coin:" + coin);
    }
}
