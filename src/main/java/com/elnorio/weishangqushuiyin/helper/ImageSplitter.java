/*
 * Cuts one bitmap into a rows × columns set of pieces, using a fixed layout of 667-unit squares
 * with 24-unit gaps scaled to the bitmap's real size. Subclasses supply the counts. Callers set a
 * bitmap and callback, then split runs splitBitmap on an RxJava I/O thread and delivers the source
 * and pieces to the callback on the main thread.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 按行列把一张图分割成多张小图
 */
public abstract class ImageSplitter {
    private Bitmap bitmap;

    private SplitCallback callback;

    /*含间隙在内的总宽高*/
    private int totalWidth;
    private int totalHeight;

    /*一份小图的宽高*/
    private final static int CHUNK_DIMENS = 667;

    /*每个chunk间隔*/
    private final static int CHUNK_MARGIN = 24;

    /***
     * 获取行数
     *
     * @return 行数
     */
    protected abstract int getRowCount();

    /***
     * 获取列数
     *
     * @return 列数
     */
    protected abstract int getColumnCount();


    protected ImageSplitter() {
        // getRowCount and getColumnCount run here, inside the base constructor and before any
        // subclass field is set, so they must not depend on subclass state. For a 3 × 3 grid the
        // total is 3*667 + 2*24 = 2049.
        totalWidth = getColumnCount() * CHUNK_DIMENS + (getColumnCount() - 1) * CHUNK_MARGIN;
        totalHeight = getRowCount() * CHUNK_DIMENS + (getRowCount() - 1) * CHUNK_MARGIN;
    }

    public interface SplitCallback {
        void onSuccess(Bitmap bitmap, List<Bitmap> sliceBitmaps);

        void onError();
    }


    private List<Bitmap> splitBitmap(Bitmap bitmap) {
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        int columns = getColumnCount();
        int rows = getRowCount();

        // Sizes are scaled and floored. For a 1080-wide bitmap, pieceWidth = 1080*667/2049 = 351
        // and spaceX = 12, so columns start at 0, 363 and 726 and the last one ends at 1077,
        // inside the bitmap.
        int pieceWidth = (originWidth * CHUNK_DIMENS) / totalWidth;
        int pieceHeight = (originHeight * CHUNK_DIMENS) / totalHeight;

        int spaceX = (originWidth * CHUNK_MARGIN) / totalWidth;
        int spaceY = (originHeight * CHUNK_MARGIN) / totalHeight;

        List<Bitmap> pieces = new ArrayList<>();
        //分割Bitmap
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // Pieces are added row by row, left to right, so index r*columns + c holds row r,
                // column c.
                Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, j * (pieceWidth + spaceX), i * (pieceHeight + spaceY), pieceWidth, pieceHeight);
                pieces.add(resizeBitmap);
            }
        }

        return pieces;
    }

    public final ImageSplitter setCallback(SplitCallback callback) {
        this.callback = callback;
        return this;
    }

    public final void split() {
        // Observable.just rejects null, so setBitmap must be called first; otherwise split throws
        // here instead of reaching onError.
        Observable.just(bitmap)
                .map(this::splitBitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pieces -> {
                    // With no callback set, both the result and any error are dropped.
                    if (callback != null) {
                        if (pieces != null) {
                            callback.onSuccess(bitmap, pieces);
                        } else {
                            callback.onError();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                });
    }

    public final ImageSplitter setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }
}
