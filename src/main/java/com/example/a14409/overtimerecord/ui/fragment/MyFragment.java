/*
 * Runs the profile tab. On view creation it binds the views, subscribes to the shared event bus,
 * shows a local work-day count, fills the login header and loads extra tabs into a four-column
 * grid. Each visible resume refreshes the header and recounts days from the network, falling back
 * to the local database on error, and it also sets the daily message dot and the VIP row from
 * stored flags. Bound clicks and string messages posted on the bus route to activities, dialogs,
 * clipboard copies, recounts and usage reports. View fields are valid only between bind in
 * onCreateView and unbind in onDestroyView.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TabBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.ActionHttp;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.WeatherActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.adapter.MoreAdapter;
import com.example.a14409.overtimerecord.ui.view.JobDialog;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.ClipboardUtils;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.ToastUtils;
import com.snmi.login.ui.activity.EditeUserActivity;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.login.ui.view.AdvisoryKfDialog;
import com.snmi.sm_fl.activity.H5Activity;
import com.snmi.sm_fl.common.Sm;
import com.snmi.snmi_sugg.Interface.KfInterface;
import com.snmi.snmi_sugg.Interface.SuggestionInterface;
import com.snmi.snmi_sugg.SuggestionActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the suggestion and customer-service callbacks, so the feedback screen and the service
 * dialog can hand their activity back to this fragment.
 */
public class MyFragment extends Fragment implements SuggestionInterface,KfInterface {


