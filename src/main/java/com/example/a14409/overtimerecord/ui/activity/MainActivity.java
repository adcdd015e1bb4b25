/*
 * Hosts the main screen: four fragments are swapped into one frame by a bottom tab bar, and a
 * fifth tab calls UserUtils.goToTaskActivity instead of switching fragments. Launch and new
 * intents go through intentData, which routes on their "from" extra to a tab, another activity or
 * a web view; setTab throttles tab changes through the shared lastClickTime stamp. onCreate starts
 * a foreground service, registers a reminder receiver, adds launcher shortcuts, copies the
 * database files into a second folder and schedules a daily alarm whose broadcast action that
 * receiver listens for. String events on EventUtils.eventBus drive login handling, where local
 * overtime, hourly-work and price-type rows are re-keyed, stored again and sent to the server.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.BottomNavigate;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.bean.SuccessResult;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.http.ActionHttp;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.service.RemindService;
import com.example.a14409.overtimerecord.ui.fragment.FindFragment;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.HomeWatcherReceiver;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ad.InsertAdUtils;
import com.snmi.lib.ad.InteractionExpressUtils;
import com.snmi.lib.ad.MessageADUtils;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sm_fl.utils.HelpUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.guidview.DismissListener;
import com.xuexiang.xui.widget.guidview.FocusShape;
import com.xuexiang.xui.widget.guidview.GuideCaseView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Fragment instances, receivers and the click stamp are held here for the activity's lifetime, and
 * several static flags on Constents and UserUtils are read and cleared by its methods.
 */
public class MainActivity extends BaseActivity {

