/*
 * Connects OvertimeFragment to its inflated home layout. The constructor finds every view by id in
 * source and assigns it to the matching target field, with a type check where the field is
 * narrower than View. Each clickable view gets a debouncing listener that passes the click to
 * target.onViewClicked. Views wired only for clicks are held in this object's fields, because
 * target declares none for them. unbind() reverses both steps and may be called only once: it
 * nulls each target field the constructor set, then clears each listener through the held
 * references.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.CountNumberView;

/**
 * Binds the home screen's views to OvertimeFragment and sends every click target to onViewClicked.
 */
public class OvertimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a second unbind finds null and throws.
   */
  private OvertimeFragment target;

  /**
   * viewCalendar through viewRlGuideSalary hold the same views as target fields. unbind nulls
   * target's fields first, so it needs these copies to detach the listeners afterwards.
   */
  private View viewCalendar;

  private View viewLeaveOvertime;

  private View viewOvertimeTextRel;

  private View viewYesterdayLeave;

  /**
   * Typed View even though target.ll_setting is a LinearLayout, since unbind only calls
   * setOnClickListener on it.
   */
  private View viewLlSetting;

  private View viewBtnLeaveRecord;

  private View viewBtnOvertimeRecord;

  private View viewRlTreasureChest;

  private View viewIvInvestigation;

  private View viewRlLibao;

  private View viewIvLibaoLeft;

  private View viewIvLibaoRight;

  private View viewRlUpload;

  private View viewIvLibaoClose;

  private View viewIvHomeGuideVip;

  private View viewRlWeek;

  private View viewIvHomeGuafen;

  private View viewIvHomeFuli;

  private View viewRlDiary;

  private View viewRlGuideSalary;

  /**
   * viewTriangleLeftGray through viewRlGuideMoneyRecordOk are click-only: target has no field for
   * these views, so they are the sole references unbind can use.
   */
  private View viewTriangleLeftGray;

  private View viewTriangleRight;

  private View viewPlan;

  private View viewRlStatistics;

  private View viewIvInvestigationClose;

  private View viewRlMoneyRecord;

  private View viewRlGuideMoneyRecordOk;

  /**
   * The layout in source must contain every id looked up here. A missing id, or a view whose class
   * does not match its field, throws IllegalStateException with the quoted description naming the
   * field or method.
   */
  public OvertimeFragment_ViewBinding(final OvertimeFragment target, View source) {
    this.target = target;

    // One local is reused for each view that also gets a listener, so a single lookup feeds the
    // target field, the holder field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onViewClicked'");
    // The view is found first as a plain View and then checked with castView, because the same
    // untyped reference is needed for the holder field.
    target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", RelativeLayout.class);
    viewCalendar = view;
    // Every listener calls the same onViewClicked with the clicked view. The debounce flag is
    // shared by all such listeners: after one click, a click on any bound view is dropped until
    // the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // workHour, incomeMonth and income must be CountNumberView instances in the layout; any other
    // class under these ids throws at bind time.
    target.workHour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'workHour'", CountNumberView.class);
    target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", CountNumberView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", CountNumberView.class);
    // v_space and btn_space are plain View fields, so no cast is made and any view class with
    // these ids is accepted.
    target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
    target.btn_space = Utils.findRequiredView(source, R.id.btn_space, "field 'btn_space'");
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.redouble = Utils.findRequiredViewAsType(source, R.id.redouble, "field 'redouble'", TextView.class);
    target.leave_money = Utils.findRequiredViewAsType(source, R.id.leave_money, "field 'leave_money'", TextView.class);
    target.leave_hour = Utils.findRequiredViewAsType(source, R.id.leave_hour, "field 'leave_hour'", TextView.class);
    target.leave_redouble = Utils.findRequiredViewAsType(source, R.id.leave_redouble, "field 'leave_redouble'", TextView.class);
    // leave_overtime is a plain View field and is stored without a cast, like overtimeTextRel and
    // yesterday_leave below.
    view = Utils.findRequiredView(source, R.id.leave_overtime, "field 'leave_overtime' and method 'onViewClicked'");
    target.leave_overtime = view;
    viewLeaveOvertime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id overtime_text_rel. The description carries the field
    // name, so that is what an error here would report.
    view = Utils.findRequiredView(source, R.id.overtime_text_rel, "field 'overtimeTextRel' and method 'onViewClicked'");
    target.overtimeTextRel = view;
    viewOvertimeTextRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday_leave, "field 'yesterday_leave' and method 'onViewClicked'");
    target.yesterday_leave = view;
    viewYesterdayLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkingTime = Utils.findRequiredViewAsType(source, R.id.checking_time, "field 'checkingTime'", TextView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    // ll_setting must be a LinearLayout or a subclass of it in the layout.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_leave_record and btn_overtime_record must be Buttons; a different class under either id
    // throws here.
    view = Utils.findRequiredView(source, R.id.btn_leave_record, "field 'btn_leave_record' and method 'onViewClicked'");
    target.btn_leave_record = Utils.castView(view, R.id.btn_leave_record, "field 'btn_leave_record'", Button.class);
    viewBtnLeaveRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overtime_record, "field 'btn_overtime_record' and method 'onViewClicked'");
    target.btn_overtime_record = Utils.castView(view, R.id.btn_overtime_record, "field 'btn_overtime_record'", Button.class);
    viewBtnOvertimeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leave_overtime_text takes only a field; clicks in that area are wired on the separate
    // leave_overtime view above.
    target.leave_overtime_text = Utils.findRequiredViewAsType(source, R.id.leave_overtime_text, "field 'leave_overtime_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treasure_chest, "field 'rl_treasure_chest' and method 'onViewClicked'");
    target.rl_treasure_chest = Utils.castView(view, R.id.rl_treasure_chest, "field 'rl_treasure_chest'", RelativeLayout.class);
    viewRlTreasureChest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_investigation is bound without a listener; clicks are wired on iv_investigation here and
    // on iv_investigation_close further down.
    target.rl_investigation = Utils.findRequiredViewAsType(source, R.id.rl_investigation, "field 'rl_investigation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_investigation, "field 'iv_investigation' and method 'onViewClicked'");
    target.iv_investigation = Utils.castView(view, R.id.iv_investigation, "field 'iv_investigation'", ImageView.class);
    viewIvInvestigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_libao, "field 'rl_libao' and method 'onViewClicked'");
    target.rl_libao = Utils.castView(view, R.id.rl_libao, "field 'rl_libao'", RelativeLayout.class);
    viewRlLibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_libao_left, "field 'iv_libao_left' and method 'onViewClicked'");
    target.iv_libao_left = Utils.castView(view, R.id.iv_libao_left, "field 'iv_libao_left'", ImageView.class);
    viewIvLibaoLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_libao_right, "field 'iv_libao_right' and method 'onViewClicked'");
    target.iv_libao_right = Utils.castView(view, R.id.iv_libao_right, "field 'iv_libao_right'", ImageView.class);
    viewIvLibaoRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rl_upload' and method 'onViewClicked'");
    target.rl_upload = Utils.castView(view, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    viewRlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_libao_close, "field 'iv_libao_close' and method 'onViewClicked'");
    target.iv_libao_close = Utils.castView(view, R.id.iv_libao_close, "field 'iv_libao_close'", ImageView.class);
    viewIvLibaoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.iv_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'iv_bg_top'", ImageView.class);
    // Only the field is set: no adapter or page listener is attached to the ViewPager here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip' and method 'onViewClicked'");
    target.iv_home_guide_vip = Utils.castView(view, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip'", ImageView.class);
    viewIvHomeGuideVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_libao = Utils.findRequiredViewAsType(source, R.id.tv_libao, "field 'tv_libao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_week, "field 'rl_week' and method 'onViewClicked'");
    target.rl_week = Utils.castView(view, R.id.rl_week, "field 'rl_week'", RelativeLayout.class);
    viewRlWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_guide_login = Utils.findRequiredViewAsType(source, R.id.tv_guide_login, "field 'tv_guide_login'", TextView.class);
    target.iv_treasure_chest = Utils.findRequiredViewAsType(source, R.id.iv_treasure_chest, "field 'iv_treasure_chest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_guafen, "field 'iv_home_guafen' and method 'onViewClicked'");
    target.iv_home_guafen = Utils.castView(view, R.id.iv_home_guafen, "field 'iv_home_guafen'", ImageView.class);
    viewIvHomeGuafen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_fuli, "field 'iv_home_fuli' and method 'onViewClicked'");
    target.iv_home_fuli = Utils.castView(view, R.id.iv_home_fuli, "field 'iv_home_fuli'", ImageView.class);
    viewIvHomeFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_guide_money_record = Utils.findRequiredViewAsType(source, R.id.rl_guide_money_record, "field 'rl_guide_money_record'", RelativeLayout.class);
    target.rl_new_money_record_dot = Utils.findRequiredViewAsType(source, R.id.rl_new_money_record_dot, "field 'rl_new_money_record_dot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_diary, "field 'rl_diary' and method 'onViewClicked'");
    target.rl_diary = Utils.castView(view, R.id.rl_diary, "field 'rl_diary'", RelativeLayout.class);
    viewRlDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide_salary, "field 'rl_guide_salary' and method 'onViewClicked'");
    target.rl_guide_salary = Utils.castView(view, R.id.rl_guide_salary, "field 'rl_guide_salary'", RelativeLayout.class);
    viewRlGuideSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_new_set is stored uncast, so any view class under that id is accepted.
    target.iv_new_set = Utils.findRequiredView(source, R.id.iv_new_set, "field 'iv_new_set'");
    target.rl_banner_root = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'rl_banner_root'", RelativeLayout.class);
    // Click-only views: the description names just the method, and the view is kept only in the
    // holder field.
    view = Utils.findRequiredView(source, R.id.triangle_left_gray, "method 'onViewClicked'");
    viewTriangleLeftGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.triangle_right, "method 'onViewClicked'");
    viewTriangleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan, "method 'onViewClicked'");
    viewPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_statistics, "method 'onViewClicked'");
    viewRlStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_investigation_close, "method 'onViewClicked'");
    viewIvInvestigationClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_record, "method 'onViewClicked'");
    viewRlMoneyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_guide_money_record is bound only as a field above; clicks go to this separate
    // rl_guide_money_record_ok view.
    view = Utils.findRequiredView(source, R.id.rl_guide_money_record_ok, "method 'onViewClicked'");
    viewRlGuideMoneyRecordOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After a successful call, target's view fields are null and none of the bound views still
   * forwards clicks to the fragment.
   */
  @Override
  public void unbind() {
    OvertimeFragment target = this.target;
    // Throwing here keeps a double unbind from running silently over an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated call, even if clearing
    // below were interrupted.
    this.target = null;

    // The fields are nulled in the same order the constructor set them, so each assignment there
    // has its matching reset here.
    target.calendar = null;
    target.workHour = null;
    target.incomeMonth = null;
    target.income = null;
    target.v_space = null;
    target.btn_space = null;
    target.money = null;
    target.hour = null;
    target.redouble = null;
    target.leave_money = null;
    target.leave_hour = null;
    target.leave_redouble = null;
    target.leave_overtime = null;
    target.overtimeTextRel = null;
    target.yesterday_leave = null;
    target.checkingTime = null;
    target.tv_word = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.ll_setting = null;
    target.btn_leave_record = null;
    target.btn_overtime_record = null;
    target.leave_overtime_text = null;
    target.rl_treasure_chest = null;
    target.rl_investigation = null;
    target.iv_investigation = null;
    target.rl_libao = null;
    target.iv_libao_left = null;
    target.iv_libao_right = null;
    target.rl_upload = null;
    target.iv_libao_close = null;
    target.tv_countdown = null;
    target.iv_bg_top = null;
    target.viewpager = null;
    target.iv_home_guide_vip = null;
    target.tv_libao = null;
    target.rl_week = null;
    target.tv_guide_login = null;
    target.iv_treasure_chest = null;
    target.iv_home_guafen = null;
    target.iv_home_fuli = null;
    target.rl_guide_money_record = null;
    target.rl_new_money_record_dot = null;
    target.rl_diary = null;
    target.rl_guide_salary = null;
    target.iv_new_set = null;
    // rl_banner_root is the last field the constructor sets; from here on only the listeners
    // remain to be released.
    target.rl_banner_root = null;

    // Removing the listener drops its reference to target, so a detached view cannot keep the
    // fragment reachable or call onViewClicked after unbind.
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
    viewLeaveOvertime.setOnClickListener(null);
    viewLeaveOvertime = null;
    viewOvertimeTextRel.setOnClickListener(null);
    viewOvertimeTextRel = null;
    viewYesterdayLeave.setOnClickListener(null);
    viewYesterdayLeave = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewBtnLeaveRecord.setOnClickListener(null);
    viewBtnLeaveRecord = null;
    viewBtnOvertimeRecord.setOnClickListener(null);
    viewBtnOvertimeRecord = null;
    viewRlTreasureChest.setOnClickListener(null);
    viewRlTreasureChest = null;
    viewIvInvestigation.setOnClickListener(null);
    viewIvInvestigation = null;
    viewRlLibao.setOnClickListener(null);
    viewRlLibao = null;
    viewIvLibaoLeft.setOnClickListener(null);
    viewIvLibaoLeft = null;
    viewIvLibaoRight.setOnClickListener(null);
    viewIvLibaoRight = null;
    viewRlUpload.setOnClickListener(null);
    viewRlUpload = null;
    viewIvLibaoClose.setOnClickListener(null);
    viewIvLibaoClose = null;
    viewIvHomeGuideVip.setOnClickListener(null);
    viewIvHomeGuideVip = null;
    viewRlWeek.setOnClickListener(null);
    viewRlWeek = null;
    viewIvHomeGuafen.setOnClickListener(null);
    viewIvHomeGuafen = null;
    viewIvHomeFuli.setOnClickListener(null);
    viewIvHomeFuli = null;
    viewRlDiary.setOnClickListener(null);
    viewRlDiary = null;
    viewRlGuideSalary.setOnClickListener(null);
    viewRlGuideSalary = null;
    // Click-only views are released the same way; their holder fields are the only reference this
    // binding has to them.
    viewTriangleLeftGray.setOnClickListener(null);
    viewTriangleLeftGray = null;
    viewTriangleRight.setOnClickListener(null);
    viewTriangleRight = null;
    viewPlan.setOnClickListener(null);
    viewPlan = null;
    viewRlStatistics.setOnClickListener(null);
    viewRlStatistics = null;
    viewIvInvestigationClose.setOnClickListener(null);
    viewIvInvestigationClose = null;
    viewRlMoneyRecord.setOnClickListener(null);
    viewRlMoneyRecord = null;
    // This is the last listener cleared; after it, the binding holds no views and no target.
    viewRlGuideMoneyRecordOk.setOnClickListener(null);
    viewRlGuideMoneyRecordOk = null;
  }
}
