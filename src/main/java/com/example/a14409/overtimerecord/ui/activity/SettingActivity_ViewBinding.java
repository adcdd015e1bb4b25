package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Binds SettingActivity's fields and routes six ids to click(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0900b9;

  private View view7f09006d;

  private View view7f0902a5;

  private View view7f0902a1;

  private View view7f0902ae;

  private View view7f0902af;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.sc_notify = Utils.findRequiredViewAsType(source, R.id.sc_notify, "field 'sc_notify'", SwitchCompat.class);
    target.switch_clean_mode = Utils.findRequiredViewAsType(source, R.id.switch_clean_mode, "field 'switch_clean_mode'", SwitchCompat.class);
    target.more_clean_mode = Utils.findRequiredViewAsType(source, R.id.more_clean_mode, "field 'more_clean_mode'", RelativeLayout.class);
    // rl_clean_mode_guide is both a field and a click target. The other ids only get a listener,
    // yet each must still exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide' and method 'click'");
    target.rl_clean_mode_guide = Utils.castView(view, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide'", RelativeLayout.class);
    view7f0900b9 = view;
    // The debouncing listener ignores clicks until its re-enable runs on the main thread, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodecaoke, "method 'click'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clocing_in, "method 'click'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg_set, "method 'click'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_set, "method 'click'");
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_salary = null;
    target.tv_check = null;
    target.sc_notify = null;
    target.switch_clean_mode = null;
    target.more_clean_mode = null;
    target.rl_clean_mode_guide = null;

    // Detaches the listeners that hold the target, so the views stop keeping the activity
    // reachable.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
  }
}
