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
     * Must be set through setDrawer before any render call; every render method calls it without a
     * null check.
     */
    private CanvasDrawer drawer;

    /**
     * 复制原图并换算视图矩阵，交给 drawSecond 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderFirst(ImageViewTouch imageViewHori, Bitmap bitmap) {
        final Matrix imgMatrix = imageViewHori.getImageViewMatrix();
        // The copy is a mutable ARGB_8888 bitmap, as a Canvas requires, so drawing goes to the
        // copy and not to the caller's bitmap.
        Bitmap rectBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        // The canvas draws into rectBitmap, the same bitmap that is handed to the drawer.
        Canvas canvas = new Canvas(rectBitmap);
        //读取matrix属性所用的数组
        float[] mM = new float[9];
        imgMatrix.getValues(mM);
        // The drawer receives the matrix rebuilt from Matrix3's result, not the view matrix itself.
        Matrix3 mmMatrixUtils = new Matrix3(mM);
        mmMatrixUtils = mmMatrixUtils.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(mmMatrixUtils.getValues());
        // renderFirst dispatches to drawSecond and renderSecond to drawFirst; only renderThird
        // matches by name.
        this.drawer.drawSecond(canvas, matrix, rectBitmap);
    }
    /**
     * 复制原图并换算视图矩阵，交给 drawFirst 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderSecond(ImageViewTouch imageViewHori, Bitmap bitmap) {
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
        this.drawer.drawFirst(canvas, matrix, rectBitmap);
    }
    /**
     * 复制原图并换算视图矩阵，交给 drawThird 绘制。
     *
     * @param imageViewHori 编辑图像视图
     * @param bitmap 原图
     */
    public void renderThird(ImageViewTouch imageViewHori, Bitmap bitmap) {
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
        this.drawer.drawThird(canvas, matrix, rectBitmap);
    }


    /**
     * 绘制回调。
     */
    public interface CanvasDrawer {

        void drawFirst(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
        void drawSecond(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
        void drawThird(Canvas canvas, Matrix imgMatrix, Bitmap bitmap);
    }

    /**
     * 设置绘制回调
     * @param drawer 绘制回调
     */
    public void setDrawer(CanvasDrawer drawer){
        this.drawer = drawer;
    }
}
