/*
 * Prepares a drawing surface for exporting edits. Each render method copies the source bitmap into
 * a new mutable ARGB_8888 bitmap, wraps it in a Canvas and reads the view's matrix into nine
 * floats. It passes those floats through Matrix3.inverseMatrix() and rebuilds an android Matrix
 * from the result. The canvas, that matrix and the copy then go to the one CanvasDrawer callback
 * that the method names. setDrawer must be called before any render method, because the drawer is
 * used without a null check.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

/**
 * 按编辑视图的矩阵准备画布，再交给绘制回调绘制。
 */
public class WatermarkExporter {

    /**
     * Only setDrawer assigns this field, so it is null until that call and a render call made
     * earlier throws a NullPointerException.
     */
    private CanvasDrawer drawer;

    /**
     * 复制原图并换算视图矩阵，交给 drawTexts 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderTexts(ImageViewTouch imageViewHori, Bitmap bitmap) {
        final Matrix imgMatrix = imageViewHori.getImageViewMatrix();
        // copy(..., true) yields a mutable bitmap, which a Canvas needs, so the caller's bitmap is
        // never drawn on. This method returns nothing, so the copy reaches the outside only as the
        // callback's bitmap argument.
        Bitmap rectBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(rectBitmap);
        //读取matrix属性所用的数组
        float[] mM = new float[9];
        imgMatrix.getValues(mM);
        // The drawer receives the matrix rebuilt from Matrix3's result, not the view matrix itself.
        Matrix3 mmMatrixUtils = new Matrix3(mM);
        mmMatrixUtils = mmMatrixUtils.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(mmMatrixUtils.getValues());
        this.drawer.drawTexts(canvas, matrix, rectBitmap);
    }
    /**
     * 复制原图并换算视图矩阵，交给 drawDoodleAndWatermark 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderDoodleAndWatermark(ImageViewTouch imageViewHori, Bitmap bitmap) {
        // Same steps as renderTexts, with only the callback different, so the three render methods
        // must be changed together.
        final Matrix imgMatrix = imageViewHori.getImageViewMatrix();
        Bitmap rectBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(rectBitmap);
        //读取matrix属性所用的数组
        float[] mM = new float[9];
        imgMatrix.getValues(mM);
        Matrix3 mmMatrixUtils = new Matrix3(mM);
        mmMatrixUtils = mmMatrixUtils.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(mmMatrixUtils.getValues());
        this.drawer.drawDoodleAndWatermark(canvas, matrix, rectBitmap);
    }
    /**
     * 复制原图并换算视图矩阵，交给 drawStickers 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderStickers(ImageViewTouch imageViewHori, Bitmap bitmap) {
        final Matrix imgMatrix = imageViewHori.getImageViewMatrix();
        Bitmap rectBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(rectBitmap);
        //读取matrix属性所用的数组
        float[] mM = new float[9];
        imgMatrix.getValues(mM);
        Matrix3 mmMatrixUtils = new Matrix3(mM);
        mmMatrixUtils = mmMatrixUtils.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(mmMatrixUtils.getValues());
        this.drawer.drawStickers(canvas, matrix, rectBitmap);
    }


    /**
     * 绘制回调。
     */
    public interface CanvasDrawer {

        /**
         * Each method gets a canvas already bound to its bitmap argument, so whatever it draws
         * lands in that copy.
         */
        void drawDoodleAndWatermark(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
        void drawTexts(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
        void drawStickers(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
    }

    /**
     * 设置绘制回调
     * @param drawer 绘制回调
     */
    public void setDrawer(CanvasDrawer drawer){
        this.drawer = drawer;
    }
}
