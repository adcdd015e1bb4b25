/*
 * Connects MyFragment to its inflated layout. The constructor finds each view by id in source and
 * stores it in the matching target field. For each clickable view it also installs a debouncing
 * listener that forwards the click to target.onViewClicked. Views that only take clicks are kept
 * in this object's own fields, since target has none for them. unbind() may be called once: it
 * clears every target field the constructor set and detaches every listener it installed.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Fills the target's view fields from source and wires their clicks to onViewClicked, and
 * unbind() undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MyFragment target;

  /**
   * viewUsers through viewRlMoreSettting are click-only views with no field on target, so these
   * references are the only way unbind can remove their listeners.
   */
  private View viewUsers;

  private View viewClocingIn;

  private View viewFeedback;

  private View viewWodecaoke;

  private View viewIvMyRing;

  private View viewMyLoginState;

  private View viewKsVideoIn;

  private View viewRlWeather;

  private View viewRlKf;

  private View viewRlVipBuy;

  private View viewRlMoreSettting;

  /**
   * viewTest through viewMyAction2 hold the same views as target fields. unbind nulls target's
   * fields first, so it needs these copies to detach the listeners afterwards.
   */
  private View viewTest;

  private View viewToken;

  private View viewTvTestLogin;

  private View viewTvUserid;

  private View viewMyAction1;

  private View viewMyAction2;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException at once, with the
   * quoted description naming the field or method. The layout in source must therefore contain
   * every id used here.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so one lookup feeds the target field, the holder
    // field and setOnClickListener.
    View view;
    // findRequiredViewAsType looks up and casts in one step; it is used for views that only fill a
    // field and take no clicks.
    target.dayNumber = Utils.findRequiredViewAsType(source, R.id.day_number, "field 'dayNumber'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.rv_more = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv_more'", RecyclerView.class);
    // target.test is declared as a plain View, so the found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onViewClicked'");
    target.test = view;
    viewTest = view;
    // Every listener calls the same onViewClicked with the clicked view as its argument. The
    // debounce flag is shared by all such listeners: after one click, a click on any bound view is
    // dropped until the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.token, "field 'token' and method 'onViewClicked'");
    target.token = view;
    viewToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // unlogin_state, new_fun_dot and the other dots are cast to View, which accepts any view class
    // under those ids.
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.unlogin_state = Utils.findRequiredViewAsType(source, R.id.unlogin_state, "field 'unlogin_state'", View.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.new_fun_dot = Utils.findRequiredViewAsType(source, R.id.new_fun_dot, "field 'new_fun_dot'", View.class);
    target.new_video_dot = Utils.findRequiredViewAsType(source, R.id.new_video_dot, "field 'new_video_dot'", View.class);
    target.new_weather_dot = Utils.findRequiredViewAsType(source, R.id.new_weather_dot, "field 'new_weather_dot'", View.class);
    target.iv_new_my_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
    target.rl_go_vip = Utils.findRequiredViewAsType(source, R.id.rl_go_vip, "field 'rl_go_vip'", RelativeLayout.class);
    target.rl_test_login = Utils.findRequiredViewAsType(source, R.id.rl_test_login, "field 'rl_test_login'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_test_login, "field 'tv_test_login' and method 'onViewClicked'");
    // castView checks the already-found view against TextView, so a wrong type in the layout fails
    // here at bind time rather than at first use.
    target.tv_test_login = Utils.castView(view, R.id.tv_test_login, "field 'tv_test_login'", TextView.class);
    viewTvTestLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_userid is both a TextView field and a click source, so it gets a cast and a listener from
    // the same lookup.
    view = Utils.findRequiredView(source, R.id.tv_userid, "field 'tv_userid' and method 'onViewClicked'");
    target.tv_userid = Utils.castView(view, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    viewTvUserid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    target.et_test_login = Utils.findRequiredViewAsType(source, R.id.et_test_login, "field 'et_test_login'", EditText.class);
    // my_action_1 and my_action_2 are plain View fields, stored uncast like test and token.
    view = Utils.findRequiredView(source, R.id.my_action_1, "field 'my_action_1' and method 'onViewClicked'");
    target.my_action_1 = view;
    viewMyAction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_action_2, "field 'my_action_2' and method 'onViewClicked'");
    target.my_action_2 = view;
    viewMyAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound for users, so the description names just onViewClicked and the view
    // is kept in viewUsers alone.
    view = Utils.findRequiredView(source, R.id.users, "method 'onViewClicked'");
    viewUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clocing_in, "method 'onViewClicked'");
    viewClocingIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodecaoke, "method 'onViewClicked'");
    viewWodecaoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_ring, "method 'onViewClicked'");
    viewIvMyRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login_state, "method 'onViewClicked'");
    viewMyLoginState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ksVideo_in, "method 'onViewClicked'");
    viewKsVideoIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weather, "method 'onViewClicked'");
    viewRlWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "method 'onViewClicked'");
    viewRlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_buy, "method 'onViewClicked'");
    viewRlVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_settting, "method 'onViewClicked'");
    viewRlMoreSettting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // this.target is cleared before any field, so a repeated unbind fails fast here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null; any use of them after unbind
    // throws NullPointerException.
    target.dayNumber = null;
    target.ll_more = null;
    target.rv_more = null;
    target.test = null;
    target.token = null;
    target.head_image = null;
    target.unlogin_state = null;
    target.userName = null;
    target.new_fun_dot = null;
    target.new_video_dot = null;
    target.new_weather_dot = null;
    target.iv_new_my_dot = null;
    target.rl_go_vip = null;
    target.rl_test_login = null;
    target.tv_test_login = null;
    target.tv_userid = null;
    target.rl_userid = null;
    target.et_test_login = null;
    target.my_action_1 = null;
    target.my_action_2 = null;

    // Listeners are removed through the holder fields because target's copies are already null.
    // This also drops each listener's reference to target.
    viewUsers.setOnClickListener(null);
    viewUsers = null;
    viewClocingIn.setOnClickListener(null);
    viewClocingIn = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewWodecaoke.setOnClickListener(null);
    viewWodecaoke = null;
    viewIvMyRing.setOnClickListener(null);
    viewIvMyRing = null;
    viewMyLoginState.setOnClickListener(null);
    viewMyLoginState = null;
    viewKsVideoIn.setOnClickListener(null);
    viewKsVideoIn = null;
    viewRlWeather.setOnClickListener(null);
    viewRlWeather = null;
    viewRlKf.setOnClickListener(null);
    viewRlKf = null;
    viewRlVipBuy.setOnClickListener(null);
    viewRlVipBuy = null;
    viewRlMoreSettting.setOnClickListener(null);
    viewRlMoreSettting = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
    viewToken.setOnClickListener(null);
    viewToken = null;
    viewTvTestLogin.setOnClickListener(null);
    viewTvTestLogin = null;
    viewTvUserid.setOnClickListener(null);
    viewTvUserid = null;
    viewMyAction1.setOnClickListener(null);
    viewMyAction1 = null;
    // Seventeen views received listeners in the constructor, and each has had its listener removed
    // by the end of this block.
    viewMyAction2.setOnClickListener(null);
    viewMyAction2 = null;
  }
}
