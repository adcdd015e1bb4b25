/*
 * Decides where the app opens once the base splash flow calls gotoMain. A deep-link URI is checked
 * first: its last path segment either opens a web page directly or becomes a page name, and
 * otherwise the intent's "from" extra is used. startApp sends the very first launch to
 * StartActivity and later launches to MainActivity. It also records network state and a per-day
 * launch count in SPStaticUtils preferences, and sets static Constents flags for screens opened
 * afterwards.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.a14409.overtimerecord.http.ActionHttp;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.utils.MySDK;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.utils.SharedPUtils;
import com.tencent.android.tpush.XGPushConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends com.snmi.lib.ui.splash.SplashActivity {


    @Override
    protected boolean isTest() {
        return false;
    }

    @Override
    protected void initCode() {

    }

    @Override
    protected void initSDK() {
        MySDK.initSdk();
    }

    @Override
    protected void startAction() {
        UserUtils.goToTaskActivity(this, "btn_splash");
    }

    /**
     * The page is forwarded as the "from" extra only when it is non-empty, so an empty string
     * means the extra is left out entirely.
     */
    private void startApp(String page) {
        Log.i("snmitest", "page-------" + page);
        Constents.noOperate = true;
        // The flag defaults to true, so the first launch goes to StartActivity and flips the flag.
        // That path returns early and skips the ad-guide, network and launch-count bookkeeping
        // below.
        if (SPStaticUtils.getBoolean("isStartState", true)) {
            SPStaticUtils.put("isStartState", false);
            Intent intent_start = new Intent(this, StartActivity.class);
            if (!TextUtils.isEmpty(page)) {
                intent_start.putExtra("from", page);
            }
            startActivity(intent_start);
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(page)) {
            intent.putExtra("from", page);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Moves the ad guide state from 1 to 2; any other value is left as it is.
        if (SPStaticUtils.getInt("showADGuide", 0) == 1) {
            SPStaticUtils.put("showADGuide", 2);
        }
        // An offline launch leaves a "timeout" mark. The next online launch reports it once and
        // resets it to an empty string, so each offline stretch is reported a single time.
        if (!NetworkUtils.isConnected()) {
            SPStaticUtils.put("nonet", "timeout");
            Log.i("snmitest", "nonet");
        } else {
            ApiUtils.report("hasNet");
            if (!TextUtils.isEmpty(SPStaticUtils.getString("nonet")) && SPStaticUtils.getString("nonet").equals("timeout")) {
                Log.i("snmitest", "nonet--upload");
                ApiUtils.report("timeout");
                SPStaticUtils.put("nonet", "");
            }
        }
        Constents.showHomeAD = true;
        SimpleDateFormat formatter_1 = new SimpleDateFormat("yyyy/MM/dd");
        String date_1 = formatter_1.format(new Date(System.currentTimeMillis()));
        // The key embeds today's date as yyyy/MM/dd, so the counter starts from 0 each day: the
        // first launch of a day stores 1, the third stores 3.
        int in = SPStaticUtils.getInt("sp_intime" + date_1, 0);
        in = in + 1;
        SPStaticUtils.put("sp_intime" + date_1, in);
    }

    @Override
    protected void gotoMain() {
        // A handled deep link returns here, which also skips the badge reset and the banner flags
        // below.
        if (openDeep()) return;
        Log.i("snmitest", "page-------" + getIntent().getStringExtra("from"));
        if (getIntent().hasExtra("from")) {
            startApp(getIntent().getStringExtra("from"));
        } else {
            startApp("");
        }
        Log.i("snmitest", "gotoMain");
        XGPushConfig.resetBadgeNum(this);
        Constents.showHomeBannerAD = true;
        Constents.showCalendarBannerAD = true;
        Constents.showStatisticsBannerAD = true;
    }

    @Override
    public void onBackPressed() {
        if (SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            Constents.clickQuitBrowser = true;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Returns true whenever the URI's last path segment is non-empty. A URI with no path segment
     * falls through to the normal "from" handling in gotoMain.
     */
    private boolean openDeep() {
        if (getIntent() == null) return false;
        Uri data = getIntent().getData();
        if (data == null) {
            return false;
        }
        String deep = data.getLastPathSegment();
        if ("action".equals(deep)) {
            // The link table is fetched on an IO thread and the routing decision is made in
            // onSuccess. true is returned at once so gotoMain does not also start the app.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    ActionHttp.link();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    if (ActionHttp.actionLinks != null && ActionHttp.actionLinks.containsKey("s1")) {
                        // Without a logged-in user the id part stays empty and the URL ends with a
                        // slash.
                        String userid = "";
                        if (SharedPUtils.getUserSuccess(SplashActivity.this)) {
                            userid = SharedPUtils.getUserLogin(SplashActivity.this).getUserid();
                        }
                        String url = String.format("%s%s/%s", ActionHttp.actionLinks.get("s1"), "YOUR_ACTION_APP_ID", userid);
                        Intent intent = new Intent(SplashActivity.this, WebviewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("class", Sm.class);
                        startActivity(intent);
                        ApiUtils.report("btn_action_click:push");
                        finish();
                    } else {
                        startApp("");
                    }
                }
            });
            return true;
        } else if ("fun".equals(deep)) {
            startApp("fun");
        } else if ("find".equals(deep)) {
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("url", "http://verify.example");
            intent.putExtra("title", "职场攻略");
            startActivity(intent);
            finish();
            return true;
        } else if ("job".equals(deep)) {
            startApp("job");
        } else if ("home".equals(deep)) {
            startApp("");
        } else if ("webview".equals(deep)) {
            // The web target travels as the page name prefixed with "url", so ?url=abc becomes the
            // page "urlabc".
            startApp("url" + data.getQueryParameter("url"));
        } else if ("statistics".equals(deep)) {
            startApp("statistics");
        } else if ("weekreport".equals(deep)) {
            startApp("weekreport");
        } else if ("calendar".equals(deep)) {
            startApp("calendar");
        } else if ("planlist".equals(deep)) {
            startApp("planlist");
        } else if ("task".equals(deep)) {
            startApp("task");
        } else if ("game".equals(deep)) {
            startApp("game");
        } else if (!TextUtils.isEmpty(deep)) {
            startApp(deep);
        }
        return !TextUtils.isEmpty(deep);
    }

}
