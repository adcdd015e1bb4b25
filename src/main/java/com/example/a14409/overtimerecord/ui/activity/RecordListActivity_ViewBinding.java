/*
 * Wires RecordListActivity's views. The constructor stores the date text and list views into the
 * activity's fields and sends clicks on the left, right, back and export views to its single
 * onClick, which tells them apart by view id. unbind reverses every step, clearing the fields and
 * removing the four listeners, and may run only once per binder.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordListActivity_ViewBinding implements Unbinder {
    private RecordListActivity target;
    private View viewTheLeft;
    private View viewTheRight;
    private View viewTitleBack;
    private View viewListExport;

    /**
     * Searches from the window's decor view, so the activity's layout must be set before this
     * runs.
     */
    public RecordListActivity_ViewBinding(RecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout, so a layout that
        // lacks any of these views fails at bind time.
        target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.the_left, "method 'onClick'");
        viewTheLeft = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so quick repeat taps are ignored.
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
        view = Utils.findRequiredView(source, R.id.list_export, "method 'onClick'");
        viewListExport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data = null;
        target.listview = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewTheLeft.setOnClickListener(null);
        viewTheLeft = null;
        viewTheRight.setOnClickListener(null);
        viewTheRight = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewListExport.setOnClickListener(null);
        viewListExport = null;
    }
}
