/*
 * Holds a float clamped to [min, max] and maps it linearly onto a track inset 8 dp from each side.
 * It draws the track, the filled part, the thumb and a label. Each press and move sets the value
 * from the finger's x and calls onProgressChanged. Lifting or cancelling calls
 * getProgressOnActionUp and then getProgressOnFinally. Range changes come through
 * SeekBarConfigBuilder into config.
 */
package com.elnorio.weishangqushuiyin.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A seek bar over a float range (default 0..100) that shows its value above the thumb.
 */
public class BubbleSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
    }

    public SeekBarConfigBuilder getConfigBuilder() {
        return new SeekBarConfigBuilder(this, min, max, progress);
    }

    void config(SeekBarConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        // min and max are updated first, so the value is clamped to the new range before the
        // listener hears it.
        setProgress(builder.progress);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Like a drag that ends at this value, but with fromUser false and no action-up call.
     */
    public void setProgress(float progress) {
        // For example, 150 in the range 0..100 is stored, and reported, as 100.
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(this.progress), this.progress, false);
            listener.getProgressOnFinally(this, Math.round(this.progress), this.progress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec. The height asks for 40 dp, but an exact or smaller
        // at-most spec wins through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + 8 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 8 * density;
        float left = trackLeft();
        // For example, progress 25 in 0..100 over a 400 px track puts the thumb 100 px right of
        // the track start.
        float x = left + (trackRight() - left) * (progress - min) / (max - min);
        float y = getHeight() - getPaddingBottom() - radius;
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(left, y, trackRight(), y, paint);
        paint.setColor(0xFFE60023);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, radius, paint);
        // Ranges wider than 10 show whole numbers, narrower ones one decimal, so 2.34 in 0..5
        // shows "2.3". Locale.US keeps the dot as the separator.
        String text = max - min > 10 ? String.valueOf(Math.round(progress))
                : String.format(Locale.US, "%.1f", progress);
        canvas.drawText(text, x, y - radius - 4 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: a press falls through to the move code, so the thumb
                // jumps to the finger at once.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                // A finger beyond either end of the track is clamped to min or max on the next
                // line.
                float value = min + (max - min) * (event.getX() - trackLeft()) / (trackRight() - trackLeft());
                progress = Math.max(min, Math.min(max, value));
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, Math.round(progress), progress, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Lifting reports the value from the last press or move; the x of this event
                    // is not read.
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                    listener.getProgressOnFinally(this, Math.round(progress), progress, true);
                }
                break;
        }
        return true;
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
