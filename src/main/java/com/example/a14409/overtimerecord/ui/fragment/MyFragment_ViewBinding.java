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
  private MyFragment target;

  private View view7f090300;

  private View view7f090303;

  private View view7f090306;

  private View view7f090309;

  private View view7f09030c;

  private View view7f09030f;

  private View view7f090312;

  private View view7f090315;

  private View view7f090318;

  private View view7f09031b;

  private View view7f09031e;

  private View view7f090321;

  private View view7f090324;

  private View view7f090327;

  private View view7f09032a;

  private View view7f09032d;

  private View view7f090330;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.dayNumber = Utils.findRequiredViewAsType(source, R.id.day_number, "field 'dayNumber'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.rv_more = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv_more'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onViewClicked'");
    target.test = view;
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.token, "field 'token' and method 'onViewClicked'");
    target.token = view;
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tv_test_login = Utils.castView(view, R.id.tv_test_login, "field 'tv_test_login'", TextView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userid, "field 'tv_userid' and method 'onViewClicked'");
    target.tv_userid = Utils.castView(view, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    target.et_test_login = Utils.findRequiredViewAsType(source, R.id.et_test_login, "field 'et_test_login'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_action_1, "field 'my_action_1' and method 'onViewClicked'");
    target.my_action_1 = view;
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_action_2, "field 'my_action_2' and method 'onViewClicked'");
    target.my_action_2 = view;
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.users, "method 'onViewClicked'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clocing_in, "method 'onViewClicked'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodecaoke, "method 'onViewClicked'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_ring, "method 'onViewClicked'");
    view7f09030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login_state, "method 'onViewClicked'");
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ksVideo_in, "method 'onViewClicked'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weather, "method 'onViewClicked'");
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "method 'onViewClicked'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_buy, "method 'onViewClicked'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_settting, "method 'onViewClicked'");
    view7f09031e = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
  }
}