        /**
         * Width of the throttle window in milliseconds. isFastClick compares the gap since its
         * previous call against it.
         */
        private static final int MIN_CLICK_DELAY_TIME = 500;
        /**
         * Static, so every instance of the activity shares one stamp. loadViewLayout resets it to
         * 0 so that the first real setTab call after startup is not throttled.
         */
        private static long       lastClickTime;
        /**
         * Returns true when the click is allowed, meaning at least 500 ms have passed since the
         * previous call, and false when it came too soon. For example, with the last call at 1000
         * ms, a call at 1400 gives 400 < 500 and returns false. A later call at 1950 measures 550
         * from 1400 and returns true.
         */
        public static boolean isFastClick() {
                long currentTime = System.currentTimeMillis();
                boolean isAllowClick;
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                        isAllowClick = true;
                } else {
                        isAllowClick = false;
                }
                // The stamp is updated on rejected calls as well. Taps every 300 ms therefore keep
                // being rejected, because each one measures only from the tap just before it.
                lastClickTime = currentTime;
                return isAllowClick;
        }

        /**
         * Views bound by annotation from activity_main. They are null until binding has run, which
         * is why intentData checks ib_tab1 for null before calling setTab.
         */
        @BindView(R.id.mContentFrame)
        FrameLayout mContentFrame;
        @BindView(R.id.iv_tab_3)
        ImageView iv_tab_3;
        @BindView(R.id.ib_tab1)
        ImageButton ib_tab1;
        @BindView(R.id.ib_tab2)
        ImageButton ib_tab2;
        @BindView(R.id.ib_tab3)
        ImageButton ib_tab3;
        @BindView(R.id.ib_tab4)
        ImageButton ib_tab4;
        @BindView(R.id.ib_tab5)
        ImageButton ib_tab5;
        @BindView(R.id.tv_tab1)
        TextView tv_tab1;
        @BindView(R.id.tv_tab2)
        TextView tv_tab2;
        @BindView(R.id.tv_tab3)
        TextView tv_tab3;
        @BindView(R.id.tv_tab4)
        TextView tv_tab4;
        @BindView(R.id.tv_tab5)
        TextView tv_tab5;
        @BindView(R.id.ll_tab1)
        LinearLayout ll_tab1;
        @BindView(R.id.ll_tab2)
        LinearLayout ll_tab2;
        @BindView(R.id.ll_tab3)
        LinearLayout ll_tab3;
        @BindView(R.id.ll_tab4)
        LinearLayout ll_tab4;
        @BindView(R.id.ll_tab5)
        LinearLayout ll_tab5;
        /**
         * Small marker on the fifth tab. It is shown once per calendar day until that tab is
         * tapped; see processLogic and the ll_tab5 listener.
         */
        @BindView(R.id.iv_new_my_dot)
        ImageView iv_new_my_dot;
        String[] url;
        private boolean showTopMessageAdOnResume=false;
        /**
         * Read and cleared only in onResume. When it is true at the moment a login has just
         * completed, onResume opens the diary mini app once and resets it.
         */
        private boolean goDiary=false;
        private FragmentManager mSupportFragmentManager;
        /**
         * Created once in loadViewLayout and then reused for every tab switch. onResume,
         * handleEventMessage and the getHomeTab callback call methods on these fields directly, so
         * they must be assigned before those paths run.
         */
        OvertimeFragment overtimeFragment;
        HourWorkFragment hourWorkFragment;
        FindFragment findFragment;
        MyFragment myFragment;
        /**
         * 退出时间
         */
        private long mExitTime;
        boolean isMiniProgam = false;
        /**
         * The list index is the setTab position: 0 overtime, 1 hourly work, 2 find, 3 my. The
         * bottom tabs do not line up one-to-one, because ll_tab4 selects 2 and ll_tab5 selects 3.
         */
        private List<Fragment> fragmentList = new ArrayList<>();
        /**
         * The AppCLockStatus loop keeps running while this is false. It is volatile so that a
         * write made on another thread is seen by the looping thread.
         */
        private volatile boolean stop;

        @Override
        protected void loadViewLayout() {

                // The fragments are built and added to fragmentList in tab order before setTab(0)
                // runs, because setTab looks the fragment up by index.
                mSupportFragmentManager = getSupportFragmentManager();
                overtimeFragment = new OvertimeFragment();
                hourWorkFragment = new HourWorkFragment();
                findFragment = new FindFragment();
                myFragment = new MyFragment();
                mSupportFragmentManager.beginTransaction();
                fragmentList.add(overtimeFragment);
                fragmentList.add(hourWorkFragment);
                fragmentList.add(findFragment);
                fragmentList.add(myFragment);
                // Shows the first fragment. This passes the throttle on a fresh process because
                // the static stamp starts at 0.
                setTab(0);
                // setTab(0) has just stamped lastClickTime with the current time. Without this
                // reset, a setTab(1) or setTab(3) from intentData a few milliseconds later would
                // fall inside the 500 ms window and be dropped.
                lastClickTime = 0;//打开时的首页不算点击，启动要求的页签不被拦下
        }

        @Override
        protected void bindViews() {

        }

        @Override
        protected int getContentId() {
                return R.layout.activity_main;
        }

        @Override
        public String getName() {
                return "main";
        }

        @Override
        protected void processLogic(Bundle savedInstanceState) {
                // Subscribes this activity so that handleEventMessage receives the strings posted
                // on the bus. onDestroy unregisters it.
                EventUtils.eventBus.register(this);
                try {
                        // Seeds the "checking" preference with Utils.toSplitDay(3) when it is
                        // empty or "0". Any exception is printed and startup continues. The
                        // calendar route in intentData later reads this value back.
                        if (TextUtils.isEmpty(SaveShare.getValue(this, "checking")) || SaveShare.getValue(this, "checking").equals("0")) {
                                SaveShare.saveValue(this, "checking", "" + Utils.toSplitDay(3));
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                // A cold launch goes through the same routing as onNewIntent, so notification,
                // shortcut and push intents behave the same whether or not the activity already
                // exists.
                intentData(getIntent());

                // ActionHttp.link runs on an I/O thread. The view work in onSuccess runs on the
                // main thread, which ThreadUtils uses for SimpleTask callbacks.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                                //检查链接地址
                                ActionHttp.link();
                                return null;
                        }

                        @Override
                        public void onSuccess(Object result) {
                                // When actionLinks is still null the view pager keeps its current
                                // visibility. When it is non-null, the pager is hidden only if
                                // both the "s1" and "s3" entries are empty, and shown if either
                                // one has a value.
                                if (ActionHttp.actionLinks != null) {
                                        String dragActionLink = ActionHttp.actionLinks.get("s1");
                                        String s3dragActionLink = ActionHttp.actionLinks.get("s3");
                                        ViewPager drag_viewPager = findViewById(R.id.viewpager);
                                        if (TextUtils.isEmpty(dragActionLink) && TextUtils.isEmpty(s3dragActionLink)) {
                                                if (drag_viewPager != null)
                                                        drag_viewPager.setVisibility(View.GONE);
                                        } else {
                                                if (drag_viewPager != null)
                                                        drag_viewPager.setVisibility(View.VISIBLE);
                                        }
                                }
                        }
                });


                // The preference key includes today's date as "yyyy/MM/dd", so each day uses a new
                // key. The default of true shows the dot until the ll_tab5 listener writes false
                // under that same day's key.
                SimpleDateFormat format =new SimpleDateFormat("yyyy/MM/dd");
                boolean isNewMy=SPStaticUtils.getBoolean("new_my"+format.format(new Date(System.currentTimeMillis())),true);
                if(isNewMy){
                        iv_new_my_dot.setVisibility(View.VISIBLE);
                }else {
                        iv_new_my_dot.setVisibility(View.GONE);
                }
        }

        @Override
        protected void setListener() {
                // Taps go through setTab, so a tap within 500 ms of the previous tab change is
                // ignored.
                ll_tab1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                setTab(0);
                        }
                });
                ll_tab2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                setTab(1);
                        }
                });
                ll_tab3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // The third tab does not replace the fragment or change the
                                // highlighted icons. It only calls out to the task screen with its
                                // report tag.
                                UserUtils.goToTaskActivity(MainActivity.this, "btn_home_task_bottom");
                        }
                });
                ll_tab4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                        setTab(2);
                                        // The report is sent even when setTab returned early
                                        // because of the click throttle.
                                        ApiUtils.report("mod_game");
                        }
                });
                ll_tab5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                setTab(3);
                                // The date format and key prefix must match those in processLogic.
                                // Otherwise the dot would come back on the next launch of the same
                                // day.
                                SimpleDateFormat format =new SimpleDateFormat("yyyy/MM/dd");
                                SPStaticUtils.put("new_my"+format.format(new Date(System.currentTimeMillis())),false);
                                iv_new_my_dot.setVisibility(View.GONE);
                        }
                });
        }

        /**
         * Pause in milliseconds between replays of the home icon animation in animateViewPager.
         */
        private static final long ANIM_VIEWPAGER_DELAY = 1000L;
        /**
         * Created during field initialisation on the main thread, so posted runnables run on the
         * main looper.
         */
        private Handler handler=new Handler();
        /**
         * Once posted, this plays the home icon GIF once on iv_tab_3 and reposts itself every
         * second. The loop stops as soon as Constents.URL_HOME_ICON is empty, or when the handler
         * or the view is null.
         */
        private Runnable animateViewPager = new Runnable() {
                @Override
                public void run() {
                        if(handler==null){
                                return;
                        }
                        if(iv_tab_3==null){
                                return;
                        }
                        if(!TextUtils.isEmpty(Constents.URL_HOME_ICON)) {
                                ServiceUtils.setGifOneTime(MainActivity.this, Constents.URL_HOME_ICON, iv_tab_3, 1, null);
                                handler.postDelayed(animateViewPager , ANIM_VIEWPAGER_DELAY);
                        }
                }
        };

        /**
         * Drops the call if the throttle rejects it. Otherwise it replaces the content frame with
         * fragmentList.get(position), resets all five icons and labels to normal, and then
         * highlights the chosen tab. A position outside 0 to 3 throws from the list lookup before
         * any view changes. ib_tab3 is only ever set to its normal icon here.
         */
        private void setTab(int position) {
                if(!isFastClick()){
                        return;
                }
                // Falls back to the support manager if setTab runs before loadViewLayout has
                // assigned the field.
                if(mSupportFragmentManager==null){
                        mSupportFragmentManager = getSupportFragmentManager();
                }
                // The commit is queued, so the new fragment is not attached yet when this method
                // returns. A commit after the activity's state has been saved throws
                // IllegalStateException.
                mSupportFragmentManager.beginTransaction().replace(R.id.mContentFrame, fragmentList.get(position)).commit();
                ib_tab1.setImageResource(R.mipmap.bottom_home01_normal);
                ib_tab2.setImageResource(R.mipmap.bottom_home02_normal);
                ib_tab3.setImageResource(R.mipmap.bottom_home3_normal);
                ib_tab4.setImageResource(R.mipmap.bottom_home4_normal);
                ib_tab5.setImageResource(R.mipmap.bottom_home05_normal);

                tv_tab1.setTextColor(getResources().getColor(R.color.color_bottom_normal));
                tv_tab2.setTextColor(getResources().getColor(R.color.color_bottom_normal));
                tv_tab3.setTextColor(getResources().getColor(R.color.color_bottom_normal));
                tv_tab4.setTextColor(getResources().getColor(R.color.color_bottom_normal));
                tv_tab5.setTextColor(getResources().getColor(R.color.color_bottom_normal));
                // Position 0 leaves Constents.noOperate untouched, while positions 1 to 3 set it
                // to false. Staying on the overtime tab therefore keeps the user counted as
                // inactive for the back-key report.
                if (position == 0) {
                        // Recomputes the global screen density before each tab is shown, so the
                        // new fragment's layout uses the adapted density.
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ib_tab1.setImageResource(R.mipmap.bottom_home01_select);
                        tv_tab1.setTextColor(getResources().getColor(R.color.color_bottom_select));
                        ApiUtils.report("mod_overtime");
                        try {
                                // Tabs 0 to 2 use a dark status bar and tab 3 uses a light one.
                                // Any failure is printed and the tab switch still completes.
                                StatusBarUtils.setStatusBarDarkMode(this);
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                } else if (position == 1) {
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ib_tab2.setImageResource(R.mipmap.bottom_home02_select);
                        tv_tab2.setTextColor(getResources().getColor(R.color.color_bottom_select));
                        ApiUtils.report("mod_parttime");
                        try {
                                StatusBarUtils.setStatusBarDarkMode(this);
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                        // Visiting this tab clears the inactive-user flag, so
                        // doubleClickQuitBrowser stops reporting it.
                        Constents.noOperate=false;
                } else if (position == 2) {
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ib_tab4.setImageResource(R.mipmap.bottom_home4_select);
                        tv_tab4.setTextColor(getResources().getColor(R.color.color_bottom_select));
                        ApiUtils.report("mod_action");
                        try {
                                StatusBarUtils.setStatusBarDarkMode(this);
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                        Constents.noOperate=false;
                } else if (position == 3) {
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ib_tab5.setImageResource(R.mipmap.bottom_home05_select);
                        tv_tab5.setTextColor(getResources().getColor(R.color.color_bottom_select));
                        ApiUtils.report("mod_mine");
                        try {
                                StatusBarUtils.setStatusBarLightMode(this);
                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                        Constents.noOperate=false;
                }
        }

        @Override
        protected void onNewIntent(Intent intent) {
                // Runs when an existing instance receives a new intent. The ad is shown only when
                // showADGuide is 2. onCreate only ever moves the value from 0 to 1, so 2 must be
                // set elsewhere.
                super.onNewIntent(intent);
                if(SPStaticUtils.getInt("showADGuide",0)==2){
                        InteractionExpressUtils.showExpressAdByDay(this,300,200,true);
                }
                intentData(intent);
        }

        /**
         * Routes on the "from" extra with a chain of exact matches. The prefix test for "url" sits
         * in the middle: any value not matched by an earlier branch and starting with "url" opens
         * the web view. Values after it are reached only when they do not start with "url".
         * Intents without "from" are ignored.
         */
        private void intentData(Intent intent) {
                if (intent == null) {
                        return;
                }
                if (intent.hasExtra("from")) {
                        // Marks an already attached HourWorkFragment as visible before switching
                        // to tab 1. The null check on ib_tab1 keeps setTab from touching views
                        // that are not bound yet.
                        if ("hourWork".equals(intent.getStringExtra("from"))|| "short_hours".equals(intent.getStringExtra("from"))) {
                                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                        if (fragment instanceof HourWorkFragment) {
                                                fragment.setUserVisibleHint(true);
                                        }
                                }
                                if (ib_tab1 != null) {
                                        setTab(1);
                                }
                        } else if ("shortcut".equals(intent.getStringExtra("from"))) {
                                // Shortcuts built in loadShortcuts carry "from"=shortcut together
                                // with a "page" extra of "overtime" or "plan". Any other page
                                // value does nothing.
                                if(intent.getStringExtra("page").equals("overtime")){
                                        // Opens the add-overtime screen for today's date and also
                                        // brings the main screen back to the overtime tab beneath
                                        // it.
                                        ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.getShowDate(new Date()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_MAIN);
                                        ApiUtils.report("table_overtime_click");
                                        if (ib_tab1 != null) {
                                                setTab(0);
                                        }
                                }else if(intent.getStringExtra("page").equals("plan")){
                                        ApiUtils.report("table_plan_click");
                                        if (ib_tab1 != null) {
                                                setTab(0);
                                        }
                                        startActivity(new Intent(this,PlanActivity.class));
                                }

                        }
                        else if ("fun".equals(intent.getStringExtra("from"))) {
                                // "fun" 不做处理
                        } else if ("job".equals(intent.getStringExtra("from"))) {
                                // Switches to the my tab, then posts "showJob" after 200 ms. The
                                // fragment replace is committed asynchronously, so posting at once
                                // could reach subscribers before MyFragment is attached.
                                ApiUtils.report("push_click_job");
                                if (ib_tab1 != null) {
                                        setTab(3);
                                        new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                        EventUtils.eventBus.post("showJob");
                                                }
                                        }, 200);

                                }
                        } else if ("planlist".equals(intent.getStringExtra("from"))) {
                                startActivity(new Intent(this,PlanActivity.class));
                                ApiUtils.report("plan_push");
                        }else if ("calendar".equals(intent.getStringExtra("from"))) {
                                Intent intentCalendar=new Intent(this,CalendarActivity.class);
                                // Passes the stored "checking" value, converted by
                                // Utils.CheckingDate, as the calendar's "time" extra.
                                intentCalendar.putExtra("time", Utils.CheckingDate(SaveShare.getValue(this, "checking")));
                                startActivity(intentCalendar);
                                ApiUtils.report("calendar_push");
                        }else if ("weekreport".equals(intent.getStringExtra("from"))) {
                                startActivity(new Intent(this,RecordActivity.class));
                                ApiUtils.report("weekreport_push");
                        }else if ("statistics".equals(intent.getStringExtra("from"))) {
                                startActivity(new Intent(this, StatisticsActivity.class));
                                ApiUtils.report("statistics_push");
                        }else if ("task".equals(intent.getStringExtra("from"))) {
                                UserUtils.goToTaskActivity(this,"task_push");
                        } else if (intent.getStringExtra("from").startsWith("url")) {
                                // String.replace removes every occurrence of "url", not only the
                                // prefix. For example, "urlabc" gives "abc", and "urlaurlb" gives
                                // "ab".
                                String url = intent.getStringExtra("from").replace("url", "");
                                Intent it1 = new Intent(this, WebviewActivity.class);
                                Log.i("snmitest","url--------"+url);
                                it1.putExtra("url", url);
                                // The "class" extra carries Sm.class as a Serializable value for
                                // WebviewActivity to read.
                                it1.putExtra("class", Sm.class);
                                startActivity(it1);
                        } else if ("game".equals(intent.getStringExtra("from"))) {
                                // Selects the find fragment at index 2, which is the one the
                                // fourth bottom tab shows.
                                setTab(2);
                        }else if ("overtime".equals(intent.getStringExtra("from"))) {
                                ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.getShowDate(new Date()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_MAIN);
                                ApiUtils.report("table_overtime_click");
                                if (ib_tab1 != null) {
                                        setTab(0);
                                }
                        }else if ("hour".equals(intent.getStringExtra("from"))) {
                                // Same handling as "hourWork": the attached HourWorkFragment gets
                                // a visible hint before tab 1 is selected.
                                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                        if (fragment instanceof HourWorkFragment) {
                                                fragment.setUserVisibleHint(true);
                                        }
                                }
                                if (ib_tab1 != null) {
                                        setTab(1);
                                }
                        }else if ("jizhang".equals(intent.getStringExtra("from"))) {
                                // A non-empty user id opens the money-record mini app directly.
                                // Without one, OvertimeFragment.goMoneyRecord is raised before the
                                // login screen opens so that the flow can continue after login.
                                if(!TextUtils.isEmpty( UserUtils.getUserId())){
                                UserUtils.goToMiniAppByType(this,UserUtils.MINIAPP_MONEY_RECORD);
                                }else {
                                        OvertimeFragment.goMoneyRecord=true;
                                        UserUtils.goToLoginActivity(this);
                                }
                        }else if ("set".equals(intent.getStringExtra("from"))) {
                                startActivity(new Intent(this,SettingActivity.class));
                        }
                }
        }

        private void loadShortcuts() {


                // Returns early when pinning is not supported or the API level is below 25, the
                // level at which ShortcutManager became available.
                if (!ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                        return;
                }
                if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N_MR1)
                        return;
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();

                // Shortcut intents need an action, so ACTION_VIEW is set even though an explicit
                // class name picks the target.
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.putExtra("from", "shortcut");
                // The first shortcut targets HourWorkActivity and carries only "from"=shortcut.
                intent1.setClassName(getBaseContext(),HourWorkActivity.class.getName() );
                ShortcutInfoCompat hourShortcutInfo=new ShortcutInfoCompat.Builder(getBaseContext(),"hourList")
                        .setShortLabel("打工记录")
                        .setIcon(IconCompat.createWithResource(getBaseContext(),R.drawable.operation_working))
                        .setIntent(intent1)
                        .build();
                shortcutInfos.add(hourShortcutInfo.toShortcutInfo());

                // intent1 is reused. Its target class and "page" extra are changed before each
                // later shortcut is built.
                intent1.setClassName(getBaseContext(),MainActivity.class.getName() );
                intent1.putExtra("page","overtime");
                ShortcutInfoCompat overShortcutInfo=new ShortcutInfoCompat.Builder(getBaseContext(),"overList")
                        .setShortLabel("加班记录")
                        .setIcon(IconCompat.createWithResource(getBaseContext(),R.drawable.operation_wot))
                        .setIntent(intent1)
                        .build();
                shortcutInfos.add(overShortcutInfo.toShortcutInfo());

                intent1.setClassName(getBaseContext(),MainActivity.class.getName() );
                intent1.putExtra("page","plan");
                ShortcutInfoCompat planShortcutInfo=new ShortcutInfoCompat.Builder(getBaseContext(),"planCalendar")
                        .setShortLabel("排班日历")
                        .setIcon(IconCompat.createWithResource(getBaseContext(),R.drawable.operation_plan))
                        .setIntent(intent1)
                        .build();
                shortcutInfos.add(planShortcutInfo.toShortcutInfo());

                // Adds all three shortcuts as dynamic ones under the ids "hourList", "overList"
                // and "planCalendar". A shortcut whose id already exists is updated rather than
                // duplicated, so calling this on every launch keeps three entries.
                shortcutManager.addDynamicShortcuts(shortcutInfos);
        }

        /**
         * 创建通知
         */
        private void createNotificationChannel(Context context) {
                // Only on API 26 and above, this creates channel "menu" and posts notification 4
                // with a custom layout. Each of five areas broadcasts "com.remind1" to
                // "com.remind5" with request codes 1 to 5, and tapping the body broadcasts
                // "com.root". These actions must match the filter in registerReminderReceiver, or
                // taps reach no receiver. Any exception is printed.
                try {
                        Log.i("snmitest","createNotificationChannel");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("menu", "可关闭通知", NotificationManager.IMPORTANCE_DEFAULT);
                                channel.enableLights(true);
                                channel.setLightColor(Color.RED);
                                channel.setShowBadge(true);
                                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                                NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                                manager.createNotificationChannel(channel);
                                RemoteViews contentView1 = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
                                Intent colorIntent = new Intent("com.remind1");
                                contentView1.setOnClickPendingIntent(R.id.ll_1, PendingIntent.getBroadcast(context, 1, colorIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                Intent weightIntent = new Intent("com.remind2");
                                contentView1.setOnClickPendingIntent(R.id.ll_2, PendingIntent.getBroadcast(context, 2, weightIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                Intent douyinIntent = new Intent("com.remind3");
                                contentView1.setOnClickPendingIntent(R.id.ll_3, PendingIntent.getBroadcast(context, 3, douyinIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                Intent collectIntent = new Intent("com.remind4");
                                contentView1.setOnClickPendingIntent(R.id.ll_4, PendingIntent.getBroadcast(context, 4, collectIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                Intent statisticsIntent = new Intent("com.remind5");
                                contentView1.setOnClickPendingIntent(R.id.ll_5, PendingIntent.getBroadcast(context, 5, statisticsIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                                Notification.Builder builder = new Notification.Builder(context, "menu")
                                        .setCustomBigContentView(contentView1)
                                        .setCustomContentView(contentView1)
                                        .setWhen(System.currentTimeMillis())
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .setGroupSummary(false)
                                        .setGroup("group");
                                Intent home = new Intent("com.root");
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 6, home, PendingIntent.FLAG_UPDATE_CURRENT);
                                builder.setContentIntent(pendingIntent);
                                // Id 4 is the one cancleNotificationChannel removes, so the two
                                // must stay equal.
                                manager.notify(4, builder.build());
                        }
                }catch (Exception e){
                        e.printStackTrace();
                }
        }

        private void cancleNotificationChannel(Context context) {
                // Cancels notification 4 only. The "menu" channel stays registered.
                NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(4);
        }

        /**
         * 处理事件订阅的方法
         *
         * @param message 传递过来的参数
         */
        @Subscribe
        public void handleEventMessage(String message) {
                // Receives strings posted on EventUtils.eventBus. "loginSuccess", which onResume
                // itself posts after a login, starts the first-time upload or download check.
                // "logout" returns to the overtime tab, subject to the click throttle.
                if (message.equals("loginSuccess")) {
                        Log.i("snmitest", "loginSuccess Main");
                        initUploadOrDownload();
                }else if(message.equals("logout")){
                        setTab(0);
                }
                // Raised by the add-overtime flow when it started from the main screen. It clears
                // Constents.showHomeAD, calls overtimeFragment.onResume directly to refresh its
                // data, and shows the task guide. Its top button adds 1000 coins before opening
                // the task screen.
                if (message.equals(ServiceUtils.FROMPAGE_MAIN)) {
                        Constents.showHomeAD=false;
                        overtimeFragment.onResume();
                        com.snmi.lib.utils.HelpUtils.showTaskGuide(MainActivity.this, new com.snmi.lib.utils.HelpUtils.OnTopBottomClick() {
                                @Override
                                public void onTopClick() {
                                        UserUtils.addCoin(1000);
                                        UserUtils.goToTaskActivity(MainActivity.this, "task_dialog", "看视频");
                                }

                                @Override
                                public void onBottomClick() {
                                        UserUtils.goToTaskActivity(MainActivity.this, "task_dialog");
                                }

                                @Override
                                public void onShow() {

                                }
                        });
                }
                // The guide needs ll_tab3 to be visible and "is_open_ad" to be set, and it is
                // shown at most once. "showGuideTask" is written false before the guide is built,
                // so a guide that fails to appear is not retried.
                if (message.equals("showGuideTask")) {//展示教程

                                if(ll_tab3!=null) {
                                        if (ll_tab3.getVisibility() == View.VISIBLE) {
                                                if (SPStaticUtils.getBoolean("showGuideTask", true) && SPStaticUtils.getBoolean("is_open_ad")) {
                                                        ApiUtils.report("showGuideTask");
                                                        SPStaticUtils.put("showGuideTask", false);
                                                        // Circles the third tab and places the guide picture
                                                        // 510 dp below the top, centred horizontally.
                                                        GuideCaseView guideCaseView = new GuideCaseView.Builder(this)
                                                                .picture(R.drawable.icon_guide_home_task)
                                                                .focusOn(ll_tab3)
                                                                .dismissListener(new DismissListener() {
                                                                        @Override
                                                                        public void onDismiss(String messageView) {

                                                                        }

                                                                        @Override
                                                                        public void onSkipped(String messageView) {

                                                                        }

                                                                })
                                                                .pictureGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                                                .pictureOffSet(AutoSizeUtils.dp2px(this, 0f), AutoSizeUtils.dp2px(this, 510F))
                                                                .focusShape(FocusShape.CIRCLE)
                                                                .roundRectRadius(AutoSizeUtils.dp2px(this, 10f))
                                                                .adjustHeight(AutoSizeUtils.dp2px(this, 0f))
                                                                .build();
                                                        guideCaseView.show();
                                                }
                                        }

                        }
                }
        }

        public void uploadData(){
                Log.i("snmiteset", "loginSuccess uploadData");
                // On a response with code 200, the build flag is stored true and UploadManager
                // starts checking and uploading. Any other response, a null result or an error
                // stores false.
                NetUtils.buildUserInfo(new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object success) {
                                SuccessResult result = (SuccessResult)success;
                                if (result != null && result.getCode() == 200) {
                                        SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, true);
                                        UploadManager.getInstance().checkAndUpload();
                                } else {
                                        SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, false);
                                }
                        }

                        @Override
                        public void onError(String errorString) {
                                SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, false);
                        }
                });
        }

        public void downloadData(){
                // Marks the user info as built, then merges the three lists held in Constents.
                // Each merge returns at once on a null or empty list.
                SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, true);
                mergeOvertimeData(Constents.overTimesForMerge);
                mergeHourlyWorkData(Constents.hourlyWorksForMerge);
                mergePriceTypeData(Constents.priceTypeBeansForMerge);
                Log.i("snmiteset", "loginSuccess downloadData");
                // "updateSalarySetting" is posted right away. "updateCount" follows 2 seconds
                // later, after the merges have had time to send their requests.
                EventUtils.eventBus.post("updateSalarySetting");
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                EventUtils.eventBus.post("updateCount");

                        }
                },2000);
        }

        /**
         * For each record, this deletes the local row, gives it a new id, stamps it with the
         * current user and version 1, inserts it again and sends it to the server. After every
         * record's response has come back, the overtime views are refreshed.
         */
        private static void mergeOvertimeData(List<Overtime> overTimes){
                if (overTimes != null && overTimes.size() > 0) {
                        Log.i("snmiteset", "loginSuccess mergeData overTimes.size=" + overTimes);
                } else {
                        Log.i("snmiteset", "loginSuccess mergeData overTimes.size=" + null);
                        return;
                }

                // A one-element array gives the anonymous callbacks a counter they can increment,
                // since a captured local variable must be effectively final.
                final int[] count = {0};
                for(int i=0;i<overTimes.size();i++) {
                        Overtime overtime = overTimes.get(i);
                        DB.overtimeDao ().del (overtime);
                        // Ids come from the clock plus the index, so records in one pass differ.
                        // For example, at 5000 ms three records get 5000, 5001 and 5002.
                        overtime.setOvertimeId(System.currentTimeMillis() + i);
                        overtime.setUserId(UserUtils.getUserId());
                        overtime.setLastVersion(1);
                        overtime.setVersion(1);
                        long id = DB.overtimeDao ().insert (overtime);
                        Log.i("snmiteset", "loginSuccess mergeData overTimes" + overtime.toString());
                        OverTimeRequest overtimeRequest=new OverTimeRequest();
                        overtimeRequest.setVersion(1);
                        overtimeRequest.setLastVersion(1);
                        // Of the two setOvertimeId calls, the second takes effect, so the request
                        // carries overtime.overtimeId.
                        overtimeRequest.setOvertimeId(id);
                        overtimeRequest.setOvertimeId(overtime.overtimeId);
                        overtimeRequest.setUserId(UserUtils.getUserId());
                        overtimeRequest.setRemake(overtime.getRemake());
                        overtimeRequest.setDate(DateUtils.getDate(overtime.getDate()));
                        overtimeRequest.setTime(overtime.getTime());
                        overtimeRequest.setHourMoney(overtime.getHourMoney());
                        overtimeRequest.setHour(overtime.getHour());
                        overtimeRequest.setMinute(overtime.getMinute());

                        overtimeRequest.setMultiple(overtime.getMultiple());
                        overtimeRequest.setType(overtime.getType());
                        overtimeRequest.setClasses(overtime.getClasses());
                        overtimeRequest.setPriceSubsidy(overtime.getPriceSubsidy());
                        overtimeRequest.setVacation(overtime.getVacation());

                        overtimeRequest.setLocation(overtime.getLocation());

                        overtimeRequest.setLeaveHour(overtime.getLeaveHour());
                        overtimeRequest.setLeaveMinute(overtime.getLeaveMinute());
                        overtimeRequest.setLeaveHourMoney(overtime.getLeaveHourMoney());
                        overtimeRequest.setLeaveMultiple(overtime.getLeaveMultiple());

                        overtimeRequest.setLeaveRemake(overtime.getLeaveRemake());
                        overtimeRequest.setLeaveLocation(overtime.getLeaveLocation());
                        Log.i("snmitest", "loginSuccess mergeData finalI" + count[0]);
                        NetUtils.saveOvertime(overtimeRequest, new NetUtils.ResponseCallBack() {
                                @Override
                                public void onSucces(Object success) {
                                        count[0]++;
                                        Log.i("snmitest", "loginSuccess mergeData Overtime");
                                        // Every response, success or error, adds one to the
                                        // counter. The refresh events are therefore posted once,
                                        // when the count equals the list size. If a response never
                                        // arrives, the refresh never fires.
                                        if (count[0]==overTimes.size()) {
                                                Log.i("snmitest", "loginSuccess mergeData Overtime finish" + count[0]);
                                                EventUtils.eventBus.post("updateCount");
                                                EventUtils.eventBus.post("updateOverTimes");
                                        }
                                }

                                @Override
                                public void onError(String errorString) {
                                        onSucces(null);//失败的也算完成，合并后的界面照样刷新
                                }
                        });
                }

        }

        /**
         * Same pattern as mergeOvertimeData for hourly-work rows. The request takes the id
         * returned by insert, and its version fields are read back from the bean after they were
         * set to 1.
         */
        private static void mergeHourlyWorkData(List<HourlyWorkBean> hourlyWorkBeans){
                if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
                        Log.i("snmiteset", "loginSuccess mergeData hourlyWorkBeans.size=" + hourlyWorkBeans.toString());
                } else {
                        Log.i("snmiteset", "loginSuccess mergeData hourlyWorkBeans.size=" + null);
                        return;
                }
                final int[] count = {0};
                for(int i=0;i<hourlyWorkBeans.size();i++) {
                        HourlyWorkBean workBean = hourlyWorkBeans.get(i);
                        DB.workDao ().del (workBean);
                        workBean.setId(System.currentTimeMillis() + i);
                        workBean.setUserId(UserUtils.getUserId());
                        workBean.setLastVersion(1);
                        workBean.setVersion(1);
                        long id = DB.workDao ().insert (workBean);
                        HourlyWorkRequest workRequest=new HourlyWorkRequest();
                        workRequest.setUserId(UserUtils.getUserId());
                        workRequest.setId(id);
                        // The stored time is formatted by DateUtils.formatDateTime before it is
                        // sent.
                        workRequest.setTime(DateUtils.formatDateTime(workBean.getTime()));
                        workRequest.setPrice(workBean.getPrice());
                        workRequest.setWorkTime(workBean.getWorkTime());
                        workRequest.setVersion(workBean.getVersion());
                        workRequest.setLastVersion(workBean.getLastVersion());
                        workRequest.setRemake(workBean.getRemake());
                        workRequest.setLocation(workBean.getLocation());
                        NetUtils.saveHourlyWork(workRequest, new NetUtils.ResponseCallBack() {
                                @Override
                                public void onSucces(Object success) {
                                        count[0]++;
                                        Log.i("snmitest", "loginSuccess mergeData hourlyWorkBeans");
                                        // When all hourly-work responses are counted, only
                                        // "updateHourlyWork" is posted.
                                        if (count[0] == hourlyWorkBeans.size()) {
                                                Log.i("snmitest", "loginSuccess mergeData hourlyWorkBeans finish" + count[0]);
                                                EventUtils.eventBus.post("updateHourlyWork");
                                        }
                                }

                                @Override
                                public void onError(String errorString) {
                                        onSucces(null);//失败的也算完成，合并后的界面照样刷新
                                }
                        });
                }

        }

        /**
         * Same pattern for price-type rows. priceTypeBeans.get(i) is the same object as typeBean,
         * so the request reads the fields after the id, user and versions were changed.
         */
        private static void mergePriceTypeData(List<PriceTypeBean> priceTypeBeans){
                if (priceTypeBeans != null && priceTypeBeans.size() > 0) {
                        Log.i("snmiteset", "loginSuccess mergeData priceTypeBeans.size=" + priceTypeBeans.toString());
                } else {
                        Log.i("snmiteset", "loginSuccess mergeData priceTypeBeans.size=" + null);
                        return;
                }
                final int[] count = {0};
                for(int i=0;i<priceTypeBeans.size();i++) {
                        PriceTypeBean typeBean = priceTypeBeans.get(i);
                        DB.priceTypeDao ().del (typeBean);
                        typeBean.setId(System.currentTimeMillis() + i);
                        typeBean.setUserId(UserUtils.getUserId());
                        typeBean.setLastVersion(1);
                        typeBean.setVersion(1);
                        long id = DB.priceTypeDao ().insert (typeBean);
                        PriceTypeRequest priceTypeRequest=new PriceTypeRequest();
                        priceTypeRequest.setId(id);
                        priceTypeRequest.setUserId(UserUtils.getUserId());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setCategory(priceTypeBeans.get(i).getCategory());
                        priceTypeRequest.setCreateDT(priceTypeBeans.get(i).getCreateDT());
                        priceTypeRequest.setDate(priceTypeBeans.get(i).getDate());
                        priceTypeRequest.setIcon(priceTypeBeans.get(i).getIcon());
                        priceTypeRequest.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
                        priceTypeRequest.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
                        priceTypeRequest.setName(priceTypeBeans.get(i).getName());
                        priceTypeRequest.setSelect(priceTypeBeans.get(i).isSelect());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setRemark(priceTypeBeans.get(i).getRemark());
                        NetUtils.savePriceType(priceTypeRequest, new NetUtils.ResponseCallBack() {
                                @Override
                                public void onSucces(Object success) {
                                        count[0]++;
                                        Log.i("snmitest", "loginSuccess mergeData priceTypeBeans");
                                        // Finishing the price-type merge posts "updateOverTimes"
                                        // so that views showing prices redraw.
                                        if (count[0] == priceTypeBeans.size()) {
                                                Log.i("snmitest", "loginSuccess mergeData priceTypeBeans finish" + count[0]);
                                                EventUtils.eventBus.post("updateOverTimes");
                                        }
                                }

                                @Override
                                public void onError(String errorString) {
                                        onSucces(null);//失败的也算完成，合并后的界面照样刷新
                                }
                        });
                }

        }

        private void initUploadOrDownload(){
                // Runs at most once per stored preference, and only when the user is logged in
                // without a built profile and a network is connected. If the server already has a
                // salary setting, local data is merged into the account; if not, the local profile
                // is uploaded. The flag is stored only on the success path, so an error or a
                // failed precondition leaves it unset and the check runs again at the next
                // "loginSuccess".
                if (!SPUtils.getInstance().getBoolean("initUploadOrDownload")) {
                        if (UserUtils.isLoginWithoutBuild() && NetworkUtils.isConnected()) {
                                NetUtils.checkSalarySetting(new NetUtils.ResponseCallBack() {
                                        @Override
                                        public void onSucces(Object success) {
                                                SalarySetting salarySetting = (SalarySetting) success;
                                                if (salarySetting != null) {
                                                        Log.i("snmitest", "loginSuccess salarySetting=" + salarySetting.toString());
                                                        downloadData();
                                                } else {
                                                        Log.i("snmitest", "loginSuccess salarySetting=" + null);
                                                        uploadData();
                                                }
                                                SPUtils.getInstance().put("initUploadOrDownload", true);
                                        }

                                        @Override
                                        public void onError(String errorString) {

                                        }
                                });
                        }
                }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //开启前台服务
               ContextCompat.startForegroundService(this, new Intent(this , RemindService.class));
                // Both registrations made here are undone in onDestroy.
                NetUtils.registNetWork(this);
                registerReminderReceiver(this);
                // Shortcuts are re-added on every creation, and existing ids are updated.
                loadShortcuts();
                // Compares today's "yyyy-MM-dd" with the stored date, so "one_day_open_home" is
                // reported at most once per calendar day.
                String todayTime=TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(new Date());
                String oldTimeDay = SPStaticUtils.getString("one_day_open_home", "");
                if (!oldTimeDay.equals(todayTime)) {
                        SPStaticUtils.put("one_day_open_home",todayTime);
                        ApiUtils.report("one_day_open_home");
                }


                // On a background thread, this deletes earlier copies and then copies room.db and
                // plan_room.db from the app's database folder into files/iovertime/. The copy runs
                // on every creation of the activity.
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                                String room= PathUtils.getInternalAppDbPath("room.db");
                                String plan_room= PathUtils.getInternalAppDbPath("plan_room.db");
                                String room1=getFilesDir().getAbsolutePath()+"/iovertime/"+"room.db";
                                String plan_room1=getFilesDir().getAbsolutePath()+"/iovertime/"+"plan_room.db";

                                File file1=new File(room1);
                                if(file1.exists()){
                                        file1.delete();
                                }

                                File file2=new File(plan_room1);
                                if(file2.exists()){
                                        file2.delete();
                                }
                                FileUtils.copy(room,room1);
                                FileUtils.copy(plan_room,plan_room1);
                        }
                }).start();

                HelpUtils.getHttpSMRewardVideo(this);

                com.snmi.lib.utils.HelpUtils.showProtectEyes(this);

               // Moves the ad-guide state from 0 to 1 on first launch. The interstitial further
               // down needs the value 2.
               if(SPStaticUtils.getInt("showADGuide",0)==0){
                       SPStaticUtils.put("showADGuide",1);
               }


                Log.i("snmitest", "Build.MANUFACTURER============"+Build.MANUFACTURER);
                // The custom menu notification is posted only when the device manufacturer name,
                // in lower case, contains the substring checked here.
                if(!TextUtils.isEmpty(Build.MANUFACTURER)&&Build.MANUFACTURER.length()>0&&Build.MANUFACTURER.toLowerCase().contains("vivo")) {
                        createNotificationChannel(this);
                }

                // The daily reminder is on by default. The target time is built in GMT+8 from
                // stored strings, "21" and "00" by default, so Integer.parseInt gives 21:00. A
                // non-numeric stored value throws here.
                if(SPStaticUtils.getBoolean("sp_remind_open",true)) {
                        Intent intent = new Intent();
                        // The broadcast action is the package name. This is the first action in
                        // the reminder receiver's filter, so the two must stay equal.
                        intent.setAction(getPackageName());
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
                        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(SPStaticUtils.getString("sp_remind_time_hour", "21")));
                        calendar.set(Calendar.MINUTE, Integer.parseInt(SPStaticUtils.getString("sp_remind_time_minute", "00")));
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        //开机时间
                        long r = SystemClock.elapsedRealtime();
                        //当前时间
                        long h = System.currentTimeMillis();
                        //定义提醒时间
                        long m = calendar.getTimeInMillis();
                        // If today's time has already passed, the target moves to tomorrow, so the
                        // first alarm is always in the future.
                        if (h > m) {
                                calendar.add(Calendar.DATE, 1);
                                m = calendar.getTimeInMillis();
                        }
                        // Converts the wall-clock gap into the elapsed-realtime base that
                        // ELAPSED_REALTIME_WAKEUP uses. For example, at 20:00 with a 21:00 target,
                        // m - h is 3,600,000. With an uptime of 5,000,000 ms, the first alarm
                        // fires at 8,600,000 and then repeats every day.
                        long i = r + (m - h);//(setTime-currentTime)=距离现在设置的时长
                        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, i, AlarmManager.INTERVAL_DAY, pendingIntent);
                }

                //显示通知栏广告
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                try{
                                        com.snmi.lib.utils.HelpUtils.showTopMessageAd(MainActivity.this,mContentFrame);
                                        ApiUtils.report("topMessageADRequest");
                                }catch (Exception e) {
                                        e.printStackTrace();
                                }
                        }
                }, 1000*3);



                if(SPStaticUtils.getInt("showADGuide",0)==2) {
                        InteractionExpressUtils.showExpressAdByDay(this,300,200,true);
                }


                ServiceUtils.initMessage();
        }


        /**
         * Static so that the static unregisterHomeKeyReceiver can reach it. onResume creates and
         * registers a new receiver each time, and onPause unregisters it.
         */
        private static HomeWatcherReceiver mHomeKeyReceiver ;
    /**
     * 捕获用户按下返回键事件
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The back key runs the inactive-user report and then falls through to the default
            // handling, so the report never blocks leaving the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                            doubleClickQuitBrowser();
                    } catch (Exception e) {
                            e.printStackTrace();
                    }

            }
            return super.onKeyDown(keyCode, event);

    }

        /**
         * 一秒钟内连按两次返回键时，上报无操作用户
         **/
        public void doubleClickQuitBrowser() {
                // A second press within 1000 ms reports the inactive user, if still flagged. The
                // stamp is not updated in that branch, so for a press at 10,000 ms, presses at
                // 10,600 and 10,900 both report. A press at 11,200 measures 1,200 and starts a new
                // window.
                if (System.currentTimeMillis() - mExitTime < 1000) {
                        if (Constents.noOperate) {
                                ApiUtils.report("nooperate_users_back");
                                ApiUtils.report("nooperate_users");
                        }
                } else {//若1秒内未执行退出操作，则恢复退出标识
                        mExitTime = System.currentTimeMillis();
                }
        }


        /*
         * 注册home键监听广播
         */
        private void registerHomeKeyReceiver(Context context) {
                Log.i("MobclickAgent", "registerHomeKeyReceiver");
                mHomeKeyReceiver = new HomeWatcherReceiver();
                // ACTION_CLOSE_SYSTEM_DIALOGS is the broadcast sent when the home or recent-apps
                // key dismisses system dialogs.
                final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(mHomeKeyReceiver, homeFilter);
        }

        /**
         * 取消监听home键的广播
         *
         * @param context
         */
        private static void unregisterHomeKeyReceiver(Context context) {
                Log.i("MobclickAgent", "unregisterHomeKeyReceiver");
                // Guards against onPause running before any onResume has registered a receiver.
                if (null != mHomeKeyReceiver) {
                        context.unregisterReceiver(mHomeKeyReceiver);
                }
        }

        @Override
        protected void onResume() {
                super.onResume();
                // After the user leaves an ad or web page, non-VIP users get a message ad on
                // return. The flag is cleared either way, so it fires once.
                if(Constents.clickQuitBrowser){
                        if(!SharedPUtils.getIsVip(this)){
                                ApiUtils.report("clickQuitBrowser");
                                MessageADUtils.getInstance().show();
                        }
                        Constents.clickQuitBrowser=false;
                }
                MyApplication.goToMain=false;
                InsertAdUtils.getInstance().closeAd();
                registerHomeKeyReceiver(this);
                // A login that has just completed is handled once. openLoginActivity is cleared,
                // "loginSuccess" is posted so that handleEventMessage runs the upload or download
                // check, and the overtime, hourly-work and my fragments reload.
                if(SharedPUtils.getUserSuccess(this) && UserUtils.openLoginActivity){
                                         if(goDiary){
                                                 UserUtils.goToMiniAppByType(MainActivity.this,UserUtils.MINIAPP_DIARY);
                                         goDiary=false;
                                         }

                                UserUtils.openLoginActivity=false;
                                EventUtils.eventBus.post("loginSuccess");
                                Log.i("snmitest", "11111111111");
                                overtimeFragment.loadData();
                                hourWorkFragment.loadData();
                                myFragment.updateOverTimeCount(true);
                }else {
                        goDiary=false;
                }

                com.example.a14409.overtimerecord.utils.HelpUtils.setVip(this);
                // The third tab is visible only when ads are on or the user is a VIP, and clean
                // mode is off. The fourth tab is visible when ads are on or the user is a VIP.
                // Otherwise both are hidden.
                if(SPStaticUtils.getBoolean("is_open_ad")){
                        ll_tab3.setVisibility(View.VISIBLE);
                        ll_tab4.setVisibility(View.VISIBLE);
                        if(SPStaticUtils.getBoolean("clean_mode_open")){
                                ll_tab3.setVisibility(View.GONE);
                        }else {
                                ll_tab3.setVisibility(View.VISIBLE);
                        }
                }else {
                        if(SharedPUtils.getIsVip(this)){
                                if(SPStaticUtils.getBoolean("clean_mode_open")){
                                        ll_tab3.setVisibility(View.GONE);
                                }else {
                                        ll_tab3.setVisibility(View.VISIBLE);
                                }
                                ll_tab4.setVisibility(View.VISIBLE);
                        }else {
                                ll_tab3.setVisibility(View.GONE);
                                ll_tab4.setVisibility(View.GONE);
                        }

                }
                // The callback casts the result to BottomNavigate, stores its target in
                // Constents.URL_HOME and tells the find fragment to show. Errors are ignored and
                // leave the previous URL in place.
                NetUtils.getHomeTab(new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object success) {
                            BottomNavigate bottomNavigate=(BottomNavigate)success;
                            Constents.URL_HOME=bottomNavigate.getNavigateTo();
                            findFragment.show();
                        }

                        @Override
                        public void onError(String errorString) {

                        }
                });
        }

        @Override
        protected void onPause() {
                // Unregisters before super so that the receiver registered in onResume is released
                // on every pause.
                unregisterHomeKeyReceiver(this);
                super.onPause();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                // Request 101 is the location permission. Granted posts "findlocation", while a
                // denial or an empty result, as after a cancelled prompt, shows a toast.
                if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        EventUtils.eventBus.post("findlocation");
                } else if (requestCode == 101) {
                        //弹框提示
                        Toast.makeText(this, "需要定位权限", Toast.LENGTH_SHORT).show();
                }
        }
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // Request 10010 returns an address that is posted as "address" followed by the
                // text, so subscribers split on that prefix. Empty addresses are dropped.
                if (requestCode == 10010 && resultCode == RESULT_OK) {
                        String address = data.getStringExtra("address");
                        if (!TextUtils.isEmpty(address)) {
                                Log.d("snmitest", "==========address===========" + address);

                                EventUtils.eventBus.post("address" + address);
                        }
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Undoes the network and reminder registrations made in onCreate, and the bus
                // subscription made in processLogic.
                NetUtils.unRegistNetWork(this);
                unregisterReminderReceiver(this);
                EventUtils.eventBus.unregister(this);
        }



        //检查是否在前台运行
        public static boolean isAppForeground() {
                // Looks for a running process with foreground importance whose name starts with
                // the package name, which also matches sub-processes such as "package:remote". A
                // missing manager or an empty process list gives false.
                ActivityManager manager = (ActivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(ACTIVITY_SERVICE);
                if (null == manager) {
                        return false;
                }
                List<ActivityManager.RunningAppProcessInfo> procList = manager.getRunningAppProcesses();
                if (null == procList || procList.size() == 0) {
                        return false;
                }
                for (ActivityManager.RunningAppProcessInfo info : procList) {
                        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.startsWith(com.blankj.utilcode.util.Utils.getApp().getPackageName())) {
                                return true;
                        }
                }
                return false;
        }


        /**
         * Registered in onCreate and unregistered in onDestroy, so reminder and notification
         * broadcasts are handled only while this activity exists.
         */
        ReminderReceiver reminderReceiver=null;
        private void registerReminderReceiver(Context context) {
                reminderReceiver = new ReminderReceiver();
                // The filter covers the alarm action, which is the package name, the five
                // notification button actions and "com.root". These must match the intents built
                // in onCreate and createNotificationChannel.
                final IntentFilter reminderFilter = new IntentFilter(getPackageName());
                reminderFilter.addAction("com.remind1");

                reminderFilter.addAction("com.remind2");

                reminderFilter.addAction("com.remind3");

                reminderFilter.addAction("com.remind4");

                reminderFilter.addAction("com.remind5");

                reminderFilter.addAction("com.root");

                context.registerReceiver(reminderReceiver, reminderFilter);
        }

        private void unregisterReminderReceiver(Context context) {
                // Skips unregistering when no receiver was created.
                if (null != reminderReceiver) {
                        context.unregisterReceiver(reminderReceiver);

                }
        }
        /**
         * Once run, this loops until stop becomes true and calls initComponet on each pass while
         * the app is not in the foreground. There is no delay between passes.
         */
        public class AppCLockStatus implements Runnable {


                @Override
                public void run() {
                        stop = false;
                        while (!stop) {
                                try {
                                        boolean isForground=isAppForeground();
                                        if (!isForground) {
                                                MainActivity.this.initComponet();
                                        }
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }
                        }
                }
        }

        /**
         * Index positions used by initComponet: the entry at pos is enabled and every other entry
         * is disabled.
         */
        private List<ComponentName> componentNames = new ArrayList<ComponentName>();
    public void initComponet(){
        // The stored state decides which component stays enabled. A result already recorded is
        // cleared after DateUtils.getDistanceTime reports at least 1, or is switched to index 0
        // when "isSetisFrBack" is set. For example, the first run finds no result, enables index 1
        // and stores the time. A second run on the same day returns early unless "isSetisFrBack"
        // was raised.
        try{
                // 默认启用下标为 1 的组件
                int pos = 1;
                if(SPUtils.getInstance().getBoolean("isSetComponetResult")){
                        long isSetComponetTime=SPUtils.getInstance().getLong("isSetComponetTime");
                        if(!TextUtils.isEmpty(String.valueOf(isSetComponetTime))){
                                long restartDay= DateUtils.getDistanceTime(System.currentTimeMillis(),isSetComponetTime);


                                if(restartDay>=1){
                                        SPUtils.getInstance().put("isSetComponetResult",false);
                                        SPUtils.getInstance().put("isSetisFrBack",false);
                                        SPUtils.getInstance().put("AlertDialogisShow",false);
                                }else if (SPUtils.getInstance().getBoolean("isSetisFrBack")) {
                                        SPUtils.getInstance().put("isSetComponetResult", false);
                                        pos = 0;
                                }
                        }
                }

                // A result that is still recorded means nothing needs to change, so the component
                // settings are left as they are.
                if (SPUtils.getInstance().getBoolean("isSetComponetResult"))
                        return;
                // Records the choice before applying it, so the next call sees
                // "isSetComponetResult" and returns early.
                SPUtils.getInstance().put("isSetisFrBack",false);
                SPUtils.getInstance().put("isSetComponetTime",System.currentTimeMillis());
                SPUtils.getInstance().put("isSetComponetResult",true);
                SPUtils.getInstance().put("isSetPos",pos);

                for (int i = 0; i < componentNames.size(); i++) {
                        if (pos == i)
                                enableComponent(componentNames.get(i));
                        else
                                disableComponent(componentNames.get(i));
                }
        }catch (Exception e){
                e.printStackTrace();
        }
    }

        private void enableComponent(ComponentName runnerClass) {
                // DONT_KILL_APP keeps the process running while the component state changes.
                getPackageManager().setComponentEnabledSetting(runnerClass, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

        private void disableComponent(ComponentName runnerClass) {
                getPackageManager().setComponentEnabledSetting(runnerClass, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

    /**
     * Lets another part of the app learn when a touch on this screen starts and ends.
     */
    public interface OnActionClickListener{
        void onActionClick(boolean isShow);
    }

    private OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener listener){
        onActionClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The listener gets true on ACTION_DOWN and false on ACTION_UP. Other actions, including
        // ACTION_CANCEL, are not forwarded, so a cancelled gesture leaves the last value at true.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(onActionClickListener!=null) {
                onActionClickListener.onActionClick(true);
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if(onActionClickListener!=null) {
                onActionClickListener.onActionClick(false);
            }
        }

        // Normal dispatch always continues, so the listener observes touches without consuming
        // them.
        return super.dispatchTouchEvent(ev);
    }

}
