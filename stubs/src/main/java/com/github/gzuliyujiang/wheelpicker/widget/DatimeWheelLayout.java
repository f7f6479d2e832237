// Stand-in for AndroidPicker's DatimeWheelLayout (gzuliyujiang, JitPack only, not served): date wheels plus hour/minute/second, now selected at first.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

/**
 * Adds hour, minute and second wheels after the inherited date wheels, each starting on the same
 * construction moment.
 */
public class DatimeWheelLayout extends DateWheelLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourWheel = addWheel(range(0, 23), now.get(Calendar.HOUR_OF_DAY));
        minuteWheel = addWheel(range(0, 59), now.get(Calendar.MINUTE));
        secondWheel = addWheel(range(0, 59), now.get(Calendar.SECOND));
    }

    public int getSelectedHour() {
        return (Integer) hourWheel.getCurrentItem();
    }

    public int getSelectedMinute() {
        return (Integer) minuteWheel.getCurrentItem();
    }

    public int getSelectedSecond() {
        return (Integer) secondWheel.getCurrentItem();
    }
}
