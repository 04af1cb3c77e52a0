/*
 * Keeps the crop frame in bitmap pixels and recomputes the fit-centre scale and offset before each
 * draw and each touch, converting between view and bitmap pixels with them. onDraw dims what lies
 * outside the frame and marks its corners. onTouchEvent chooses edges or a move on press and
 * applies them on each move, keeping the frame inside the bitmap and above a minimum size.
 * setCropMode and getCroppedBitmap need a bitmap to have been set.
 */
package com.elnorio.weishangqushuiyin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view with a crop frame over it. Dragging an edge or corner resizes
 * the frame, dragging inside moves it. The frame is kept in bitmap pixels.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_FREE
    }

    private Bitmap bitmap;
    /**
     * frame is in bitmap pixels; viewFrame is the same rectangle in view pixels, rebuilt on every
     * draw.
     */
    private final RectF frame = new RectF();
    private final RectF viewFrame = new RectF();
    private boolean cropEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The grab tolerance in view pixels (24 dp); the corner dots use a quarter of it and the
     * stroke a twelfth.
     */
    private final float touchRadius;
    private float scale, offsetX, offsetY;
    /**
     * Set on press. One horizontal and one vertical flag can both be true, so grabbing a corner
     * drags two edges.
     */
    private boolean dragLeft, dragTop, dragRight, dragBottom, moving;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(touchRadius / 12);
    }

    /**
     * A bitmap of another size resets the frame to the whole image; one of the same size (a
     * filtered preview) keeps it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // The null check comes first, so the first image always sets the frame and the old size is
        // never read from a null bitmap.
        if (bitmap == null || bm.getWidth() != bitmap.getWidth() || bm.getHeight() != bitmap.getHeight()) {
            frame.set(0, 0, bm.getWidth(), bm.getHeight());
        }
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    /**
     * Free ratio, the only mode: the frame starts as the whole image and takes any shape.
     */
    public void setCropMode(CropMode mode) {
        frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    /**
     * The part of the bitmap inside the frame, or the whole bitmap while cropping is off.
     */
    public Bitmap getCroppedBitmap() {
        if (!cropEnabled) {
            return bitmap;
        }
        int left = (int) frame.left;
        int top = (int) frame.top;
        // Left and top are truncated, right and bottom are rounded and clamped to the bitmap, and
        // the result is at least 1. For example, a frame from 10.6 to 50.4 gives left 10, right 50
        // and width 40.
        int width = Math.max(1, Math.min(bitmap.getWidth(), Math.round(frame.right)) - left);
        int height = Math.max(1, Math.min(bitmap.getHeight(), Math.round(frame.bottom)) - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    // same mapping as FIT_CENTER: bitmap pixel * scale + offset = view pixel
    private void layoutImage() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The tighter axis wins. For example, a 1000x500 bitmap in a 500x500 content area gets
        // scale 0.5 and a vertical offset of (500 - 250) / 2 = 125 plus the top padding.
        scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
        offsetX = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
        offsetY = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !cropEnabled) {
            return;
        }
        layoutImage();
        viewFrame.set(offsetX + frame.left * scale, offsetY + frame.top * scale,
                offsetX + frame.right * scale, offsetY + frame.bottom * scale);
        float right = offsetX + bitmap.getWidth() * scale;
        float bottom = offsetY + bitmap.getHeight() * scale;
        // dim the image outside the frame
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The top and bottom bands span the full image width. The side strips only span the
        // frame's height, so no area is dimmed twice.
        canvas.drawRect(offsetX, offsetY, right, viewFrame.top, paint);
        canvas.drawRect(offsetX, viewFrame.bottom, right, bottom, paint);
        canvas.drawRect(offsetX, viewFrame.top, viewFrame.left, viewFrame.bottom, paint);
        canvas.drawRect(viewFrame.right, viewFrame.top, right, viewFrame.bottom, paint);
        paint.setColor(0xFFFFFFFF);
        float handle = touchRadius / 4;
        canvas.drawCircle(viewFrame.left, viewFrame.top, handle, paint);
        canvas.drawCircle(viewFrame.right, viewFrame.top, handle, paint);
        canvas.drawCircle(viewFrame.left, viewFrame.bottom, handle, paint);
        canvas.drawCircle(viewFrame.right, viewFrame.bottom, handle, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(viewFrame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !cropEnabled) {
            return super.onTouchEvent(event);
        }
        layoutImage();
        // Touch points are converted to bitmap pixels. slop is converted too, so the grab zone
        // stays 24 dp on screen whatever the scale.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        float slop = touchRadius / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inX = x > frame.left - slop && x < frame.right + slop;
                boolean inY = y > frame.top - slop && y < frame.bottom + slop;
                // When the frame is narrower than two slops, left wins over right and top over
                // bottom, so one press never grabs opposite edges.
                dragLeft = inY && Math.abs(x - frame.left) < slop;
                dragRight = inY && !dragLeft && Math.abs(x - frame.right) < slop;
                dragTop = inX && Math.abs(y - frame.top) < slop;
                dragBottom = inX && !dragTop && Math.abs(y - frame.bottom) < slop;
                boolean onEdge = dragLeft || dragRight || dragTop || dragBottom;
                moving = !onEdge && frame.contains(x, y);
                if (!onEdge && !moving) {
                    // Returning false on press ignores the gesture, so the rest of its events are
                    // not delivered here.
                    return false;
                }
                // Stops the parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The frame never shrinks below two slops, which is 48 dp on screen.
                float min = 2 * slop;
                if (moving) {
                    // The offset is clamped so the frame stays inside the bitmap. For example,
                    // with left at 5 and a drag of -20, the frame moves only -5.
                    frame.offset(Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, x - lastX)),
                            Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, y - lastY)));
                }
                if (dragLeft) {
                    frame.left = Math.max(0, Math.min(x, frame.right - min));
                }
                if (dragRight) {
                    frame.right = Math.min(bitmap.getWidth(), Math.max(x, frame.left + min));
                }
                if (dragTop) {
                    frame.top = Math.max(0, Math.min(y, frame.bottom - min));
                }
                if (dragBottom) {
                    frame.bottom = Math.min(bitmap.getHeight(), Math.max(y, frame.top + min));
                }
                invalidate();
                break;
        }
        // Stored in bitmap pixels after every event, including the press, so the first move is
        // measured from the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
