package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

/**
 * Stand-in for GPUImage's base filter: leaves the colours as they are.
 */
public class GPUImageFilter {

    public ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }
}
