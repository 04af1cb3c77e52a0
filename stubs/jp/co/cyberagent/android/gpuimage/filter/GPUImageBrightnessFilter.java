/*
 * Adds brightness times 255 to each colour channel through a ColorMatrix; GPUImage itself uses a
 * GPU shader.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

/**
 * Stand-in for GPUImage's brightness filter: adds brightness (-1..1) to every channel.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float t = brightness * 255;
        return new ColorMatrix(new float[]{1, 0, 0, 0, t, 0, 1, 0, 0, t, 0, 0, 1, 0, t, 0, 0, 0, 1, 0});
    }
}
