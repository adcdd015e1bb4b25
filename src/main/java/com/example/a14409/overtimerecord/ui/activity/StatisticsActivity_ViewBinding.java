/*
 * Attaches a debounced click listener to the back view that calls StatisticsActivity.onClick, and
 * removes it again in unbind. A second unbind throws.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  private View viewBack;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Defaults the lookup root to the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
