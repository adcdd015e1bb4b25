/*
 * Connects TimeMonthInfoListActivity to its layout for ButterKnife. It fills the date label, tab
 * layout and view pager fields, and routes the left, right, back and print buttons through
 * debounced listeners to the activity's onClick. The button views are held only so unbind can
 * detach their listeners. unbind clears target first, nulls the three fields and throws if it is
 * called again.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.google.android.material.tabs.TabLayout;

public class TimeMonthInfoListActivity_ViewBinding implements Unbinder {
  private TimeMonthInfoListActivity target;

  private View viewPrint;

  private View viewTheRight;

  private View viewTheLeft;

  private View viewTitleBack;

  public TimeMonthInfoListActivity_ViewBinding(TimeMonthInfoListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TimeMonthInfoListActivity_ViewBinding(final TimeMonthInfoListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view's class differs, so the declared
    // field types must match the layout.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.tab_tl_indicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tab_tl_indicator'", TabLayout.class);
    target.tab_vp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tab_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.the_left, "method 'onClick'");
    viewTheLeft = view;
    // All four buttons share the activity's onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "method 'onClick'");
    viewTheRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'onClick'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeMonthInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.tab_tl_indicator = null;
    target.tab_vp = null;

    viewTheLeft.setOnClickListener(null);
    viewTheLeft = null;
    viewTheRight.setOnClickListener(null);
    viewTheRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
