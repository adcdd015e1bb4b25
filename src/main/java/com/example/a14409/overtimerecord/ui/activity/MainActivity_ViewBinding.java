/*
 * Looks up MainActivity's content frame and its five-tab bottom bar (an image button, a label and
 * a container row per tab, plus an extra tab image and a dot image) and stores each view in the
 * activity's fields. unbind() clears the same fields again. Construct it only after the activity's
 * layout is set, because every lookup is required. Call unbind() once, since a second call throws.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Binds MainActivity's content frame and bottom bar; the tab clicks are set by the activity itself.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found by
   * id.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.mContentFrame, "field 'mContentFrame'", FrameLayout.class);
    target.iv_tab_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'iv_tab_3'", ImageView.class);
    target.ib_tab1 = Utils.findRequiredViewAsType(source, R.id.ib_tab1, "field 'ib_tab1'", ImageButton.class);
    target.ib_tab2 = Utils.findRequiredViewAsType(source, R.id.ib_tab2, "field 'ib_tab2'", ImageButton.class);
    target.ib_tab3 = Utils.findRequiredViewAsType(source, R.id.ib_tab3, "field 'ib_tab3'", ImageButton.class);
    target.ib_tab4 = Utils.findRequiredViewAsType(source, R.id.ib_tab4, "field 'ib_tab4'", ImageButton.class);
    target.ib_tab5 = Utils.findRequiredViewAsType(source, R.id.ib_tab5, "field 'ib_tab5'", ImageButton.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.tv_tab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    target.ll_tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    target.ll_tab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'll_tab3'", LinearLayout.class);
    target.ll_tab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'll_tab4'", LinearLayout.class);
    target.ll_tab5 = Utils.findRequiredViewAsType(source, R.id.ll_tab5, "field 'll_tab5'", LinearLayout.class);
    target.iv_new_my_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so a second unbind reaches the
    // null check and throws instead of passing silently.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added above needs a matching line here.
    target.mContentFrame = null;
    target.iv_tab_3 = null;
    target.ib_tab1 = null;
    target.ib_tab2 = null;
    target.ib_tab3 = null;
    target.ib_tab4 = null;
    target.ib_tab5 = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_tab5 = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.ll_tab3 = null;
    target.ll_tab4 = null;
    target.ll_tab5 = null;
    target.iv_new_my_dot = null;
  }
}
