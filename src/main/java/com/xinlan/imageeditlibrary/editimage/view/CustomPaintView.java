/*
 * Finger strokes are drawn segment by segment into an offscreen bitmap the size of the view, and
 * onDraw copies that bitmap to the screen. The bitmap is created in onSizeChanged, so touches
 * before the first layout are ignored. After release nothing is drawn until the next size change.
 * Eraser strokes use CLEAR mode to make pixels transparent instead of painting a colour.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 涂鸦层: finger strokes drawn into a view-sized ARGB bitmap.
 */
public class CustomPaintView extends View {
    private final Paint mPaint = new Paint();
    private final Paint mEraserPaint = new Paint();
    private Bitmap mDrawBit;
    private Canvas mPaintCanvas;
    private float last_x;
    private float last_y;
    private boolean eraser;
    /**
     * While false the view neither draws strokes nor consumes touches.
     */
    private boolean isEdit = true;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(15);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mEraserPaint.set(mPaint);
        // Copies every stroke setting, then switches the mode to clear pixels. setColor changes
        // only mPaint, while setWidth changes both paints.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize copies the old strokes to the top-left of the new bitmap and recycles the old
        // one. Shrinking cuts strokes off at the right and bottom.
        if (w > 0 && h > 0) {
            Bitmap old = mDrawBit;
            mDrawBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaintCanvas = new Canvas(mDrawBit);
            if (old != null && !old.isRecycled()) {
                mPaintCanvas.drawBitmap(old, 0, 0, null);
                old.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            canvas.drawBitmap(mDrawBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while editing is off, or before a canvas exists, lets touches reach the
        // views underneath.
        if (!isEdit || mPaintCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last_x = x;
                last_y = y;
                // A press only records the start point, so a tap without movement draws nothing.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move draws from the previous point. Round joins and caps make the segments
                // look like one line.
                mPaintCanvas.drawLine(last_x, last_y, x, y, eraser ? mEraserPaint : mPaint);
                last_x = x;
                last_y = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
        mEraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public Bitmap getPaintBit() {
        // Returns the live stroke bitmap itself, which is null after release.
        return mDrawBit;
    }

    /**
     * Clears every stroke.
     */
    public void reset() {
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            mDrawBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Frees the stroke bitmap; the view draws nothing afterwards.
     */
    public void release() {
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            mDrawBit.recycle();
        }
        mDrawBit = null;
        mPaintCanvas = null;
    }
}
