/*
 * Wires RemindSetActivity's views from its layout and later detaches them. The constructor looks
 * up each view by id and assigns it into the activity's fields. For back, rl_remind_time,
 * rl_notify, tv_cancel and tv_ok it also installs a debouncing click listener that forwards the
 * clicked View to the activity's onViewClicked. Those five clickable views are kept in private
 * fields so unbind can remove their listeners. unbind may run once after construction; a second
 * call throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.WheelView;

public class RemindSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its being null is what marks the bindings as already released.
   */
  private RemindSetActivity target;

  private View viewBack;

  private View viewTvOk;

  private View viewRlNotify;

  private View viewTvCancel;

  private View viewRlRemindTime;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or every required lookup fails.
   */
  public RemindSetActivity_ViewBinding(RemindSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindSetActivity_ViewBinding(final RemindSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an ImageView, so a layout change shows up here at bind
    // time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // All five clickable views call the same onViewClicked, so the View argument is the only thing
    // that separates the sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches, tv_time and the wheel views are bound as fields only; no listener is attached
    // to them here.
    target.sc_remind = Utils.findRequiredViewAsType(source, R.id.sc_remind, "field 'sc_remind'", SwitchCompat.class);
    target.sc_clock_remind = Utils.findRequiredViewAsType(source, R.id.sc_clock_remind, "field 'sc_clock_remind'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'rl_remind_time' and method 'onViewClicked'");
    target.rl_remind_time = Utils.castView(view, R.id.rl_remind_time, "field 'rl_remind_time'", RelativeLayout.class);
    viewRlRemindTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notify, "field 'rl_notify' and method 'onViewClicked'");
    target.rl_notify = Utils.castView(view, R.id.rl_notify, "field 'rl_notify'", RelativeLayout.class);
    viewRlNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
    target.wheel_view_min = Utils.findRequiredViewAsType(source, R.id.wheel_view_min, "field 'wheel_view_min'", WheelView.class);
    target.ll_wheel_view = Utils.findRequiredViewAsType(source, R.id.ll_wheel_view, "field 'll_wheel_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindSetActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.sc_remind = null;
    target.sc_clock_remind = null;
    target.rl_remind_time = null;
    target.tv_time = null;
    target.rl_notify = null;
    target.tv_cancel = null;
    target.tv_ok = null;
    target.wheel_view_hour = null;
    target.wheel_view_min = null;
    target.ll_wheel_view = null;

    // Each anonymous listener captures target, so detaching them breaks the
    // view-to-listener-to-activity reference chain.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlRemindTime.setOnClickListener(null);
    viewRlRemindTime = null;
    viewRlNotify.setOnClickListener(null);
    viewRlNotify = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
