/*
 * Adds pinch zoom and one-finger panning to the base image view. Each gesture is folded into
 * mSuppMatrix, and the combined matrix is reapplied after every change. Once a drawable is set,
 * every event reaches both detectors.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase with pinch zoom and drag.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event and anchored at the focus, so
                // the point between the fingers stays put.
                mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning pauses during a pinch, so moving two fingers does not also translate the
                // image.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // Scroll distances are the previous position minus the current one, so they are
                // negated to follow the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
