package com.xinlan.imageeditlibrary.editimage.utils;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix values.
 */
public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        this.data = values.clone();
    }

    /**
     * Inverse by the adjugate; a singular matrix gives the identity.
     */
    public Matrix3 inverseMatrix() {
        float[] m = data;
        float[] r = new float[]{
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        float det = m[0] * r[0] + m[1] * r[3] + m[2] * r[6];
        if (det == 0) {
            return new Matrix3(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        for (int i = 0; i < 9; i++) {
            r[i] /= det;
        }
        return new Matrix3(r);
    }

    public float[] getValues() {
        return data.clone();
    }
}
