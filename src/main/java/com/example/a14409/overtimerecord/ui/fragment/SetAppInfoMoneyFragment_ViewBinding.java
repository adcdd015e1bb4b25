/*
 * Looks up the five views that the salary setup fragment reads and stores them in its fields.
 * Clicks on the two day-step buttons and the two hour-step buttons go to the fragment's
 * onClick(View). The next button is looked up here but gets no listener; the fragment attaches its
 * own in onViewCreated. unbind() clears the fragment's fields and detaches the four listeners, and
 * it throws if called a second time.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SetAppInfoMoneyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind(), and that is how a repeated unbind() is
   * detected.
   */
  private SetAppInfoMoneyFragment target;

  /**
   * The four button views are held only so unbind() can remove their listeners, because the
   * fragment keeps no field for them.
   */
  private View viewAppinfoDaysJian;

  private View viewAppinfoDaysJia;

  private View viewIvDailyWorktimeAdd;

  private View viewIvDailyWorktimeMin;

  public SetAppInfoMoneyFragment_ViewBinding(final SetAppInfoMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_money, "field 'mMoney'", EditText.class);
    target.appinfo_days = Utils.findRequiredViewAsType(source, R.id.appinfo_days, "field 'appinfo_days'", TextView.class);
    target.appinfo_hour_money = Utils.findRequiredViewAsType(source, R.id.appinfo_hour_money, "field 'appinfo_hour_money'", TextView.class);
    // mNext is required to be in the layout, but no click handler is attached here.
    target.mNext = Utils.findRequiredView(source, R.id.appinfo_next, "field 'mNext'");
    target.et_daily_worktime = Utils.findRequiredViewAsType(source, R.id.et_daily_worktime, "field 'et_daily_worktime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appinfo_days_jian, "method 'onClick'");
    viewAppinfoDaysJian = view;
    // Every button shares the fragment's one onClick, which uses the view id to decide which value
    // to change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appinfo_days_jia, "method 'onClick'");
    viewAppinfoDaysJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daily_worktime_add, "method 'onClick'");
    viewIvDailyWorktimeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daily_worktime_min, "method 'onClick'");
    viewIvDailyWorktimeMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAppInfoMoneyFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later call fails at the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.appinfo_days = null;
    target.appinfo_hour_money = null;
    target.mNext = null;
    target.et_daily_worktime = null;

    // Removing the listeners drops their captured reference to the fragment from views that may
    // outlive it.
    viewAppinfoDaysJian.setOnClickListener(null);
    viewAppinfoDaysJian = null;
    viewAppinfoDaysJia.setOnClickListener(null);
    viewAppinfoDaysJia = null;
    viewIvDailyWorktimeAdd.setOnClickListener(null);
    viewIvDailyWorktimeAdd = null;
    viewIvDailyWorktimeMin.setOnClickListener(null);
    viewIvDailyWorktimeMin = null;
  }
}
