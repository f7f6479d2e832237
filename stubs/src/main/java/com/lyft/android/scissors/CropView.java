// Stand-in for scissors' CropView (com.lyft:scissors, JitPack only, not served): shows a bitmap filling a square viewport, drag pans it, crop() cuts that square out.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Scales the bitmap to just cover a square viewport centred in the padded area, shades what lies
 * outside it, and lets a drag pan the image only within bounds that keep the viewport covered.
 * crop maps the viewport back through the same scale and pan to a square source rectangle of the
 * bitmap.
 */
public class CropView extends ImageView {
    private Bitmap bitmap;
    // 图片中心相对视窗中心的偏移（视图像素）
    private float panX, panY;
    private float lastX, lastY;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        panX = 0;
        panY = 0;
        super.setImageBitmap(bm);
    }

    /**
     * The part of the bitmap inside the square viewport at the current scale and pan, or null
     * when there is no bitmap. Before layout the viewport is the bitmap's centre square.
     */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        Rect src = sourceRect();
        return Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
    }

    private float viewport() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /** Scale that makes the bitmap just cover the viewport. */
    private float scale() {
        float vp = viewport();
        if (vp <= 0) return 1f;
        return Math.max(vp / bitmap.getWidth(), vp / bitmap.getHeight());
    }

    private Rect sourceRect() {
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float vp = viewport();
        float s = scale();
        int side = vp <= 0 ? Math.min(bw, bh) : Math.min(Math.min(bw, bh), Math.round(vp / s));
        int left = Math.round(bw / 2f - side / 2f - panX / s);
        int top = Math.round(bh / 2f - side / 2f - panY / s);
        left = Math.max(0, Math.min(left, bw - side));
        top = Math.max(0, Math.min(top, bh - side));
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float vp = viewport();
        if (vp <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float s = scale();
        clampPan(s, vp);
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        RectF dst = new RectF(cx - w / 2 + panX, cy - h / 2 + panY, cx + w / 2 + panX, cy + h / 2 + panY);
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
        // 视窗外的部分压暗
        float l = cx - vp / 2, t = cy - vp / 2, r = cx + vp / 2, b = cy + vp / 2;
        canvas.drawRect(0, 0, getWidth(), t, shadePaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, t, l, b, shadePaint);
        canvas.drawRect(r, t, getWidth(), b, shadePaint);
    }

    /** Keeps the bitmap covering the viewport. */
    private void clampPan(float s, float vp) {
        float mx = Math.max(0, (bitmap.getWidth() * s - vp) / 2);
        float my = Math.max(0, (bitmap.getHeight() * s - vp) / 2);
        panX = Math.max(-mx, Math.min(mx, panX));
        panY = Math.max(-my, Math.min(my, panY));
    }

    /**
     * Only one-finger panning is handled here, with the scale fixed at cover size, unlike
     * scissors' CropView, which also zooms with a pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                panX += event.getX() - lastX;
                panY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                float vp = viewport();
                if (vp > 0) clampPan(scale(), vp);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
