/*
 * Finds each view that the weekly record fragment uses in the inflated layout `source` and stores
 * it in the fragment's fields. Clicks on six views (list-more, date left, date right, hide icon,
 * save and share) all go to the fragment's single onClick(View), which must tell them apart by
 * view id. The constructor runs once per inflated layout. unbind() undoes all of it, and after
 * that the fragment must not read these fields again. Each clickable view is also kept in a
 * private field here, so unbind() can detach its listener even when the fragment has no field for
 * it.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordWeekFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind(), and that is how a second unbind()
   * call is detected.
   */
  private RecordWeekFragment target;

  /**
   * These view fields exist only so unbind() can remove the click listeners. Where the fragment
   * also has a field, both refer to the same view object.
   */
  private View viewWeeklyListMore;

  private View viewWeeklyDateLeft;

  private View viewWeeklyDateRight;

  private View viewIvHide;

  private View viewSave;

  private View viewShare;

  public RecordWeekFragment_ViewBinding(final RecordWeekFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception when the id is missing from the layout or the view has
    // another type. A bad layout therefore fails here instead of leaving a null field.
    target.weekly_date_pre = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre, "field 'weekly_date_pre'", TextView.class);
    target.max_day = Utils.findRequiredViewAsType(source, R.id.max_day, "field 'max_day'", TextView.class);
    target.weekly_hours = Utils.findRequiredViewAsType(source, R.id.weekly_hours, "field 'weekly_hours'", TextView.class);
    target.weekly_hours_average = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average, "field 'weekly_hours_average'", TextView.class);
    target.weekly_days = Utils.findRequiredViewAsType(source, R.id.weekly_days, "field 'weekly_days'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.weekly_msg = Utils.findRequiredViewAsType(source, R.id.weekly_msg, "field 'weekly_msg'", TextView.class);
    // The description string names both the field and the handler method, so a lookup failure says
    // what the view was needed for.
    view = Utils.findRequiredView(source, R.id.weekly_list_more, "field 'weekly_list_more' and method 'onClick'");
    target.weekly_list_more = view;
    viewWeeklyListMore = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // dispatched. Quick double taps therefore call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weekly_views = Utils.findRequiredViewAsType(source, R.id.weekly_views, "field 'weekly_views'", ViewGroup.class);
    // pic is kept as a plain View, so no type check is made on it.
    target.pic = Utils.findRequiredView(source, R.id.pic, "field 'pic'");
    view = Utils.findRequiredView(source, R.id.weekly_date_left, "field 'weekly_date_left' and method 'onClick'");
    target.weekly_date_left = view;
    viewWeeklyDateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekly_date_right, "field 'weekly_date_right' and method 'onClick'");
    target.weekly_date_right = view;
    viewWeeklyDateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'iv_hide' and method 'onClick'");
    // iv_hide is looked up as a plain View and then cast. This keeps the uncast view object for
    // the listener and the unbind field, while the fragment still gets an ImageView.
    target.iv_hide = Utils.castView(view, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    viewIvHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_save_share = Utils.findRequiredViewAsType(source, R.id.rl_save_share, "field 'rl_save_share'", RelativeLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.weekly_date_pre_share = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre_share, "field 'weekly_date_pre_share'", TextView.class);
    target.max_day_share = Utils.findRequiredViewAsType(source, R.id.max_day_share, "field 'max_day_share'", TextView.class);
    target.weekly_hours_share = Utils.findRequiredViewAsType(source, R.id.weekly_hours_share, "field 'weekly_hours_share'", TextView.class);
    target.weekly_hours_average_share = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average_share, "field 'weekly_hours_average_share'", TextView.class);
    target.weekly_days_share = Utils.findRequiredViewAsType(source, R.id.weekly_days_share, "field 'weekly_days_share'", TextView.class);
    target.info_share = Utils.findRequiredViewAsType(source, R.id.info_share, "field 'info_share'", TextView.class);
    target.weekly_msg_share = Utils.findRequiredViewAsType(source, R.id.weekly_msg_share, "field 'weekly_msg_share'", TextView.class);
    target.view_pic_share = Utils.findRequiredViewAsType(source, R.id.view_pic_share, "field 'view_pic_share'", CardView.class);
    // save and share have no field in the fragment; binding them only attaches the click listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordWeekFragment target = this.target;
    // A second unbind() fails loudly instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment field lets the destroyed view tree be garbage-collected while the
    // fragment object itself lives on.
    target.weekly_date_pre = null;
    target.max_day = null;
    target.weekly_hours = null;
    target.weekly_hours_average = null;
    target.weekly_days = null;
    target.info = null;
    target.weekly_msg = null;
    target.weekly_list_more = null;
    target.weekly_views = null;
    target.pic = null;
    target.weekly_date_left = null;
    target.weekly_date_right = null;
    target.iv_hide = null;
    target.rl_save_share = null;
    target.ll_share = null;
    target.weekly_date_pre_share = null;
    target.max_day_share = null;
    target.weekly_hours_share = null;
    target.weekly_hours_average_share = null;
    target.weekly_days_share = null;
    target.info_share = null;
    target.weekly_msg_share = null;
    target.view_pic_share = null;

    // Each anonymous listener captures `target`. Removing the listeners means the detached views
    // no longer keep the fragment reachable.
    viewWeeklyListMore.setOnClickListener(null);
    viewWeeklyListMore = null;
    viewWeeklyDateLeft.setOnClickListener(null);
    viewWeeklyDateLeft = null;
    viewWeeklyDateRight.setOnClickListener(null);
    viewWeeklyDateRight = null;
    viewIvHide.setOnClickListener(null);
    viewIvHide = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
