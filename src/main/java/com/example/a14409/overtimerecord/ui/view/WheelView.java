/*
 * A ScrollView holding a column of fixed-height text rows, measured to exactly three rows tall.
 * setItems rebuilds the rows with blank padding. select is the one path that clamps an index,
 * scrolls its row to the middle, colours it and optionally notifies. After a finger lifts,
 * scrollChecker polls until scrolling stops and then snaps to the nearest row.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker that shows three rows and selects the middle one, chosen by scrolling or by a tap.
 * One blank row pads each end of the list, so the index given to onSelected counts that row: the
 * first item is index 1.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Blank rows at each end; the viewport is 2 * OFFSET + 1 rows tall, so the selected row sits
     * in its middle.
     */
    private static final int OFFSET = 1;

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    private int selectedIndex = OFFSET;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            // A fling keeps moving after the finger lifts, so the check re-posts itself every 50
            // ms while the position still changes.
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Example: with 120-pixel rows and a rest at 250, 250 / 120 rounds to 2, giving index
            // 3, the third real item.
            select(Math.round(lastScrollY / (float) itemHeight) + OFFSET, true);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /** Selects the item at position (0-based); may come before setItems. */
    public void setSeletion(int position) {
        select(position + OFFSET, false);
    }

    public void setItems(List<String> list) {
        items.clear();
        views.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setText(items.get(i));
            tv.setOnClickListener(v -> select(index, true));
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Reapplies the stored index without notifying, which is how a setSeletion made while the
        // list was empty takes effect.
        select(selectedIndex, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    private void select(int index, boolean notify) {
        if (!items.isEmpty()) {
            // Keeps the index off the blank rows, within 1 to size - 2; with an empty list that
            // range is empty and the index lands on blank row 1.
            index = Math.max(OFFSET, Math.min(items.size() - 1 - OFFSET, index));
        }
        selectedIndex = index;
        lastScrollY = (index - OFFSET) * itemHeight;
        // Posted so the scroll runs after any pending layout; putting row index - OFFSET at the
        // top places row index in the middle.
        post(() -> smoothScrollTo(0, lastScrollY));
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#2E7D5B") : Color.GRAY);
        }
        if (notify && onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }
}
