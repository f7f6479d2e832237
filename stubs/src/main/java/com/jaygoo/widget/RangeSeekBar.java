// Stand-in for com.jaygoo RangeSeekBar (JitPack only, not served): a track with two thumbs; a touch drags the nearer one.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps two values inside min..max and at least minInterval apart, drawing them as thumbs on a
 * track and mapping values to x linearly between the padded track ends. On touch-down the nearer
 * thumb is picked, and it moves on each move and again on release, with moveTo clamping it against
 * the other thumb and reporting changes as from the user. setProgress and setRange also report
 * their changes, but as not from the user.
 */
public class RangeSeekBar extends View {
    private float min = 0f, max = 100f, minInterval = 0f;
    private float left = 0f, right = 100f;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 3 * density;
    }

    /** Sets the bounds and the least gap between the two thumbs; the thumbs are kept inside. */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        this.min = min;
        this.max = max;
        this.minInterval = Math.max(0f, Math.min(minInterval, max - min));
        setProgress(left, right);
    }

    /** Moves both thumbs (clamped to the range and the least gap) and reports it as not from the user. */
    public void setProgress(float leftValue, float rightValue) {
        float l = clamp(Math.min(leftValue, rightValue), min, max);
        float r = clamp(Math.max(leftValue, rightValue), min, max);
        if (r - l < minInterval) {
            if (l + minInterval <= max) {
                r = l + minInterval;
            } else {
                r = max;
                l = max - minInterval;
            }
        }
        left = l;
        right = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (thumbRadius * 2 + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x0 = trackStart(), x1 = trackEnd();
        paint.setStrokeWidth(trackHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(x0, cy, x1, cy, paint);
        float lx = valueToX(left), rx = valueToX(right);
        paint.setColor(0xFFFF5C8A);
        canvas.drawLine(lx, cy, rx, cy, paint);
        for (float x : new float[]{lx, rx}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, cy, thumbRadius - 1, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(0xFFFF5C8A);
            canvas.drawCircle(x, cy, thumbRadius - 1, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 选离触点较近的滑块；两者重合时按触点在哪一侧决定
                float dl = Math.abs(x - valueToX(left)), dr = Math.abs(x - valueToX(right));
                draggingLeft = dl < dr || (dl == dr && x < valueToX(left));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float v = xToValue(x);
        if (draggingLeft) {
            v = clamp(v, min, right - minInterval);
            if (v == left) return;
            left = v;
        } else {
            v = clamp(v, left + minInterval, max);
            if (v == right) return;
            right = v;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float v) {
        return trackStart() + (v - min) / (max - min) * Math.max(0f, trackEnd() - trackStart());
    }

    private float xToValue(float x) {
        float w = trackEnd() - trackStart();
        if (w <= 0) return min;
        return min + (x - trackStart()) / w * (max - min);
    }

    private static float clamp(float v, float lo, float hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }
}
