/*
 * Binds ShareActivity to its layout for ButterKnife. The constructor looks up eight text and card
 * views by id and writes them into the activity's fields. It then attaches debounced click
 * listeners to the back button and the three share buttons, and all four forward to the activity's
 * single onClick. The four clickable views are held in fields only so unbind can detach their
 * listeners later. unbind clears the activity's fields and those listeners, and may be called just
 * once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewBack;

  private View viewShareWx;

  private View viewShareWxSpace;

  private View viewShareQq;

  /**
   * With no explicit root, lookups search the window's decor view, so the activity's layout must
   * already be set when this runs.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout that
    // drops one of these ids therefore fails here at bind time rather than later.
    target.weekly_date_pre = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre, "field 'weekly_date_pre'", TextView.class);
    target.max_day = Utils.findRequiredViewAsType(source, R.id.max_day, "field 'max_day'", TextView.class);
    target.weekly_hours = Utils.findRequiredViewAsType(source, R.id.weekly_hours, "field 'weekly_hours'", TextView.class);
    target.weekly_hours_average = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average, "field 'weekly_hours_average'", TextView.class);
    target.weekly_days = Utils.findRequiredViewAsType(source, R.id.weekly_days, "field 'weekly_days'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.weekly_msg = Utils.findRequiredViewAsType(source, R.id.weekly_msg, "field 'weekly_msg'", TextView.class);
    target.view_pic = Utils.findRequiredViewAsType(source, R.id.view_pic, "field 'view_pic'", CardView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // dispatched. onClick tells the four buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    viewShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_space, "method 'onClick'");
    viewShareWxSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Taking and clearing target first makes a second unbind fail fast instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekly_date_pre = null;
    target.max_day = null;
    target.weekly_hours = null;
    target.weekly_hours_average = null;
    target.weekly_days = null;
    target.info = null;
    target.weekly_msg = null;
    target.view_pic = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareWxSpace.setOnClickListener(null);
    viewShareWxSpace = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
  }
}
