// Stand-in for AndroidPicker's DateWheelLayout (gzuliyujiang, JitPack only, not served): year/month/day wheels, now selected at first.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Builds year, month and day wheels in one horizontal row, starting on the construction moment
 * with ten years either side; dragging the year or month wheel to a new value refills the day
 * wheel for that month and keeps the chosen day, or the month's last day when it no longer fits.
 */
public class DateWheelLayout extends LinearLayout {
    private static final int YEARS_AROUND = 10;
    /** The moment the layout was made; the wheels start on it. */
    protected final Calendar now = Calendar.getInstance();
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int year = now.get(Calendar.YEAR);
        yearWheel = addWheel(range(year - YEARS_AROUND, year + YEARS_AROUND), YEARS_AROUND);
        monthWheel = addWheel(range(1, 12), now.get(Calendar.MONTH));
        dayWheel = addWheel(range(1, now.getActualMaximum(Calendar.DAY_OF_MONTH)), now.get(Calendar.DAY_OF_MONTH) - 1);
        WheelView.OnWheelChangedListener refreshDays = new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                // 年或月变了，日的个数跟着变，已选的日超出时取当月最后一天
                int days = new GregorianCalendar(getSelectedYear(), getSelectedMonth() - 1, 1)
                        .getActualMaximum(Calendar.DAY_OF_MONTH);
                int day = Math.min(getSelectedDay(), days);
                dayWheel.setData(range(1, days));
                dayWheel.setDefaultPosition(day - 1);
            }
        };
        yearWheel.setOnWheelChangedListener(refreshDays);
        monthWheel.setOnWheelChangedListener(refreshDays);
    }

    /** Adds a wheel of equal width holding the values, with the given index selected. */
    protected WheelView addWheel(List<Integer> values, int selected) {
        WheelView wheel = new WheelView(getContext());
        wheel.setData(values);
        wheel.setDefaultPosition(selected);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }
}
