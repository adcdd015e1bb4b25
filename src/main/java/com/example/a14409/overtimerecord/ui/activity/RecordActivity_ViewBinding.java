/*
 * Binds RecordActivity's views: the constructor looks up the tab layout into the activity's
 * title_tab field and sends clicks on the back view to the activity's onClick, and unbind undoes
 * both.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.google.android.material.tabs.TabLayout;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;
    private View viewBack;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set or the
     * lookups below fail.
     */
    public RecordActivity_ViewBinding(RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", TabLayout.class);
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
        RecordActivity target = this.target;
        // A second unbind call fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tab = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
