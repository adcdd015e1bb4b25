/*
 * Runs the app's home screen: monthly income and hour totals at the top, a card for one selected
 * day's overtime or leave, an hourly treasure-chest countdown, a banner ad, a promotion carousel
 * and entry buttons to the other screens. Loading runs as a chain of callbacks. loadData fetches
 * salary and attendance settings and then calls updateUI, which finds the month of the running pay
 * period and fetches its subsidy/leave items. setSubsidyLeaveData, loadWageStatisticsData,
 * updateMonthView, updateDayView and setView then run in turn, each started from the previous
 * step's callback. State is shared through static fields in Constents, through key/value
 * preferences (SPStaticUtils, SaveShare) and through the selected day held in currentSelectTime
 * and theseTwoDays. Event-bus messages and the lifecycle methods re-run parts of this chain or
 * change which promotional entries are shown.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.AttendanceSetting;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.http.ActionHttp;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.PlanActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.view.CountNumberView;
import com.example.a14409.overtimerecord.ui.view.NotificationDialog;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.CountDownUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.LoginCallBack;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ad.BannerADUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.lib.utils.HelpUtils;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sm_fl.activity.HomaMainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ButterKnife fills the annotated view fields in onCreateView and clears them in onDestroyView.
 * Methods that network callbacks can reach late therefore first check one bound view for null and
 * return early when the view is gone.
 */
public class OvertimeFragment extends Fragment {