    Unbinder unbinder;
    /**
     * Shows the day count with the 天 suffix; callbacks null-check it because network results can
     * arrive after the view has been unbound.
     */
    @BindView(R.id.day_number)
    TextView dayNumber;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.rv_more)
    RecyclerView rv_more;

    @BindView(R.id.test)
    View test;
    @BindView(R.id.token)
    View token;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.unlogin_state)
    View unlogin_state;
    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.new_fun_dot)
    View new_fun_dot;
    @BindView(R.id.new_video_dot)
    View new_video_dot;
    @BindView(R.id.new_weather_dot)
    View new_weather_dot;
    @BindView(R.id.iv_new_my_dot)
    ImageView iv_new_my_dot;
    @BindView(R.id.rl_go_vip)
    RelativeLayout rl_go_vip;
    @BindView(R.id.rl_test_login)
    RelativeLayout rl_test_login;
    @BindView(R.id.tv_test_login)
    TextView tv_test_login;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;
    @BindView(R.id.et_test_login)
    EditText et_test_login;
    @BindView(R.id.my_action_1)
    View my_action_1;
    @BindView(R.id.my_action_2)
    View my_action_2;

    /**
     * Read in setUserState on the first completed login: when true it replays a click on
     * my_action_1, and the flag is cleared first so the replay happens once.
     */
    boolean isClickAction = false;

    /**
     * Output file of the last capture request built by useCamera.
     */
    private File file;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overtime_my_fragment, container, false);
        // Binding must come before any use of the bound fields below, or dayNumber and the header
        // views would still be null.
        unbinder = ButterKnife.bind(this, view);
        // The subscription lets handleEventMessage receive posted strings; onDestroyView
        // unregisters it, so it lasts as long as the view.
        EventUtils.eventBus.register(this);
        try {
            // Counts local WORK records over the full time range 0 to Long.MAX_VALUE, giving a
            // figure at once before the network count replaces it; any failure shows 0天.
            dayNumber.setText(DBUtils.selectTypeSize(Constents.OverTime_Type.WORK.name(),0,Long.MAX_VALUE)+"天");
        } catch (Exception e) {
            e.printStackTrace();
            dayNumber.setText("0"+"天");
        }
        ViewUtils.configTitle(view);
        setUserState();
        getMore();
        return view;
    }

    /**
     * Pagers call this when the tab is shown or hidden; only the shown case reloads the header
     * from stored login data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setUserState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab refreshes login and fetches the count, so hidden pages in a pager
        // send no request on resume.
        if (getUserVisibleHint()){
            setUserState();
            updateOverTimeCount(true);
        }
        // The key is new_msg_daily followed by today's date in yyyy/MM/dd form. A key never
        // written reads as true, so the dot shows on the first resume of each day until the ring
        // click stores false for that day's key.
        String format = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
        String key = "new_msg_daily"+format;
        boolean daily = SPStaticUtils.getBoolean(key, true);
        if (daily){
            iv_new_my_dot.setVisibility(View.VISIBLE);
        }else{
            iv_new_my_dot.setVisibility(View.GONE);
        }

        // A missing is_open_ad reads as false. The VIP row is hidden only when that flag is false
        // and the user is not VIP; either condition alone shows it.
        boolean isOpenAd = SPStaticUtils.getBoolean("is_open_ad");
        if (isOpenAd) rl_go_vip.setVisibility(View.VISIBLE);
        else {
            if (SharedPUtils.getIsVip(getActivity())) rl_go_vip.setVisibility(View.VISIBLE);
            else rl_go_vip.setVisibility(View.GONE);
        }
    }
    /**
     * With isNet true it fetches the list and counts entries typed WORK, ALL or EMPTY. On error,
     * or with isNet false, it counts local WORK records only, so the two paths count different
     * type sets. For example, a server list of 3 WORK, 1 ALL and 2 other entries shows 4天.
     */
    public void updateOverTimeCount(boolean isNet) {
        if (isNet){
            NetUtils.getOverTimeList("", 0, 0, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object bean) {
                    List<Overtime> overtimeBeans = (List<Overtime>) bean;
                    List<Overtime> overtime = new ArrayList<>();
                    // A null list leaves the current text unchanged.
                    if (overtimeBeans != null) {
                        for (Overtime overtimeBean : overtimeBeans) {
                            if (overtimeBean.getType().equals(Constents.OverTime_Type.WORK.name())||overtimeBean.getType().equals(Constents.OverTime_Type.ALL.name())||overtimeBean.getType().equals(Constents.OverTime_Type.EMPTY.name())){
                                overtime.add(overtimeBean);
                            }
                        }
                        // The view may have been unbound while the request was in flight, which
                        // leaves this field null.
                        if (dayNumber!=null){
                            try {
                                dayNumber.setText(overtime.size()+"天");
                            } catch (Exception e) {
                                e.printStackTrace();
                                dayNumber.setText("0"+"天");
                            }
                        }
                    }
                }
                @Override
                public void onError(String message) {
                    // On failure the count falls back to the local WORK records, the same query
                    // used in onCreateView.
                    if (dayNumber!=null){
                        try {
                            dayNumber.setText(DBUtils.selectTypeSize(Constents.OverTime_Type.WORK.name(),0,Long.MAX_VALUE)+"天");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else{
            if (dayNumber!=null){
                try {
                    dayNumber.setText(DBUtils.selectTypeSize(Constents.OverTime_Type.WORK.name(),0,Long.MAX_VALUE)+"天");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bus subscriber for plain strings. Each known message is checked on its own and unknown
     * strings are ignored; updateCount recounts from the network, updateCountLocal from the
     * database only.
     */
    @Subscribe
    public void handleEventMessage(String message){
        if (message.equals("showJob")){
            new JobDialog(getActivity()).show();
        }
        if (message.equals("updateCount")){
            updateOverTimeCount(true);
        }
        if (message.equals("updateCountLocal")){
            updateOverTimeCount(false);
        }
        // Calling onResume directly redraws the header, the message dot and the VIP row from the
        // now-cleared login state.
        if (message.equals("logout")){
            onResume();
        }
        if (message.equals("updateNotifications")){
            // Forces the dot visible whatever today's stored flag says; the next resume recomputes
            // it from that flag.
            iv_new_my_dot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps every tab whose category is not home and shows the more section only when at least one
     * remains; an empty or null list, or an error, hides it. For example, categories home, tool
     * and news give two grid items.
     */
    private void getMore() {
        NetUtils.getTabAndMore(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object bean) {
                // Returns if the view was unbound before the response arrived.
                if (ll_more == null)return;
                List<TabBean> tabBeans = (List<TabBean>) bean;
                if (tabBeans != null && tabBeans.size() > 0) {
                    List<TabBean> more = new ArrayList<>();
                    for (TabBean tab : tabBeans) {
                        if (!tab.getCategory().equals("home")) {
                            more.add(tab);
                        }
                    }
                    setMore(more);
                    if (more.size()>0)
                        ll_more.setVisibility(View.VISIBLE);
                    else
                        ll_more.setVisibility(View.GONE);
                } else {
                    ll_more.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                if (ll_more!=null)ll_more.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new adapter on each call, with four columns per row. A click opens the item's url
     * in WebviewActivity, stores false under that url as a key, and notifies the adapter so the
     * cell is rebound. The reported name carries the position, so the third item reports more_2.
     */
    private void setMore(List<TabBean> tabBeans) {
        if (tabBeans != null && tabBeans.size() > 0) {
            Log.i("snmitest", "TabBeans=====" + tabBeans.toString());
        } else {
            Log.i("snmitest", "TabBeans=====" + "null");
        }
        MoreAdapter moreAdapter = new MoreAdapter();
        moreAdapter.setNewData(tabBeans);
        rv_more.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_more.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                TabBean item = moreAdapter.getItem(i);
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
                SPUtils.getInstance().put(item.getUrl(),false);
                moreAdapter.notifyItemChanged(i);
                ApiUtils.report("more_" + i);
            }
        });
    }

    /**
     * One handler for every listed id. It returns early when the fragment is detached and clears
     * isClickAction before acting.
     */
    @OnClick({R.id.users, R.id.clocing_in,
            R.id.feedback, R.id.wodecaoke, R.id.iv_my_ring,
            R.id.my_login_state,
            R.id.ksVideo_in,
            R.id.rl_weather,
            R.id.rl_kf,
            R.id.rl_vip_buy,
            R.id.rl_more_settting,
            R.id.test,
            R.id.token,R.id.tv_test_login,R.id.tv_userid
            ,R.id.my_action_1,R.id.my_action_2})
    public void onViewClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        isClickAction = false;
        switch (view.getId()) {
            case R.id.users:
                // If the app with that package is installed it joins the group through the key
                // string; otherwise it opens the store page for that package.
                if (ServiceUtils.checkApkInstalled(getActivity(),"com.tencent.mobileqq")){
                    ServiceUtils.joinQQGroup(getActivity(),"YOUR_QQ_GROUP_KEY&authKey=YOUR_QQ_AUTH_KEY&noverify=0&group_code=YOUR_QQ_GROUP_CODE");
                }else{
                    AppMarketUtil.goStore("com.tencent.mobileqq");
                }
                ApiUtils.report("usergroup_click");
                break;
            case R.id.clocing_in:
                startActivity(new Intent(activity, CheckingActivity.class));
                ApiUtils.report("mine_date_setting");
                break;
            case R.id.feedback:
                // Passes an empty kfNumber and this class's name as clzName to the suggestion
                // screen.
                Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                intent.putExtra("kfNumber", "");
                intent.putExtra("clzName", MyFragment.class.getName());
                startActivity(intent);
                break;
            case R.id.wodecaoke:
                startActivity(new Intent(activity, SalaryActivity.class));
                ApiUtils.report("mine_salary_setting");
                break;
            case R.id.iv_my_ring:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                // Stores false under today's key, the one onResume checks, so the dot stays hidden
                // for the rest of the day. INVISIBLE keeps its layout space, while onResume uses
                // GONE.
                String format = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
                String key = "new_msg_daily" + format;
                SPStaticUtils.put(key, false);
                iv_new_my_dot.setVisibility(View.INVISIBLE);
                ApiUtils.report("btn_my_message");
                break;
            case R.id.my_login_state:
                // A logged-in user opens profile editing with the wxAppid manifest metadata;
                // anyone else goes to the login screen.
                if (SharedPUtils.getUserSuccess(activity)) {
                    Intent intent1 = new Intent(activity, EditeUserActivity.class);
                    intent1.putExtra("user_WxAppid", MetaDataUtils.getMetaDataInApp("wxAppid"));
                    startActivity(intent1);
                } else {
                    UserUtils.goToLoginActivity(activity);
                    ApiUtils.report("user_login");
                }
                break;
            case R.id.ksVideo_in:
                Intent intent1 = new Intent(getActivity(), WebviewActivity.class);
                intent1.putExtra("url", "http://verify.apps.example");
                intent1.putExtra("title", "职场攻略");
                startActivity(intent1);
                ApiUtils.report("find_click");
                // Clears the stored flag and hides the dot in the same step, so the dot stays
                // hidden on later views as well.
                SPStaticUtils.put("new_fun_dot_my", false);
                new_fun_dot.setVisibility(View.GONE);
                break;
            case R.id.rl_weather:
                startActivity(new Intent(getActivity(), WeatherActivity.class));
                SPStaticUtils.put("new_weather_dot", false);
                new_weather_dot.setVisibility(View.GONE);
                ApiUtils.report("weather_click");
                break;
            case R.id.rl_kf:
                showDialog(activity);
                break;
            case R.id.rl_more_settting:
                startActivity(new Intent(getActivity(), MoreSettingActivity.class));
                ApiUtils.report("more_setting_click");
                break;
            case R.id.rl_vip_buy:
                UserUtils.goToVipActivity(getActivity(),"go_vip_my");
                break;
            case R.id.test:
                // The input dialog is prefilled with the last saved input; confirming saves the
                // new text and opens H5Activity from the top activity with the Sm class.
                new MaterialDialog.Builder(getContext())
                        .input("",SPStaticUtils.getString("test_cache_input",""),new MaterialDialog.InputCallback(){

                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                SPStaticUtils.put("test_cache_input",input.toString());
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), H5Activity.class);
                                intent.putExtra("url", "https://st.apps.example/game/android.js.test/");
                                intent.putExtra("class", Sm.class);
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.tv_userid:
                ClipboardUtils.copyText(UserUtils.getUserId());
                XToast.info(getContext(),"userid复制成功").show();
                break;
            case R.id.token:
                ClipboardUtils.copyText(XGPushConfig.getToken(getContext()));
                XToast.info(getContext(),"token复制成功").show();
                break;
            case R.id.tv_test_login:
                // For a non-empty userid it copies the three local tables into the Constents merge
                // fields before the login flag is set. It then stores fixed name, token and icon
                // strings with the entered userid, posts loginSuccess and reruns onResume to
                // redraw the header.
                if (!TextUtils.isEmpty(et_test_login.getText().toString())){
                    Constents.overTimesForMerge = DB.overtimeDao().select();
                    Constents.hourlyWorksForMerge = DB.workDao().select();
                    Constents.priceTypeBeansForMerge = DB.priceTypeDao().select();
                    SharedPUtils.setUserSuccess(MyApplication.getAppContext(),true);
                    SharedPUtils.setUserLogin(MyApplication.getAppContext(),"name","token","icon","0",et_test_login.getText().toString());
                    EventUtils.eventBus.post("loginSuccess");
                    onResume();
                }else {
                    ToastUtils.allShow("请输入用户 userid");
                }
                break;
            case R.id.my_action_1:
            case R.id.my_action_2:
                // Without loaded links neither button does anything, and the report below is
                // skipped.
                if (ActionHttp.actionLinks==null){
                    return;
                }
                String id = "";
                // Without a login the id stays empty, so the url ends in a slash. With link L and
                // user 42 the result is L, then the app id, then /42.
                if (SharedPUtils.getUserSuccess(activity)){
                    UserBean.User user = SharedPUtils.getUserLogin(activity);
                    id = user.getUserid();
                }
                Intent intent2 = new Intent(activity, WebviewActivity.class);
                String url = "";
                // action link + app id + user id
                if (view.getId()==R.id.my_action_1) {
                    url = String.format("%s%s/%s", ActionHttp.actionLinks.get("s1"), "YOUR_ACTION_APP_ID", id);
                    ApiUtils.report("btn_action_click:my");
                }else {
                    url = String.format("%s%s/%s", ActionHttp.actionLinks.get("s2"), "YOUR_ACTION_APP_ID", id);
                    ApiUtils.report("btn_action_click:my_withdrawal");
                }
                intent2.putExtra("url",url);
                // Passes the javascript package's Sm class, not the one from the test case above.
                intent2.putExtra("class", com.example.a14409.overtimerecord.javascript.Sm.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Returns early when the fragment is detached or the view is unbound. With a stored login it
     * loads the avatar and nickname and hides the unlogged prompt; otherwise it shows the default
     * avatar and an empty name. It then shows each action button only when its link, s1 or s2, is
     * non-empty.
     */
    private void setUserState() {
        FragmentActivity activity = getActivity();
        if (activity == null)return;
        if (head_image==null)return;
        if (SharedPUtils.getUserSuccess(activity)) {
            if (SharedPUtils.getUserLogin(MyApplication.getAppContext())!=null){
                // The flag is cleared before posting, so loginSuccess is posted once for each
                // opening of the login screen.
                if (UserUtils.openLoginActivity) {
                    UserUtils.openLoginActivity = false;
                    EventUtils.eventBus.post("loginSuccess");
                }
                UserBean.User user = SharedPUtils.getUserLogin(activity);
                Log.i("snmitest", "userinfo" + user.getUserid() + "----" + user.getNickname() + "---" + user.getSex() + "---" + user.getHeadimgurl());
                Glide.with(head_image).load(user.getHeadimgurl()).into(head_image);
                userName.setText(user.getNickname());
                unlogin_state.setVisibility(View.GONE);
                // Defaults to true, so the first logged-in header refresh reports login_complete
                // with the userid, then stores false to keep later refreshes from reporting again.
                boolean login_complete = SPStaticUtils.getBoolean("login_complete", true);
                if (login_complete) {
                    ApiUtils.report("login_complete:"+user.getUserid());
                    SPStaticUtils.put("login_complete", false);
                    if (isClickAction){
                        isClickAction = false;
                        // The replay goes through onViewClicked, which clears isClickAction and
                        // rebuilds the action url with the now-known user id.
                        onViewClicked(my_action_1);
                    }
                }
            }else {
                head_image.setImageResource(R.mipmap.psn_head);
                userName.setText("");
                unlogin_state.setVisibility(View.VISIBLE);
            }

        } else {
            head_image.setImageResource(R.mipmap.psn_head);
            userName.setText("");
            unlogin_state.setVisibility(View.VISIBLE);
        }
        // Null links hide both buttons; otherwise each button follows its own key.
        if (ActionHttp.actionLinks==null){
            my_action_1.setVisibility(View.GONE);
            my_action_2.setVisibility(View.GONE);
        }else{
            if (TextUtils.isEmpty(ActionHttp.actionLinks.get("s1")))
                my_action_1.setVisibility(View.GONE);
            else
                my_action_1.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(ActionHttp.actionLinks.get("s2")))
                my_action_2.setVisibility(View.GONE);
            else
                my_action_2.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Names the file after the current millisecond under a test folder in external storage,
     * creates the parent folders, converts the path to a Uri for EXTRA_OUTPUT and starts the
     * capture with request code 1.
     */
    private void useCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/test/"
                + System.currentTimeMillis()
                + ".jpg");
        file.getParentFile().mkdirs();
        Uri fileUri = UriUtils.file2Uri(file);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takePictureIntent, 1);
    }
    /**
     * On API 23 and later it checks write-storage permission at runtime: granted starts the
     * camera, otherwise it requests with code 1. Older versions grant at install, so it starts the
     * camera directly.
     */
    public void applyWritePermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permission = PackageManager.PERMISSION_DENIED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = ContextCompat.checkSelfPermission(getActivity(), permissions[0]);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                //获得授权
                useCamera();
            } else {
                //没有授权，申请授权
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            //直接写入
            useCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a first result of granted starts the camera. A denial, an empty
        // result from a cancelled request, or any other request code falls into the toast branch.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //已授权该权限
            useCamera();
        } else {
            //拒绝授权
            Toast.makeText(getActivity(), "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unbinding nulls the bound fields that late network callbacks check, and unregistering stops
     * bus events from reaching a view that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventUtils.eventBus.unregister(this);

    }

    /**
     * Both suggestion outcomes simply finish the activity handed in.
     */
    @Override
    public void doReqSuccessed(Activity activity) {
        activity.finish();
    }

    @Override
    public void doReqFailed(Activity activity) {
        activity.finish();
    }

    /**
     * Also reached from the rl_kf click, which passes the fragment's host activity.
     */
    @Override
    public void showDialog(Activity activity) {
        new AdvisoryKfDialog(activity, "").showDialog(activity);
    }

    public void onViewClicked() {}
}
