/*
 * Holds the shown month as a Calendar set to midnight of its 1st. refresh() works out the month's
 * day count and the weekday of the 1st as an offset, then fetches the marks. The grid shows 7
 * header cells, then offset blank cells, then one cell per day, and position p maps to day p − 7 −
 * offset + 1 both for drawing and for clicks. Until the first refresh, offset and days are 0, so
 * only the header shows. The constructor finds its views by id in the activity, so the activity's
 * layout must already be set.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The month calendar of layout_month_grid: the week-day names, blanks up to the 1st, then one cell
 * per day with its number and the day's mark. The arrows step months; a tapped day is selected
 * (today at first) and reported as "yyyy-MM-dd".
 */
public class MonthGridAdapter extends BaseAdapter {

    public interface Callback {
        /** The marks of the month that starts at firstDay (midnight of the 1st), by day of month. */
        Map<Integer, String> getMarks(Calendar firstDay);

        void onDayClick(String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Activity activity;
    private final Callback callback;
    private final TextView monthTitle;
    private final Calendar month = Calendar.getInstance();
    /**
     * Keyed by day of month and replaced on every refresh.
     */
    private Map<Integer, String> marks = new HashMap<>();
    private int offset;
    private int days;
    /**
     * A full date string, so after stepping months the highlight shows only in the month the
     * selection belongs to.
     */
    private String selected;

    public MonthGridAdapter(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        monthTitle = activity.findViewById(R.id.month_title);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        // Today's date within the current month, because month already points at this month's 1st.
        selected = dateOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        GridView grid = activity.findViewById(R.id.month_grid);
        grid.setAdapter(this);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // If the 1st is a Wednesday, offset is 3 and position 10 gives 10 − 7 − 3 + 1 = 1.
            // Header and blank positions give a day below 1 and are ignored.
            int day = position - WEEK.length - offset + 1;
            if (day >= 1 && day <= days) {
                selected = dateOf(day);
                notifyDataSetChanged();
                callback.onDayClick(selected);
            }
        });
        activity.findViewById(R.id.month_left).setOnClickListener(v -> step(-1));
        activity.findViewById(R.id.month_right).setOnClickListener(v -> step(1));
    }

    private void step(int months) {
        month.add(Calendar.MONTH, months);
        refresh();
    }

    /** Reads the month's marks again and redraws. */
    public void refresh() {
        days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so offset is 0 to 6, matching WEEK,
        // which starts at 日 (Sunday).
        offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // A clone is passed so the callback cannot move the adapter's month.
        marks = callback.getMarks((Calendar) month.clone());
        monthTitle.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        notifyDataSetChanged();
    }

    public String getSelectedDate() {
        return selected;
    }

    private String dateOf(int day) {
        return String.format(Locale.US, "%d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    @Override
    public int getCount() {
        return WEEK.length + offset + days;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell may hold another position's content, so its text and background are set
        // again on every path below.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        // 48dp is converted to pixels with the screen density.
        cell.setMinHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
        int day = position - WEEK.length - offset + 1;
        String mark = marks.get(day);
        if (position < WEEK.length) {
            cell.setText(WEEK[position]);
        } else if (day < 1) {
            cell.setText("");
        } else {
            cell.setText(mark == null ? String.valueOf(day) : day + "\n" + mark);
        }
        // Header and blank cells have a day below 1, so they are never highlighted.
        cell.setBackgroundColor(day >= 1 && dateOf(day).equals(selected) ? activity.getResources().getColor(R.color.color_day_selected) : Color.TRANSPARENT);
        return cell;
    }
}
