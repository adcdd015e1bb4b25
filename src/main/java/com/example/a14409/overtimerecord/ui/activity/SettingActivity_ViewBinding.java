/*
 * Binds SettingActivity's views from its layout and later removes those bindings. The constructor
 * assigns six view fields by id and attaches a debouncing click listener to six views, each
 * forwarding the clicked View to the activity's click method. rl_clean_mode_guide is both a field
 * and a click source. The back, wodecaoke, clocing_in, rl_bg_set and rl_remind_set views are not
 * activity fields, so they are held only in private fields here for unbind to detach. unbind may
 * be called once; a second call throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewRlCleanModeGuide;

  private View viewBack;

  private View viewWodecaoke;

  private View viewClocingIn;

  private View viewRlBgSet;

  private View viewRlRemindSet;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up under the window's decor view, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with its description if the id is missing
    // or the view has a different type.
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.sc_notify = Utils.findRequiredViewAsType(source, R.id.sc_notify, "field 'sc_notify'", SwitchCompat.class);
    target.switch_clean_mode = Utils.findRequiredViewAsType(source, R.id.switch_clean_mode, "field 'switch_clean_mode'", SwitchCompat.class);
    target.more_clean_mode = Utils.findRequiredViewAsType(source, R.id.more_clean_mode, "field 'more_clean_mode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide' and method 'click'");
    target.rl_clean_mode_guide = Utils.castView(view, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide'", RelativeLayout.class);
    viewRlCleanModeGuide = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so click does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodecaoke, "method 'click'");
    viewWodecaoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clocing_in, "method 'click'");
    viewClocingIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg_set, "method 'click'");
    viewRlBgSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_set, "method 'click'");
    viewRlRemindSet = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // released.
    this.target = null;

    target.tv_salary = null;
    target.tv_check = null;
    target.sc_notify = null;
    target.switch_clean_mode = null;
    target.more_clean_mode = null;
    target.rl_clean_mode_guide = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    viewRlCleanModeGuide.setOnClickListener(null);
    viewRlCleanModeGuide = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWodecaoke.setOnClickListener(null);
    viewWodecaoke = null;
    viewClocingIn.setOnClickListener(null);
    viewClocingIn = null;
    viewRlBgSet.setOnClickListener(null);
    viewRlBgSet = null;
    viewRlRemindSet.setOnClickListener(null);
    viewRlRemindSet = null;
  }
}