    @BindView(R.id.calendar)
    RelativeLayout calendar;
    /**
     * Shows the month's work hours; updateMonthView writes it from Constents.WORKTIME with an "H"
     * suffix.
     */
    @BindView(R.id.work_hour)
    CountNumberView workHour;
    /**
     * Shows the computed month income from Constents.MONTHLY.
     */
    @BindView(R.id.income_month)
    CountNumberView incomeMonth;
    /**
     * Shows the month's overtime earnings from Constents.OVERTIME.
     */
    @BindView(R.id.income)
    CountNumberView income;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.btn_space)
    View btn_space;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.redouble)
    TextView redouble;
    @BindView(R.id.leave_money)
    TextView leave_money;
    @BindView(R.id.leave_hour)
    TextView leave_hour;
    @BindView(R.id.leave_redouble)
    TextView leave_redouble;
    @BindView(R.id.leave_overtime)
    View leave_overtime;
    @BindView(R.id.overtime_text_rel)
    View overtimeTextRel;
    @BindView(R.id.yesterday_leave)
    View yesterday_leave;
    @BindView(R.id.checking_time)
    TextView checkingTime;
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.btn_leave_record)
    Button btn_leave_record;
    @BindView(R.id.btn_overtime_record)
    Button btn_overtime_record;
    @BindView(R.id.leave_overtime_text)
    TextView leave_overtime_text;
    @BindView(R.id.rl_treasure_chest)
    RelativeLayout rl_treasure_chest;
    @BindView(R.id.rl_investigation)
    RelativeLayout rl_investigation;
    @BindView(R.id.iv_investigation)
    ImageView iv_investigation;
    @BindView(R.id.rl_libao)
    RelativeLayout rl_libao;
    @BindView(R.id.iv_libao_left)
    ImageView iv_libao_left;
    @BindView(R.id.iv_libao_right)
    ImageView iv_libao_right;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.iv_libao_close)
    ImageView iv_libao_close;
    /**
     * Its text decides the chest state: when it reads "领取", a tap on the chest restarts the hourly
     * countdown, and any other text shows the tip dialog instead.
     */
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.iv_bg_top)
    ImageView iv_bg_top;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_home_guide_vip)
    ImageView iv_home_guide_vip;

    @BindView(R.id.tv_libao)
    TextView tv_libao;
    @BindView(R.id.rl_week)
    RelativeLayout rl_week;
    @BindView(R.id.tv_guide_login)
    TextView tv_guide_login;
    @BindView(R.id.iv_treasure_chest)
    ImageView iv_treasure_chest;
    @BindView(R.id.iv_home_guafen)
    ImageView iv_home_guafen;
    @BindView(R.id.iv_home_fuli)
    ImageView iv_home_fuli;
    @BindView(R.id.rl_guide_money_record)
    RelativeLayout rl_guide_money_record;
    @BindView(R.id.rl_new_money_record_dot)
    RelativeLayout rl_new_money_record_dot;
    @BindView(R.id.rl_diary)
    RelativeLayout rl_diary;
    @BindView(R.id.rl_guide_salary)
    RelativeLayout rl_guide_salary;
    @BindView(R.id.iv_new_set)
    View iv_new_set;
    @BindView(R.id.rl_banner_root)
    RelativeLayout rl_banner_root;

    /**
     * Replaced by each startCountDown call; onResume cancels the previous one before a restart so
     * that two timers do not write to tv_countdown.
     */
    CountDownUtils mCountDownTimerUtils;

    /**
     * Returned by ButterKnife.bind and used once in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    /**
     * The day shown in the day card; the two arrow buttons move it by 86400000 ms, which is
     * exactly 24 hours, and it starts at the moment the fragment is created.
     */
    Date currentSelectTime = new Date();
    /**
     * Day string built by Utils.getShowDate from currentSelectTime; it is parsed back to find the
     * day's start and is passed to the add-record screen. It stays null until updateDayView has
     * run once.
     */
    private String theseTwoDays;
    /**
     * Remembers a diary tap made while logged out so that onResume can open the diary after a
     * successful login.
     */
    private boolean goDiary = false;
    /**
     * Image sources for the carousel, set by getActions; animateViewPager uses its length as the
     * page count and MyAdapter matches clicked entries against it.
     */
    String[] actionImageUrls;

    /**
     * Kept so that showTreasureTip can refuse to open a second tip while one is still showing.
     */
    Dialog mAdDialog;

    private Handler handler = new Handler();  //这个Handler是属于主线程的,是用于更新UI的handler
    /**
     * viewpager滑动间隔
     */
    private static final long ANIM_VIEWPAGER_DELAY = 4000;
    /**
     * One ImageView per entry of actionImageUrls, in the same order, built by getActions and
     * served by MyAdapter.
     */
    private ArrayList<ImageView> imageViewList;

    /**
     * Static, so its value outlives this fragment instance; it is set when the money-record entry
     * is tapped while logged out, and onResume consumes or clears it.
     */
    public static boolean goMoneyRecord;

    /**
     * Advances the carousel one page and wraps around: with two images the page goes 0, 1, 0, 1
     * and so on. It re-posts itself every 4 seconds, so the loop keeps running until
     * removeCallbacks is called. It stops without re-posting when there are no images or the pager
     * has been unbound.
     */
    private Runnable animateViewPager = new Runnable() {
        public void run() {
            if (actionImageUrls == null || actionImageUrls.length <= 0) {
                return;
            }
            if (null != viewpager) {
                viewpager.setCurrentItem((viewpager.getCurrentItem() + 1) % actionImageUrls.length, true);
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        }
    };

    /**
     * Hooks carousel control into the host; the cast means this fragment can only be attached to
     * MainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        // isAnim true stops the carousel by removing any pending step; false starts it again after
        // the 4-second delay.
        MainActivity.OnActionClickListener onActionClickListener = new MainActivity.OnActionClickListener() {
            @Override
            public void onActionClick(boolean isAnim) {
                if (isAnim) {
                    if (handler != null) {
                        handler.removeCallbacks(animateViewPager);
                    }
                } else {
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
        ((MainActivity) getActivity()).setOnActionClickListener(onActionClickListener);
        // The listener is set before super.onAttach, so it is in place before the fragment
        // lifecycle continues.
        super.onAttach(activity);
    }

    /**
     * Inflates the layout, binds the views, subscribes to the event bus and then starts loading
     * data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overtime_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ViewUtils.configTitle(view);
        // Registration lasts until onDestroyView, so no event reaches the handlers once ButterKnife
        // has cleared the bound views.
        EventUtils.eventBus.register(this);
        // Fills the screen once from the split day already saved, before loadData's network round
        // trip finishes and calls updateUI again.
        updateUI();
        // Clears the first-run flag for this key after its first read; nothing else in this class
        // reads it.
        if (SPStaticUtils.getBoolean("base_menoy_record", true)) {
            SPStaticUtils.put("base_menoy_record", false);
        }
        // Glide plays the bundled chest animation as a GIF inside the bound ImageView.
        Glide.with(iv_treasure_chest).asGif().load(R.drawable.icon_treasure_chest).into(iv_treasure_chest);

        // Posted on the shared bus; this fragment's own handleEventMessage also receives it but
        // has no branch for this message, so only other subscribers act on it.
        EventUtils.eventBus.post("showGuideTask");

        // Fetches salary and attendance settings; every path of that fetch ends in updateUI, so
        // the totals refresh once more.
        loadData();
        return view;
    }

    /**
     * Click latch for the add-record buttons: the first tap sets it false so that a quick second
     * tap cannot open the add screen twice. onResume sets it true again once the user comes back.
     */
    private boolean canClick = true;

    /**
     * Recomputes everything that may have changed while another screen was in front: ad and
     * promotion visibility, guides, the notification prompt, pending post-login navigation, the
     * chest countdown and the sync badge.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // The banner loads only while both Constents flags are on; closing it clears
            // showHomeBannerAD, so later resumes hide the banner container instead.
            if (Constents.showHomeAD && Constents.showHomeBannerAD) {
                BannerADUtils.getInstance().init(getActivity(), ADConstant.CSJ_BANNER_HOME_MESSAGE, new BannerADUtils.OnBannerClick() {
                    @Override
                    public void close() {
                        rl_banner_root.setVisibility(View.GONE);
                        Constents.showHomeBannerAD = false;
                    }

                    @Override
                    public void goToVIP() {
                        // The banner's VIP button opens the VIP screen and reports the tap.
                        HelpUtils.onVipClick(getActivity());
                        ApiUtils.report("banner_govip");
                    }
                }, SharedPUtils.getIsVip(getActivity()), rl_banner_root);
            } else {
                rl_banner_root.setVisibility(View.GONE);
            }
        }

        // Logs both preference flags that decide the visibility cases below.
        Log.i("snmitest", "clean_mode_open" + SPStaticUtils.getBoolean("clean_mode_open") + "  " + SPStaticUtils.getBoolean("is_open_ad"));
        // Re-arms the add-record buttons that onViewClicked disabled on the last tap.
        canClick = true;
        com.example.a14409.overtimerecord.utils.HelpUtils.setVip(getActivity());
        // Promotional entries depend on two flags. When ads are on, or the user is VIP, clean mode
        // hides all five entries, and otherwise only the VIP guide and the chest are made visible.
        // A non-VIP user with ads off gets four entries hidden and the carousel left as it was.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SPStaticUtils.getBoolean("clean_mode_open")) {
                iv_home_guide_vip.setVisibility(View.GONE);
                rl_treasure_chest.setVisibility(View.GONE);
                iv_home_fuli.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                iv_home_guafen.setVisibility(View.GONE);
            } else {
                iv_home_guide_vip.setVisibility(View.VISIBLE);
                rl_treasure_chest.setVisibility(View.VISIBLE);
            }
        } else {
            if (SharedPUtils.getIsVip(getActivity())) {
                Log.i("snmitest", "clean_mode_open" + SPStaticUtils.getBoolean("clean_mode_open"));
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    iv_home_guide_vip.setVisibility(View.GONE);
                    rl_treasure_chest.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    iv_home_fuli.setVisibility(View.GONE);
                    iv_home_guafen.setVisibility(View.GONE);
                } else {
                    iv_home_guide_vip.setVisibility(View.VISIBLE);
                    rl_treasure_chest.setVisibility(View.VISIBLE);
                }
            } else {
                // Non-VIP with ads off: these four entries are hidden and the carousel is not
                // touched here.
                iv_home_fuli.setVisibility(View.GONE);
                iv_home_guide_vip.setVisibility(View.GONE);
                rl_treasure_chest.setVisibility(View.GONE);
                iv_home_guafen.setVisibility(View.GONE);
            }
        }

        // The top background comes from a URL saved in preferences, with a fixed default image
        // used until one is saved.
        Glide.with(iv_bg_top).load(SPStaticUtils.getString("bgTopUrl", "http://cdn.example/6672ff4c-efff-470c-bb90-9cee6a753a13.png")).into(iv_bg_top);

        Log.i("snmitest", "onResumeonResume");
        // Refreshes the greeting each time the screen returns, because the hour band may have
        // changed.
        setWord();

        // The salary guide stays visible until the user dismisses it in onViewClicked, which
        // stores false under this key.
        if (SPStaticUtils.getBoolean("showSalaryGuide", true)) {
            rl_guide_salary.setVisibility(View.VISIBLE);
        } else {
            rl_guide_salary.setVisibility(View.GONE);
        }
        // The new-settings dot shows until the settings entry is opened once.
        if (SPStaticUtils.getBoolean("iv_new_set", true)) {
            iv_new_set.setVisibility(View.VISIBLE);
        } else {
            iv_new_set.setVisibility(View.GONE);
        }
        // Restarts the survey GIF on every resume.
        Glide.with(iv_investigation).asGif().load(R.drawable.icon_investigation).into(iv_investigation);

        // The notification check is limited to Android 4.4 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android 4.4以上才有

            // The prompt is considered only while the app's notifications are turned off.
            boolean notificationEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (!notificationEnabled) {
                // Runs 10 seconds later on a new main-looper Handler that is never cancelled, so
                // it still runs if the user has left this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //大于3天出现
                        String time = DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd");
                        // The key carries today's yyyyMMdd string, so the dialog is shown at most
                        // once per calendar day.
                        if (SPStaticUtils.getBoolean("showNotificationDialog" + time, true)) {
                            // The day the dialog was last shown is stored; the first ever showing
                            // happens in the else branch without a day check.
                            if (!TextUtils.isEmpty(SPStaticUtils.getString("showNotificationDialogtime"))) {
                                // Shows again only when the gap in days is at least 3 and a
                                // multiple of 3. If it was last shown on day D, then D+3
                                // qualifies, while D+4 and D+5 do not; if D+3 is missed, the next
                                // chance is D+6. Each showing resets D to that day.
                                if (DateUtils.differentDaysByMillisecond(SPStaticUtils.getString("showNotificationDialogtime"), time, "yyyyMMdd") >= 3 && DateUtils.differentDaysByMillisecond(SPStaticUtils.getString("showNotificationDialogtime"), time, "yyyyMMdd") % 3 == 0) {
                                    // A failure to show is only logged, and the day is still
                                    // recorded below, so the prompt waits for the next 3-day mark.
                                    try {
                                        new NotificationDialog(getActivity()).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SPStaticUtils.put("showNotificationDialog" + time, false);
                                    SPStaticUtils.put("showNotificationDialogtime", time);
                                }
                            } else {
                                try {
                                    new NotificationDialog(getActivity()).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                SPStaticUtils.put("showNotificationDialog" + time, false);
                                SPStaticUtils.put("showNotificationDialogtime", time);
                            }
                        }
                    }
                }, 10 * 1000);
            }
        }

        // Handles a return from the login screen: a successful login opens whichever destination
        // was tapped while logged out, and then announces the login on the bus.
        if (SharedPUtils.getUserSuccess(getActivity()) && UserUtils.openLoginActivity) {
            if (goMoneyRecord) {
                UserUtils.goToMiniAppByType(getActivity(), UserUtils.MINIAPP_MONEY_RECORD);
                goMoneyRecord = false;
            }
            // Same pattern as the money-record entry; both flags can be served in the same resume
            // if both were set.
            if (goDiary) {
                UserUtils.goToMiniAppByType(getActivity(), UserUtils.MINIAPP_DIARY);
                goDiary = false;
            }
            // Cleared so that later resumes do not treat the same login again.
            UserUtils.openLoginActivity = false;
            // handleEventMessage reacts to this message by hiding the login/sync badge.
            EventUtils.eventBus.post("loginSuccess");
        } else {
            // Without a successful login the pending destinations are dropped, so an abandoned
            // login cannot open them on a later resume.
            goMoneyRecord = false;
            goDiary = false;
        }
        //处理超过一个小时自动更新状态
        long currentTime = System.currentTimeMillis();
        // Once the stored end time of the hourly countdown has passed, the started flag is cleared
        // so the chest can be claimed again. An end time of 0 means no countdown was ever started
        // and is skipped.
        if (SPStaticUtils.getLong("treasure_task_countdown_time_end", 0) > 0 && currentTime > SPStaticUtils.getLong("treasure_task_countdown_time_end", 0)) {
            SPStaticUtils.put("treasure_task_countdown_start", false);
        }
        Log.i("snmitest", "treasure_task_countdown_start11--" + DateUtils.l2s(currentTime, "yyyy年MM月dd日 HH:mm:ss"));
        Log.i("snmitest", "treasure_task_countdown_start1122--" + DateUtils.l2s(SPStaticUtils.getLong("treasure_task_countdown_time_end", 0), "yyyy年MM月dd日 HH:mm:ss"));
        // Not started: if the label already reads "领取", any running timer is cancelled and the
        // label is written again.
        if (!SPStaticUtils.getBoolean("treasure_task_countdown_start")) {
            if (tv_countdown != null && tv_countdown.getText().equals("领取")) {
                if (mCountDownTimerUtils != null) {
                    try {
                        mCountDownTimerUtils.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tv_countdown != null) {
                        tv_countdown.setText("领取");
                    }
                }
            }
        } else {
            // Still counting: the old timer is cancelled and startCountDown builds a new one. That
            // call also moves the stored end time to the next full hour from now.
            if (tv_countdown != null && mCountDownTimerUtils != null) {
                try {
                    mCountDownTimerUtils.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startCountDown();
        }
        // Logged-out users always see the badge; logged-in users see it only while the count of
        // unsynced changes is above zero. INVISIBLE keeps its layout space.
        if (TextUtils.isEmpty(UserUtils.getUserId())) {
            tv_guide_login.setVisibility(View.VISIBLE);
        } else {
            if (SPStaticUtils.getInt("update_guide_login_num") > 0) {
                tv_guide_login.setText("" + SPStaticUtils.getInt("update_guide_login_num", 0));
                tv_guide_login.setVisibility(View.VISIBLE);
            } else {
                tv_guide_login.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Picks a greeting by hour of day: 5–8, 9–11, 12–14, 15–17, 18–21, and every other hour (22
     * through 4) gets the night text. At 4 in the morning, for example, the first test fails (4 <
     * 5) and so do the others, so the night greeting is used.
     */
    private void setWord() {
        String word;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour <= 8)
            word = "一日之计在于晨，早安，朋友!";
        else if (hour >= 9 && hour < 12) {
            word = "上午好，微笑今天，快乐永远";
        } else if (hour >= 12 && hour < 15) {
            word = "中午好，记得准时吃午饭哦";
        } else if (hour >= 15 && hour < 18) {
            word = "下午了，工作加油，精神抖擞";
        } else if (hour >= 18 && hour < 22) {
            word = "晚上好，早点回家陪陪家人吧";
        } else {
            word = "夜已深，月亮圆，祝你睡个好觉，晚安";
        }
        // Guards against the view having been unbound, since this is also called from onResume.
        if (tv_word != null) {
            tv_word.setText(word);
        }
    }

    /**
     * Entry point of the month refresh chain; it works out the yyyyMM key of the month in which
     * the current pay period began.
     */
    private void updateUI() {
        if (checkingTime == null) {//界面已经销毁，不需要刷新UI
            return;
        }
        // "checking" is the saved split day, the day of the month on which a pay period starts; it
        // is written by loadData and by the updateSalarySetting event.
        String checking = SaveShare.getValue(getActivity(), "checking");
        // The text form is also passed to the calendar screen in onViewClicked.
        String value = Utils.CheckingDate(checking);
        checkingTime.setText(value);

        final Calendar mCalendar = Calendar.getInstance();
        // The "checking" value must hold a numeric day; an empty or non-numeric value makes
        // parseInt throw here. Calendar is lenient, so a day past the end of the month rolls
        // forward. For example, 31 in a 30-day month becomes the 1st of the next month, and the
        // yyyyMM key follows that rollover.
        // A split day still ahead this month means the running period began last month.
        if (Integer.parseInt(checking) > mCalendar.get(Calendar.DAY_OF_MONTH)) {
            mCalendar.add(Calendar.MONTH, -1);
        }
        // With split day 25, on the 10th the calendar first steps back one month and lands on the
        // 25th of last month. On the 26th it stays on the 25th of this month.
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(checking));
        // Clearing the time of day leaves midnight on the period's first day, so the yyyyMM key
        // depends only on the date.
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        Date date;
        String times;

        // times is the key for the month in which the period began, used both for the network
        // query and for the local cache.
        date = new Date(mCalendar.getTimeInMillis());
        times = DateUtils.l2s(date.getTime(), "yyyyMM");
        // Fetches this month's subsidy and leave items, preferring the server and falling back to
        // the local table when the request fails.
        NetUtils.getPriceTypeList("", times, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                List<PriceTypeBean> mList = (List<PriceTypeBean>) object;

                // The totals are computed before caching, so the screen does not wait for the
                // database inserts.
                if (mList != null && mList.size() > 0) {
                    // Recomputes the same yyyyMM string as times from the unchanged calendar.
                    setSubsidyLeaveData(mList, DateUtils.l2s(new Date(mCalendar.getTimeInMillis()).getTime(), "yyyyMM"));
                    for (int i = 0; i < mList.size(); i++) {
                        // Only items with a positive id are cached, and an id already in the table
                        // is left as it is, so changed server values do not overwrite cached rows.
                        if (mList.get(i) != null && mList.get(i).getId() > 0) {
                            if (DB.priceTypeDao().selectById(mList.get(i).getId()) == null) {
                                DB.priceTypeDao().insert(mList.get(i));
                            }
                        }

                    }
                } else {
                    // An empty or null answer is treated as zero subsidy and zero leave; the chain
                    // still continues, so the month view is refreshed.
                    setSubsidyLeaveData(new ArrayList<>(), DateUtils.l2s(new Date(mCalendar.getTimeInMillis()).getTime(), "yyyyMM"));
                }

            }

            @Override
            public void onError(String msg) {
                // Offline fallback: rows cached for the same month key feed the same totals.
                setSubsidyLeaveData(DB.priceTypeDao().select(DateUtils.l2s(new Date(mCalendar.getTimeInMillis()).getTime(), "yyyyMM")), DateUtils.l2s(new Date(mCalendar.getTimeInMillis()).getTime(), "yyyyMM"));
            }
        });
    }

    /**
     * 设置补贴和请假
     */
    private void setSubsidyLeaveData(List<PriceTypeBean> mList, String time) {

        // Sums item prices by category into two float totals and passes them on to the
        // wage-statistics step.
        float subsidyTotal = 0;//补助
        float leaveTotal = 0;//请假

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Category "0" adds to the subsidy total and "1" adds to the leave total; any
                // other category is ignored. Items priced "50" and "20.5" in category 0 and "30"
                // in category 1 give subsidy 70.5 and leave 30.
                if (mList.get(i).getCategory().equals("0")) {
                    Log.i("snmitest", "setSubsidyLeaveData=home11" + mList.get(i).toString());
                    //补贴
                    if (!TextUtils.isEmpty(mList.get(i).getPrice())) {
                        // Empty prices are skipped; a price that is not a number makes
                        // Float.valueOf throw NumberFormatException.
                        subsidyTotal = subsidyTotal + Float.valueOf(mList.get(i).getPrice());
                    }
                } else if (mList.get(i).getCategory().equals("1")) {
                    Log.i("snmitest", "setSubsidyLeaveData=home22" + mList.get(i).toString());
                    //请假
                    if (!TextUtils.isEmpty(mList.get(i).getPrice())) {
                        leaveTotal = leaveTotal + Float.valueOf(mList.get(i).getPrice());
                    }
                }
            }
        }

        // Always called, even with an empty list, so the chain reaches updateMonthView with both
        // totals at 0.
        loadWageStatisticsData(subsidyTotal, leaveTotal, time);
    }

    /**
     * 获取月基本资料
     */
    private void loadWageStatisticsData(float subsidyTotal, float leaveTotal, String time) {
        // Fetches the month's wage record (deductions and extra pay) for the period key and keeps
        // a local copy.
        NetUtils.getWageStatistics(time, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                WageStatistics mWageStatistics = (WageStatistics) object;
                // A record from the server is shown first and then written to the local table,
                // updated if that month already has a row and inserted otherwise.
                if (mWageStatistics != null) {
                    updateMonthView(subsidyTotal, leaveTotal, mWageStatistics);

                    if (DB.wageDao().select(time) != null) {
                        DB.wageDao().upDate(mWageStatistics);
                    } else {
                        DB.wageDao().insert(mWageStatistics);
                    }
                } else {
                    // A null answer and a failed request both fall back to the cached row, which
                    // may itself be null; updateMonthView handles that case.
                    updateMonthView(subsidyTotal, leaveTotal, DB.wageDao().select(time));
                }

            }

            @Override
            public void onError(String msg) {
                updateMonthView(subsidyTotal, leaveTotal, DB.wageDao().select(time));
            }
        });
    }

    /**
     * Loads the carousel links in the background, then builds one page per image from the links s1
     * and s3.
     */
    private void getActions() {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {//异步获取信息
            @Override
            public Object doInBackground() throws Throwable {
                // ActionHttp.link fills ActionHttp.actionLinks; onSuccess reads that map once it
                // returns.
                ActionHttp.link();
                return null;
            }

            @Override
            public void onSuccess(Object objects) {
                if (ActionHttp.actionLinks != null) {
                    String s1 = ActionHttp.actionLinks.get("s1");
                    String s3 = ActionHttp.actionLinks.get("s3");

                    // Both links present gives two pages: a fixed GIF for s1 and the s3 image.
                    // With only s1 there is just the fixed GIF, and with only s3 there is just s3.
                    if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s3)) {
                        actionImageUrls = new String[]{"http://cdn.example/591ae488-ef81-4c67-9c83-40bf20b1f3b9.gif", s3};
                    }
                    if (!TextUtils.isEmpty(s1) && TextUtils.isEmpty(s3)) {
                        actionImageUrls = new String[]{"http://cdn.example/591ae488-ef81-4c67-9c83-40bf20b1f3b9.gif"};

                    }
                    if (TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s3)) {
                        actionImageUrls = new String[]{s3};
                    }
                    // With neither link the carousel is hidden and no adapter is set.
                    if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s3)) {
                        if (viewpager != null) {
                            viewpager.setVisibility(View.GONE);
                        }
                    } else {
                        // Stops if the view was unbound while the request ran.
                        if (viewpager == null || actionImageUrls == null) {
                            return;
                        }
                        imageViewList = new ArrayList<>();
                        for (int i = 0; i < actionImageUrls.length; i++) {
                            ImageView iv = new ImageView(getActivity());
                            // Every entry is loaded as a GIF, the format the fixed image uses.
                            Glide.with(iv).asGif().load(actionImageUrls[i]).into(iv);
                            imageViewList.add(iv);
                        }


                        // The adapter reads imageViewList, so the list must be complete before it
                        // is set. Autoplay is started by the listener registered in onAttach, not
                        // here.
                        viewpager.setAdapter(new MyAdapter());
                        viewpager.setCurrentItem(0);
                        viewpager.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    /**
     * 更新月的UI
     */
    private void updateMonthView(float subsidyTotal,
                                 float leaveTotal, WageStatistics mWageStatistics) {
        // Computes the month totals from the overtime records and the wage record, animates the
        // three header numbers, and then refreshes the day card.
        if (checkingTime == null) {//界面已经销毁，不需要刷新UI
            return;
        }
        // Recomputes the same period start as updateUI from the saved split day, because this step
        // may run long after updateUI.
        String checking = SaveShare.getValue(getActivity(), "checking");
        String value = Utils.CheckingDate(checking);
        checkingTime.setText(value);

        final Calendar mCalendar = Calendar.getInstance();
        // A split day still ahead this month means the running period began last month.
        if (Integer.parseInt(checking) > mCalendar.get(Calendar.DAY_OF_MONTH)) {
            mCalendar.add(Calendar.MONTH, -1);
        }
        // As in updateUI, the day is set after the optional month step, so lenient rollover
        // applies to the result.
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(checking));
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        Log.i("snmitest", "totalMoney========="+DateUtils.l2s(new Date(mCalendar.getTimeInMillis()).getTime(),"yyyy年MM月dd日 HH:mm:ss"));
        // Overtime sums are requested from the period's first day; the callback gets an array of
        // totals that must hold at least 10 entries.
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new Date(mCalendar.getTimeInMillis())
                , new OvertimeSql.OverTimeCallBack() {//时间变换，更新月加班数据
                    @Override
                    public void getOverTimes(Double[] times) {
                        // Entries 0–3 are added into the work-hour total, entries 7–9 into the
                        // overtime pay total, and entry 6 is added only to the monthly income
                        // below.
                        Constents.WORKTIME = times[0] + times[1] + times[2] + times[3];
                        Constents.OVERTIME = times[7] + times[8] + times[9];

                        if (mWageStatistics != null) {
                            Log.i("snmitest", "WageStatistics---" + mWageStatistics.toString());
                        } else {
                            Log.i("snmitest", "WageStatistics---null");
                        }
                        // SalaryUtils.getSalary supplies the base salary.
                        Double salary = SalaryUtils.getSalary().doubleValue();
                        // With a wage record: base + overtime + entry 6 + take_working +
                        // Other_subsidies + item subsidies, minus the other deductions,
                        // leave_for_personal_affairs, social security, housing fund, income tax
                        // and item leave. With base 5000, overtime 300, entry 6 at 0, social
                        // security 400 and everything else 0, subsidy 70.5 and leave 30, the
                        // result is 5000 + 300 + 70.5 − (400 + 30) = 4940.5.
                        if (mWageStatistics != null) {
                            // Every term is passed as a String to ComputeNumber.add, so the sums
                            // run in BigDecimal and are converted to double only at the end.
                            Constents.MONTHLY = ComputeNumber.add(salary + "", Constents.OVERTIME + "", times[6] + "", mWageStatistics.take_working, mWageStatistics.Other_subsidies, String.valueOf(subsidyTotal)).
                                    subtract(ComputeNumber.add(mWageStatistics.other_deductions, mWageStatistics.leave_for_personal_affairs, mWageStatistics.social_security, mWageStatistics.accumulation_fund, mWageStatistics.income_tax, String.valueOf(leaveTotal))).doubleValue();
                            Log.i("snmitest", "totalMoney====11" + salary + "   " + Constents.OVERTIME + "   " + times[6] + "    " + String.valueOf(subsidyTotal) + "   " + ComputeNumber.add(leaveTotal + "") + "   " + mWageStatistics.Other_subsidies + "    " + mWageStatistics.other_deductions);
                        } else {
                            Log.i("snmitest", "totalMoney====55" + salary + "   " + Constents.OVERTIME + "   " + times[6] + "    " + String.valueOf(subsidyTotal) + "   " + ComputeNumber.add(leaveTotal + ""));
                            // Without a wage record only base, overtime, entry 6 and the item
                            // totals are used.
                            Constents.MONTHLY = ComputeNumber.add(salary + "", Constents.OVERTIME + "", times[6] + "", String.valueOf(subsidyTotal)).
                                    subtract(ComputeNumber.add(leaveTotal + "")).doubleValue();
                        }

                        // The animation flag is read here and then cleared, so only the first
                        // refresh after it is set animates the numbers.
                        setViewAnimator(income, Utils.doubleToString(Constents.OVERTIME), "", Constents.setAnimator);
                        setViewAnimator(incomeMonth, Utils.doubleToString(Constents.MONTHLY), "", Constents.setAnimator);
                        setViewAnimator(workHour, ComputeNumber.format(Constents.WORKTIME), "H", Constents.setAnimator);
                        Constents.setAnimator = false;
                        // The day card is refreshed from the network only after the month totals,
                        // which keeps the card's data in step with the header.
                        updateDayView(true);
                    }
                }, true);
    }

    /**
     * 显示收入数据动画效果
     *
     * @param textView
     * @param value
     * @param unit
     * @param isAnim
     */
    private void setViewAnimator(CountNumberView textView, String value, String unit, boolean isAnim) {
        // The view is skipped while it has no text yet, so the first write must come from the
        // layout or from an earlier call.
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(textView.getText())) {
            // The animation parses value as a float, so value must be numeric; the unit is only
            // added to the final text.
            if (isAnim) {
                textView.showNumberWithAnimation(Float.parseFloat(value), "%1$01.2f");
            }
            // Writes the final value with its unit, such as "12.5H" for the work hours.
            textView.setText(value + unit);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loads the one record for the selected day and shows it; isNet chooses between the server
     * with a local fallback and the local table only.
     */
    private void updateDayView(boolean isNet) {
        // Guards against late calls after the view has been unbound.
        if (tv_date1 == null) {//界面已经销毁，不需要刷新UI
            return;
        }
        Log.i("snmitest", "overtime1111111111111updateDayView");
        // The display string is stored in theseTwoDays and then parsed back, so the query below
        // starts at the day given by that string rather than at the raw selected moment.
        theseTwoDays = Utils.getShowDate(currentSelectTime);
        tv_date1.setText(Utils.getShowMonthDay(currentSelectTime));
        tv_date2.setText(Utils.getShowWeekday(currentSelectTime));

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(Utils.getStrDate(theseTwoDays));
        // The day window runs from directTime to directTime + 86400000 − 1, so a start at
        // 00:00:00.000 ends at 23:59:59.999 of the same day with no overlap into the next day.
        final long directTime = mCalendar.getTimeInMillis();
        if (isNet) {
            // Empty user id argument with the same one-day window; only the first record returned
            // is shown.
            NetUtils.getOverTimeList("", directTime, directTime + 86400000L - 1, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                    List<Overtime> mList = (List<Overtime>) object;

                    // No record shows the empty state through setView(null).
                    if (mList != null && mList.size() > 0) {
                        setView(mList.get(0));
                    } else {
                        setView(null);
                    }
                }

                @Override
                public void onError(String msg) {
                    // Failed request: the same window is read from the local overtime table.
                    List<Overtime> mList = DB.overtimeDao().selectTimeSpace(directTime, directTime + 86400000L - 1);
                    if (mList != null && mList.size() > 0) {
                        setView(mList.get(0));
                    } else {
                        setView(null);
                    }
                }
            });

        } else {
            // Local-only path with the same window and the same first-record rule.
            List<Overtime> mList = DB.overtimeDao().selectTimeSpace(directTime, directTime + 86400000L - 1);
            if (mList != null && mList.size() > 0) {
                setView(mList.get(0));
            } else {
                setView(null);
            }
        }
    }

    /**
     * Fills the day card from one record: an overtime part for types ALL, EMPTY and WORK, and a
     * leave part for ALL, EMPTY and LEAVE. For ALL and EMPTY both parts run, so the visibility set
     * by the second part is what remains.
     */
    private void setView(Overtime mOvertime) {
        if (overtimeTextRel == null) {//界面已经销毁，不需要刷新UI
            return;
        }
        // A null record means nothing was saved for the day, and the empty state is shown.
        if (mOvertime != null) {
            Log.i("snmitest", "overtime1111111111111" + mOvertime.toString());
            // multiple selects the pay-rate kind and type selects which parts of the card apply.
            Constents.OverTime mOvertimeType = Constents.OverTime.getInstance(mOvertime.multiple);
            Constents.OverTime_Type mOverType = Constents.OverTime_Type.getInstance(mOvertime.type);
            if (mOverType == Constents.OverTime_Type.ALL || mOverType == Constents.OverTime_Type.EMPTY || mOverType == Constents.OverTime_Type.WORK) {
                // Hours include minutes as a fraction: 2 h 30 min gives 2.5.
                double h = mOvertime.hour + mOvertime.minute / 60F;
                Double day_redouble;
                // The OTHER rate is stored on the record as hourMoney in hundredths (2500 becomes
                // 25.00); the other kinds read the rate saved under their key in SalaryUtils.
                if (mOvertimeType == Constents.OverTime.OTHER) {
                    redouble.setText(ComputeNumber.format(mOvertime.hourMoney / 100F, ""));
                    day_redouble = mOvertime.hourMoney / 100D;
                } else {
                    redouble.setText(ComputeNumber.format(SalaryUtils.getNumber(mOvertimeType.getMoneyKey()).floatValue(), ""));
                    day_redouble = SalaryUtils.getNumber(mOvertimeType.getMoneyKey()).doubleValue();
                }
                hour.setText(ComputeNumber.format(h, ""));
                // Earnings are rate × hours + the record's subsidy, rounded half up to 2 places.
                // Going through String.valueOf keeps the BigDecimal free of binary float noise. A
                // rate of 25 for 2.5 h plus a subsidy of 10 gives "+72.50".
                String priceSubsidyTotal = new BigDecimal(String.valueOf(day_redouble)).multiply(new BigDecimal(String.valueOf(h))).add(new BigDecimal(mOvertime.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                money.setText("+" + priceSubsidyTotal);

                // ALL and EMPTY show both the overtime and leave cards; WORK shows only the
                // overtime card with a button for adding leave.
                if (mOverType == Constents.OverTime_Type.ALL || mOverType == Constents.OverTime_Type.EMPTY) {
                    btn_space.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);
                    overtimeTextRel.setVisibility(View.VISIBLE);
                    leave_overtime.setVisibility(View.VISIBLE);
                } else {
                    btn_space.setVisibility(View.VISIBLE);
                    btn_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    v_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    btn_leave_record.setVisibility(View.VISIBLE);
                    btn_overtime_record.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);

                    overtimeTextRel.setVisibility(View.VISIBLE);
                    leave_overtime.setVisibility(View.GONE);
                }
            }
            // Leave part: when the record has no leave time, its overtime hours and hourMoney are
            // shown as the leave amounts instead.
            if (mOverType == Constents.OverTime_Type.ALL || mOverType == Constents.OverTime_Type.EMPTY || mOverType == Constents.OverTime_Type.LEAVE) {
                // The sum of leave hours and minutes being 0 decides which field pair is used.
                if ((mOvertime.getLeaveHour() + mOvertime.getLeaveMinute()) == 0 && (mOvertime.getHour() + mOvertime.getMinute()) >= 0) {
                    // No leave time: the overtime hours and hourMoney/100 fill the leave line,
                    // shown as a negative amount.
                    double h = mOvertime.hour + mOvertime.minute / 60F;
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);
                    leave_hour.setText(ComputeNumber.format(h, ""));

                    // hourMoney is stored in hundredths, as in the overtime part: 2000 becomes
                    // 20.00 per hour.
                    float max = mOvertime.hourMoney / 100F;
                    leave_redouble.setText(String.format("%.2f", max));
                    BigDecimal bd = ComputeNumber.add(String.valueOf(max));
                    float day_redouble = bd.multiply(BigDecimal.valueOf(h)).floatValue();
                    leave_money.setText(String.format("-%.2f", day_redouble));
                    leave_overtime_text.setText(Constents.OverTime_Vacation.getInstance(mOvertime.vacation).getShow() + ":  ");
                } else {
                    // Leave recorded: 1 h 30 min at a leaveHourMoney of 2000 gives rate 20.00 and
                    // "-30.00".
                    double h = mOvertime.leaveHour + mOvertime.leaveMinute / 60F;
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);
                    leave_hour.setText(ComputeNumber.format(h, ""));

                    // The product is formatted with String.format and two decimals.
                    float max = mOvertime.leaveHourMoney / 100F;
                    leave_redouble.setText(String.format("%.2f", max));
                    BigDecimal bd = ComputeNumber.add(String.valueOf(max));
                    float day_redouble = bd.multiply(BigDecimal.valueOf(h)).floatValue();
                    leave_money.setText(String.format("-%.2f", day_redouble));
                    leave_overtime_text.setText(Constents.OverTime_Vacation.getInstance(mOvertime.vacation).getShow() + ":  ");
                }

                // ALL and EMPTY end with both cards visible and the add buttons hidden; LEAVE
                // keeps only the leave card and offers the overtime button.
                if (mOverType == Constents.OverTime_Type.ALL || mOverType == Constents.OverTime_Type.EMPTY) {
                    btn_space.setVisibility(View.GONE);
                    btn_leave_record.setVisibility(View.GONE);
                    btn_overtime_record.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.VISIBLE);
                } else {
                    // Same grey spacing as the WORK case so the two layouts match.
                    btn_space.setVisibility(View.VISIBLE);

                    btn_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    v_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    btn_leave_record.setVisibility(View.GONE);
                    btn_overtime_record.setVisibility(View.VISIBLE);
                    yesterday_leave.setVisibility(View.GONE);
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);
                }
            }

        } else {
            // Empty day: both cards hidden, white spacing, the prompt row and the add-overtime
            // button shown.
            overtimeTextRel.setVisibility(View.GONE);
            leave_overtime.setVisibility(View.GONE);
            btn_space.setVisibility(View.VISIBLE);
            btn_space.setBackgroundColor(getResources().getColor(R.color.white));
            v_space.setBackgroundColor(getResources().getColor(R.color.white));
            yesterday_leave.setVisibility(View.VISIBLE);
            btn_leave_record.setVisibility(View.GONE);
            btn_overtime_record.setVisibility(View.VISIBLE);
        }

    }

    /**
     * update
     *
     * @param message
     */
    @Subscribe
    public void handleEventMessage(String message) {
        // Receives String messages from the shared Guava EventBus while registered.
        // "updateOverTimes" and "logout" reload the month chain, and "logout" also resets the sync
        // badge.
        if (message.equals("updateOverTimes") || message.equals("logout")) {// 退出账号
            updateUI();
            if (message.equals("logout")) {
                SPStaticUtils.put("update_guide_login_num", 0);
                tv_guide_login.setVisibility(View.VISIBLE);
                tv_guide_login.setText("去登录");
            }
        }
        // "updateOverTimesIsAdd" counts an unsynced change for logged-in users: a stored count of
        // 2 becomes 3 and is shown on the badge.
        if (message.equals("updateOverTimesIsAdd")) {
            if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                tv_guide_login.setVisibility(View.VISIBLE);
                int update_guide_login_num = SPStaticUtils.getInt("update_guide_login_num", 0) + 1;
                SPStaticUtils.put("update_guide_login_num", update_guide_login_num);
                tv_guide_login.setText("" + update_guide_login_num);
            }
        }
        // "loginSuccess" hides the badge; onResume posts it after a login.
        if (message.equals("loginSuccess")) {// loginSuccess
            tv_guide_login.setVisibility(View.INVISIBLE);
        }
        // "updateSalarySetting" repeats loadData's steps: reload the salary settings, then the
        // attendance split day, then the month chain.
        if (message.equals("updateSalarySetting")) {// 修改工资
            Log.i("updateSalarySetting", "updateSalarySetting");
            NetUtils.getSalarySetting(new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                    SalarySetting mSalarySetting = (SalarySetting) object;
                    if (mSalarySetting != null) {
                        // Pushes each field into SalaryUtils, which the later income and rate
                        // calculations read.
                        SalaryUtils.setSalary(mSalarySetting.getMonthBaseSalary());
                        SalaryUtils.setWorkDay(mSalarySetting.getMonthAttendanceDay());
                        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), mSalarySetting.getWorkSalary());
                        SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMoneyKey(), mSalarySetting.getWeekSalary());
                        SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMoneyKey(), mSalarySetting.getHolidaySalary());
                        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMultipleKey(), mSalarySetting.getWorkMultiple());
                        SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMultipleKey(), mSalarySetting.getWeekMultiple());
                        SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMultipleKey(), mSalarySetting.getHolidayMultiple());
                        SalaryUtils.setHourMoney(mSalarySetting.getCustomOverSalary());
                        SalaryUtils.setDailyWorkTime(mSalarySetting.getWorkHours());


                        // The local table keeps a single settings row: an existing row keeps its
                        // id and is updated, and otherwise a row with today's creation date is
                        // inserted.
                        List<SalarySetting> mSalarySettings = DB.salarySettingDao().select();
                        if (mSalarySettings != null && mSalarySettings.size() > 0) {
                            mSalarySetting.setId(mSalarySettings.get(0).getId());
                            DB.salarySettingDao().upDate(mSalarySetting);
                        } else {
                            mSalarySetting.setCreateDT(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
                            DB.salarySettingDao().insert(mSalarySetting);
                        }

                        // Attendance settings are requested only after the salary settings have
                        // been stored.
                        NetUtils.getAttendanceSetting(new NetUtils.ResponseCallBack() {
                            @Override
                            public void onSucces(Object object) {
                                AttendanceSetting mAttendanceSetting = (AttendanceSetting) object;

                                if (mAttendanceSetting != null) {
                                    if (!TextUtils.isEmpty(mAttendanceSetting.getAttendanceSplit() + "")) {
                                        // Saves the split day read by updateUI, together with a
                                        // "version#lastVersion" pair.
                                        SaveShare.saveValue(getActivity(), "checking", mAttendanceSetting.getAttendanceSplit() + "");
                                        SaveShare.saveValue(getActivity(), "checkingVersion", mAttendanceSetting.getVersion() + "#" + mAttendanceSetting.getLastVersion());
                                    }
                                }

                                // updateUI runs on success and on error, so the screen refreshes
                                // even if the attendance request fails.
                                updateUI();
                            }

                            @Override
                            public void onError(String msg) {
                                updateUI();
                            }
                        });
                    } else {
                        // A null salary answer still refreshes with the values saved earlier.
                        updateUI();
                    }
                }

                @Override
                public void onError(String msg) {
                    updateUI();
                }
            });
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the bound views and stops bus delivery; late callbacks then see null views and return
     * early through the guards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventUtils.eventBus.unregister(this);
    }

    /**
     * Starts a countdown to the next full hour and stores its end time so that onResume can tell
     * later whether it has finished.
     */
    private void startCountDown() {
        Calendar mCalendar = Calendar.getInstance();
        int minutes = mCalendar.get(Calendar.MINUTE);
        int seconds = mCalendar.get(Calendar.SECOND);

        Log.i("snmitest", "rl_treasure_chest" + mCalendar.get(Calendar.MINUTE) + "   " + mCalendar.get(Calendar.SECOND));
        long currentTime = System.currentTimeMillis();
        //距离下一个整点的剩余时间
        long countdown_time = 3600000 - (minutes * 1000 * 60) - seconds * 1000;
        // Ticks every 1000 ms and writes into tv_countdown.
        mCountDownTimerUtils = new CountDownUtils(tv_countdown, countdown_time, 1000, getActivity());
        mCountDownTimerUtils.start();

        // End time, duration and the started flag are persisted, so the state survives leaving the
        // screen; onResume clears the flag once the end time has passed.
        long countdown_time_end = currentTime + countdown_time;
        SPStaticUtils.put("treasure_task_countdown_time_end", countdown_time_end);
        SPStaticUtils.put("treasure_task_countdown_time", countdown_time);
        SPStaticUtils.put("treasure_task_countdown_start", true);


        Log.i("snmitest", "treasure_task_countdown_start1133--" + DateUtils.l2s(currentTime, "yyyy年MM月dd日 HH:mm:ss"));
        Log.i("snmitest", "treasure_task_countdown_start1144--" + countdown_time);
        Log.i("snmitest", "treasure_task_countdown_start1155--" + DateUtils.l2s(countdown_time_end, "yyyy年MM月dd日 HH:mm:ss"));
    }

    /**
     * Shows the chest tip as a full-screen dialog; a second call while one is showing returns
     * without creating another.
     */
    public void showTreasureTip(Activity activity) {
        ApiUtils.report("showTreasureTip");
        if (mAdDialog != null && mAdDialog.isShowing()) return;
        mAdDialog = new Dialog(activity, R.style.custom_dialog_sdk);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_treasure, null);
        mAdDialog.setContentView(view);
        mAdDialog.setCanceledOnTouchOutside(true);
        mAdDialog.setCancelable(true);
        // The OK button closes the dialog and reports the close; touching outside or going back
        // also close it.
        mAdDialog.findViewById(R.id.bt_tip_ok).setOnClickListener(v -> {
            mAdDialog.dismiss();
            ApiUtils.report("showTreasureTip_close");
        });
        Window window = mAdDialog.getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions, centred, so the dialog layout's own background
            // covers the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
        mAdDialog.show();
    }

    /**
     * One handler for every clickable view bound by ButterKnife; it first returns if the fragment
     * is no longer attached to an activity.
     */
    @OnClick({R.id.triangle_left_gray, R.id.triangle_right, R.id.calendar, R.id.btn_leave_record,
            R.id.btn_overtime_record, R.id.plan, R.id.rl_statistics, R.id.ll_setting, R.id.iv_investigation,
            R.id.iv_investigation_close, R.id.leave_overtime, R.id.yesterday_leave, R.id.overtime_text_rel,
            R.id.rl_treasure_chest, R.id.rl_libao, R.id.rl_upload, R.id.rl_week, R.id.iv_libao_left,
            R.id.iv_libao_close, R.id.iv_libao_right, R.id.iv_home_guide_vip,
            R.id.rl_money_record, R.id.iv_home_guafen, R.id.iv_home_fuli, R.id.rl_guide_money_record_ok, R.id.rl_diary,
            R.id.rl_guide_salary})
    public void onViewClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            // The dismissal is stored, so onResume keeps the salary guide hidden from then on.
            case R.id.rl_guide_salary:
                rl_guide_salary.setVisibility(View.GONE);
                SPStaticUtils.put("showSalaryGuide", false);
                break;
            case R.id.rl_guide_money_record_ok:
                rl_guide_money_record.setVisibility(View.GONE);
                break;
            case R.id.rl_diary:
                // Logged in: open the diary directly. Logged out: remember the tap, open login,
                // and let onResume open the diary after a successful login.
                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToMiniAppByType(getActivity(), UserUtils.MINIAPP_DIARY);
                } else {
                    goDiary = true;
                    UserUtils.goToLoginActivity(getActivity());
                }
                ApiUtils.report("btn_diary");
                break;
            case R.id.iv_home_fuli:
                UserUtils.goToTaskActivity(getActivity(), "btn_home_task", "云养猫");
                break;
            case R.id.iv_home_guafen:
                UserUtils.goToTaskActivity(getActivity(), "btn_home_task", "打卡瓜分红包");
                break;

            case R.id.iv_home_guide_vip:
                UserUtils.goToVipActivity(getActivity(), "go_vip_home");
                break;

            // Same login-then-open flow as the diary, using the static goMoneyRecord flag; the
            // "new" dot flag is cleared on every tap.
            case R.id.rl_money_record:
                Log.i("snmitest", "uniapp---start");
                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToMiniAppByType(getActivity(), UserUtils.MINIAPP_MONEY_RECORD);
                } else {
                    goMoneyRecord = true;
                    UserUtils.goToLoginActivity(getActivity());
                }
                SPStaticUtils.put("new_money_record_dot", false);
                ApiUtils.report("btn_money_record_click");
                Constents.noOperate = false;
                break;
            // The leave card, the prompt row and the leave button all open the add-leave screen
            // for the day in theseTwoDays, guarded by the canClick latch.
            case R.id.leave_overtime:
            case R.id.yesterday_leave:
            case R.id.btn_leave_record://请假
                if (canClick) {
                    canClick = false;
                    ServiceUtils.getInstance().startAddOverTimeActivity(activity, theseTwoDays, ServiceUtils.TYPE_LEAVE, ServiceUtils.FROMPAGE_MAIN);
                    ApiUtils.report("btn_vacate_click");
                    Constents.noOperate = false;
                }

                break;
            // The overtime button and the overtime card open the add-overtime screen for the same
            // day under the same latch.
            case R.id.btn_overtime_record://加班
            case R.id.overtime_text_rel:
                if (canClick) {
                    canClick = false;
                    ServiceUtils.getInstance().startAddOverTimeActivity(activity, theseTwoDays, ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_MAIN);
                    ApiUtils.report("btn_overtime_click");
                    Constents.noOperate = false;
                }
                break;
            // The calendar screen receives the split-day text shown in checkingTime.
            case R.id.calendar://日历
                Intent intent = new Intent(activity, CalendarActivity.class);
                intent.putExtra("time", checkingTime.getText().toString());
                startActivity(intent);
                ApiUtils.report("btn_calendar_click");
                Constents.noOperate = false;
                break;
            case R.id.iv_libao_right://右侧
                UserUtils.goToTaskActivity(getActivity(), "home_task", "一周礼包");
                rl_libao.setVisibility(View.GONE);
                break;
            case R.id.iv_libao_left:
            case R.id.iv_libao_close://关闭
                rl_libao.setVisibility(View.GONE);
                ApiUtils.report("home_libao_close");
                break;
            case R.id.rl_week:
                startActivity(new Intent(getActivity(), RecordActivity.class));
                ApiUtils.report("btn_week");
                break;
            // When the countdown label reads "领取", the countdown is restarted for the next hour
            // and the task screen opens. Otherwise the tip dialog explains that the chest is not
            // ready yet.
            case R.id.rl_treasure_chest:
                Intent intent2 = new Intent(getActivity(), HomaMainActivity.class);
                intent2.putExtra("isCountDown", true);
                intent2.putExtra("clsName", LoginCallBack.class.getName());
                if (tv_countdown.getText().equals("领取")) {
                    startCountDown();
                    UserUtils.goToTaskActivity(getActivity(), "btn_home_task_top_in", true);
                } else {
                    showTreasureTip(getActivity());
                    ApiUtils.report("btn_home_task_top_without_in");
                }
                break;
            // Logged out opens login. Logged in clears the unsynced-change count, hides the badge
            // and shows a toast.
            case R.id.rl_upload://同步
                if (TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToLoginActivity(getActivity());
                } else {
                    SPStaticUtils.put("update_guide_login_num", 0);
                    tv_guide_login.setVisibility(View.INVISIBLE);
                    ToastUtils.showLong("同步成功");
                }

                ApiUtils.report("btn_upload");
                break;
            case R.id.iv_investigation_close:
                rl_investigation.setVisibility(View.GONE);
                break;
            // Opens a survey page in the in-app web view.
            case R.id.iv_investigation:
                Intent intent3 = new Intent(getContext(), WebviewActivity.class);
                intent3.putExtra("url", "https://wj.qq.com/s2/7739419/53dd/");
                startActivity(intent3);
                break;
            // Opening settings also clears the new-settings dot for good.
            case R.id.ll_setting://设置
                ApiUtils.report("btn_setting_click");
                startActivity(new Intent(activity, SettingActivity.class));
                Constents.noOperate = false;
                SPStaticUtils.put("iv_new_set", false);
                iv_new_set.setVisibility(View.GONE);
                break;
            case R.id.plan:
                startActivity(new Intent(activity, PlanActivity.class));
                ApiUtils.report("mod_schedule");
                Constents.noOperate = false;
                break;
            // Works out the current pay period for the statistics screen. A saved split day that
            // is empty or longer than two characters falls back to 1.
            case R.id.rl_statistics://统计
                String checking = SaveShare.getValue(getActivity(), "checking");
                if (TextUtils.isEmpty(checking)) {
                    checking = "1";
                } else {
                    if (checking.length() > 2) {
                        checking = "1";
                    }
                }

                Calendar mCalendar1 = Calendar.getInstance();
                int checkIndex = mCalendar1.get(Calendar.DAY_OF_MONTH);
                long selectStartTime = 0;
                long selectEndTime = 0;
                // Split day later than today means the period began last month. With split 25 on
                // the 10th, the period runs from the 25th of last month 00:00 to the 24th of this
                // month 23:59:59.999.
                if (Integer.parseInt(checking) > checkIndex) {
                    Calendar mCalendar3 = Calendar.getInstance();
                    mCalendar3.set(Calendar.DAY_OF_MONTH, Integer.parseInt(checking));
                    mCalendar3.set(Calendar.HOUR_OF_DAY, 0);
                    mCalendar3.set(Calendar.MINUTE, 0);
                    mCalendar3.set(Calendar.SECOND, 0);
                    mCalendar3.set(Calendar.MILLISECOND, 0);
                    // The day is set before the month step, so lenient rollover happens first. On
                    // the 10th of a 30-day month with split 31, the day becomes the 1st of next
                    // month, and stepping back gives the 1st of this month.
                    mCalendar3.add(Calendar.MONTH, -1);

                    mCalendar1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(checking));
                    mCalendar1.set(Calendar.HOUR_OF_DAY, 0);
                    mCalendar1.set(Calendar.MINUTE, 0);
                    mCalendar1.set(Calendar.SECOND, 0);
                    mCalendar1.set(Calendar.MILLISECOND, 0);
                    // One millisecond before this month's split day is the inclusive end of the
                    // running period.
                    mCalendar1.add(Calendar.MILLISECOND, -1);


                    selectStartTime = mCalendar3.getTime().getTime();
                    selectEndTime = mCalendar1.getTime().getTime();
                } else {
                    // Split day reached: the period starts this month on the split day. On the
                    // 26th with split 25, it runs from the 25th of this month to one millisecond
                    // before the 25th of next month.
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(checking));
                    mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    mCalendar.set(Calendar.MINUTE, 0);
                    mCalendar.set(Calendar.SECOND, 0);
                    mCalendar.set(Calendar.MILLISECOND, 0);

                    Calendar mCalendar2 = Calendar.getInstance();
                    mCalendar2.setTime(mCalendar.getTime());
                    mCalendar2.add(Calendar.MONTH, 1);
                    mCalendar2.add(Calendar.MILLISECOND, -1);

                    selectStartTime = mCalendar.getTime().getTime();
                    selectEndTime = mCalendar2.getTime().getTime();
                }

                // Both bounds are passed as epoch milliseconds.
                Intent intent1 = new Intent(activity, StatisticsActivity.class);
                intent1.putExtra("selectStartTime", selectStartTime);
                intent1.putExtra("selectEndTime", selectEndTime);
                Log.i("snmiteset", "selectStartTime===" + DateUtils.l2s(selectStartTime, "yyyy年MM月dd日 HH:mm:ss") + "    " + DateUtils.l2s(selectEndTime, "yyyy年MM月dd日 HH:mm:ss"));
                startActivity(intent1);
                ApiUtils.report("btn_statistics_click");
                Constents.noOperate = false;
                break;

            // This arrow moves the selected day one day later, and the other arrow one day
            // earlier; the card then reloads from the network.
            case R.id.triangle_left_gray://左
                currentSelectTime = new Date(currentSelectTime.getTime() + 86400000L);
                updateDayView(true);
                Constents.noOperate = false;
                break;
            case R.id.triangle_right://右
                currentSelectTime = new Date(currentSelectTime.getTime() - 86400000L);
                updateDayView(true);
                Constents.noOperate = false;
                break;
            default:
                break;
        }
    }

    /**
     * Fetches salary settings into SalaryUtils and the local table, then the attendance split day,
     * and ends every path, errors included, in updateUI.
     */
    public void loadData() {
        Log.i("snmitest", "111111111112222");
        NetUtils.getSalarySetting(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                SalarySetting mSalarySetting = (SalarySetting) object;
                if (mSalarySetting != null) {
                    Log.i("snmitest", "1111111111122223333");
                    SalaryUtils.setSalary(mSalarySetting.getMonthBaseSalary());
                    SalaryUtils.setWorkDay(mSalarySetting.getMonthAttendanceDay());
                    SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), mSalarySetting.getWorkSalary());
                    SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMoneyKey(), mSalarySetting.getWeekSalary());
                    SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMoneyKey(), mSalarySetting.getHolidaySalary());
                    SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMultipleKey(), mSalarySetting.getWorkMultiple());
                    SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMultipleKey(), mSalarySetting.getWeekMultiple());
                    SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMultipleKey(), mSalarySetting.getHolidayMultiple());
                    SalaryUtils.setHourMoney(mSalarySetting.getCustomOverSalary());
                    SalaryUtils.setDailyWorkTime(mSalarySetting.getWorkHours());


                    // Keeps a single local settings row: the id of the existing row is reused so
                    // that upDate replaces it.
                    List<SalarySetting> mSalarySettings = DB.salarySettingDao().select();
                    if (mSalarySettings != null && mSalarySettings.size() > 0) {
                        mSalarySetting.setId(mSalarySettings.get(0).getId());
                        DB.salarySettingDao().upDate(mSalarySetting);
                    } else {
                        mSalarySetting.setCreateDT(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
                        DB.salarySettingDao().insert(mSalarySetting);
                    }

                    // The split day must be saved before updateUI reads it, so updateUI is called
                    // from inside this callback and not before it.
                    NetUtils.getAttendanceSetting(new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object object) {
                            AttendanceSetting mAttendanceSetting = (AttendanceSetting) object;

                            if (mAttendanceSetting != null) {
                                if (!TextUtils.isEmpty(mAttendanceSetting.getAttendanceSplit() + "")) {
                                    SaveShare.saveValue(getActivity(), "checking", mAttendanceSetting.getAttendanceSplit() + "");
                                    SaveShare.saveValue(getActivity(), "checkingVersion", mAttendanceSetting.getVersion() + "#" + mAttendanceSetting.getLastVersion());
                                }

                            }
                            updateUI();

                        }

                        @Override
                        public void onError(String msg) {
                            updateUI();
                        }
                    });
                } else {
                    updateUI();
                }
            }

            @Override
            public void onError(String msg) {
                updateUI();
            }
        });

    }

    /**
     * Serves the prebuilt ImageViews as pages; the page count equals the list size.
     */
    class MyAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * position % size equals position here because the count equals the size. The same view
         * object is added and later removed by destroyItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            System.out.println("instantiateItem初始化: " + position);
            int index = position % imageViewList.size();
            ImageView imageView = imageViewList.get(index);
            container.addView(imageView);
            // The click is matched against the URL at this position: the fixed GIF opens the s1
            // link with an app id and the user id appended, and any other image opens the s4 link.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionImageUrls == null) {
                        return;
                    }
                    Constents.noOperate = false;
                    if (actionImageUrls[position].equals("http://cdn.example/591ae488-ef81-4c67-9c83-40bf20b1f3b9.gif")) {
                        // Logged-out users get an empty user id, so the link ends with a trailing
                        // slash.
                        String mUserId = SharedPUtils.getUserSuccess(getActivity()) ? SharedPUtils.getUserLogin(getActivity()).getUserid() : "";
                        if (ActionHttp.actionLinks == null) {
                            return;
                        }
                        Intent mIntent = new Intent(getActivity(), WebviewActivity.class);
                        // Built as s1, then the app id, a slash and the user id.
                        mIntent.putExtra("url", String.format("%s%s/%s", ActionHttp.actionLinks.get("s1"), "YOUR_ACTION_APP_ID", mUserId));
                        mIntent.putExtra("class", Sm.class);
                        startActivity(mIntent);
                        ApiUtils.report("btn_action_click:home");
                    } else {
                        Intent mIntent = new Intent(getActivity(), WebviewActivity.class);
                        mIntent.putExtra("url", ActionHttp.actionLinks.get("s4"));
                        mIntent.putExtra("class", Sm.class);
                        startActivity(mIntent);
                        ApiUtils.report("btn_action_click:choujiang");
                        ApiUtils.report("btn_action_click:" + ActionHttp.actionLinks.get("s4"));
                        Log.i("snmitest", "btn_action_click:" + ActionHttp.actionLinks.get("s4"));
                    }
                }
            });
            return imageView;
        }

        /**
         * Removes the page view so that instantiateItem can add the same ImageView again when the
         * pager returns to it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);//从当前container中删除指定位置（position）的View对象
        }
    }


}
