// Stand-in for AndroidPicker's LinkageWheelLayout (gzuliyujiang, JitPack only, not served): three wheel columns side by side; the app only lays it out.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            addView(new WheelView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
