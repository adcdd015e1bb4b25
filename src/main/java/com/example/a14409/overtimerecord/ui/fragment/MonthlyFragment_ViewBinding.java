/*
 * Connects a MonthlyFragment to its inflated layout. The constructor looks up sixteen views by
 * resource id under the source view and stores each one in a field of the fragment. It also
 * attaches debounced click listeners to four of those views, and all four forward to the
 * fragment's single onClick. Those four views are kept here as well so that unbind can detach
 * their listeners. unbind must come after construction and may run only once: it nulls every bound
 * fragment field and listener, and a second call throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private MonthlyFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it removes this
   * view's listener.
   */
  private View viewMonthlySubsidyOther;

  private View viewAddSubsidyBtn;

  private View viewMonthlyLeaveOtherMonth;

  private View viewAddLeaveBtn;

  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
    // description string names the field in that error.
    target.monthly_money = Utils.findRequiredViewAsType(source, R.id.monthly_money, "field 'monthly_money'", TextView.class);
    target.monthly_base_hours = Utils.findRequiredViewAsType(source, R.id.monthly_base_hours, "field 'monthly_base_hours'", TextView.class);
    target.monthly_overtime_money = Utils.findRequiredViewAsType(source, R.id.monthly_overtime_money, "field 'monthly_overtime_money'", TextView.class);
    target.monthly_leave_money = Utils.findRequiredViewAsType(source, R.id.monthly_leave_money, "field 'monthly_leave_money'", TextView.class);
    target.monthly_base_project_total = Utils.findRequiredViewAsType(source, R.id.monthly_base_project_total, "field 'monthly_base_project_total'", TextView.class);
    target.monthly_base_salary = Utils.findRequiredViewAsType(source, R.id.monthly_base_salary, "field 'monthly_base_salary'", TextView.class);
    target.monthly_overtime_money_total = Utils.findRequiredViewAsType(source, R.id.monthly_overtime_money_total, "field 'monthly_overtime_money_total'", TextView.class);
    target.monthly_subsidy_total = Utils.findRequiredViewAsType(source, R.id.monthly_subsidy_total, "field 'monthly_subsidy_total'", TextView.class);
    // A two-step lookup is used because the raw View is needed three times: for the cast field,
    // for the listener and for the reference kept here.
    view = Utils.findRequiredView(source, R.id.monthly_subsidy_other, "field 'monthly_subsidy_other' and method 'onClick'");
    target.monthly_subsidy_other = Utils.castView(view, R.id.monthly_subsidy_other, "field 'monthly_subsidy_other'", TextView.class);
    viewMonthlySubsidyOther = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view through, so onClick must tell them apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_subsidy_btn, "field 'add_subsidy_btn' and method 'onClick'");
    target.add_subsidy_btn = Utils.castView(view, R.id.add_subsidy_btn, "field 'add_subsidy_btn'", TextView.class);
    viewAddSubsidyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthly_leave_total = Utils.findRequiredViewAsType(source, R.id.monthly_leave_total, "field 'monthly_leave_total'", TextView.class);
    target.monthly_leave_total_child = Utils.findRequiredViewAsType(source, R.id.monthly_leave_total_child, "field 'monthly_leave_total_child'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthly_leave_other_month, "field 'monthly_leave_other_month' and method 'onClick'");
    target.monthly_leave_other_month = Utils.castView(view, R.id.monthly_leave_other_month, "field 'monthly_leave_other_month'", TextView.class);
    viewMonthlyLeaveOtherMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_leave_btn, "field 'add_leave_btn' and method 'onClick'");
    target.add_leave_btn = Utils.castView(view, R.id.add_leave_btn, "field 'add_leave_btn'", TextView.class);
    viewAddLeaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both RecyclerViews are bound as fields only, with no listeners attached.
    target.rv_subsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rv_subsidy'", RecyclerView.class);
    target.rv_leave = Utils.findRequiredViewAsType(source, R.id.rv_leave, "field 'rv_leave'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthlyFragment target = this.target;
    // The local copy lets the field be cleared at once, and the guard makes a second unbind fail
    // loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the view hierarchy, so the fragment
    // does not keep destroyed views alive.
    target.monthly_money = null;
    target.monthly_base_hours = null;
    target.monthly_overtime_money = null;
    target.monthly_leave_money = null;
    target.monthly_base_project_total = null;
    target.monthly_base_salary = null;
    target.monthly_overtime_money_total = null;
    target.monthly_subsidy_total = null;
    target.monthly_subsidy_other = null;
    target.add_subsidy_btn = null;
    target.monthly_leave_total = null;
    target.monthly_leave_total_child = null;
    target.monthly_leave_other_month = null;
    target.add_leave_btn = null;
    target.rv_subsidy = null;
    target.rv_leave = null;

    // The anonymous listeners capture target, so removing them cuts the path from these views back
    // to the fragment.
    viewMonthlySubsidyOther.setOnClickListener(null);
    viewMonthlySubsidyOther = null;
    viewAddSubsidyBtn.setOnClickListener(null);
    viewAddSubsidyBtn = null;
    viewMonthlyLeaveOtherMonth.setOnClickListener(null);
    viewMonthlyLeaveOtherMonth = null;
    viewAddLeaveBtn.setOnClickListener(null);
    viewAddLeaveBtn = null;
  }
}
