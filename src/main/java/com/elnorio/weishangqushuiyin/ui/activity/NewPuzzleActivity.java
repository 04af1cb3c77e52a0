/*
 * Takes photos, a save folder and a name prefix through start2 and joins the photos into one grid
 * on a worker thread. It shows the result, and a tap on the title saves it through EasyPhotos. The
 * image engine is passed in a static field that start2 sets, so the screen must be launched
 * through start2. A successful save sets RESULT_OK and shows a dialog whose open action closes the
 * screen.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puzzle: joins the picked photos into one picture, a grid of square cells (2 photos side by
 * side, up to 4 in 2×2, up to 9 in 3×3), and saves it under the given folder and name prefix.
 */
public class NewPuzzleActivity extends BaseActivity {
    /**
     * Target width of the grid. Each cell is SIZE divided by the column count, rounded down.
     */
    private static final int SIZE = 1080;
    /**
     * Inset on every side of a cell, so neighbouring photos sit 8 px apart with a 4 px outer
     * margin.
     */
    private static final int GAP = 4;
    // An engine cannot travel in an Intent, so it is kept here for the screen being started.
    private static ImageEngine imageEngine;

    private ArrayList<Photo> photos;
    private String saveDir;
    private String namePrefix;
    private Bitmap puzzle;

    public static void start2(Activity act, ArrayList<Photo> photos, String puzzleSaveDirPath,
                              String puzzleSaveNamePrefix, int requestCode, boolean replaceCustom,
                              ImageEngine imageEngine) {
        NewPuzzleActivity.imageEngine = imageEngine;
        Intent intent = new Intent(act, NewPuzzleActivity.class);
        intent.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
        intent.putExtra("saveDir", puzzleSaveDirPath);
        intent.putExtra("namePrefix", puzzleSaveNamePrefix);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_puzzle);
        photos = getIntent().getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        saveDir = getIntent().getStringExtra("saveDir");
        namePrefix = getIntent().getStringExtra("namePrefix");
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.title_text).setOnClickListener(v -> save());
        ImageView imageView = findViewById(R.id.puzzle_image);
        showLoading();
        // the engine loads photos synchronously, so off the UI thread
        new Thread(() -> {
            try {
                Bitmap joined = join();
                runOnUiThread(() -> {
                    dismissLoading();
                    puzzle = joined;
                    imageView.setImageBitmap(joined);
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    showToast("图片加载失败");
                    finish();
                });
            }
        }).start();
    }

    private Bitmap join() throws Exception {
        // Columns are the square root of the count rounded up, and rows are just enough to hold
        // the rest. For example, 5 photos give 3 columns, 2 rows, 360 px cells and a 1080×720
        // picture. An empty list makes columns 0, so the next line throws, and the caller's catch
        // reports this as a load failure.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        int cell = SIZE / columns;
        Bitmap joined = Bitmap.createBitmap(columns * cell, rows * cell, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < photos.size(); i++) {
            // Asks the engine for a bitmap near cell×cell. If the engine or the bitmap is null, an
            // exception is thrown in this loop and ends in the failure toast.
            Bitmap bitmap = imageEngine.getCacheBitmap(this, photos.get(i).uri, cell, cell);
            // the centred square of each photo fills its cell
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            // Fills row by row: with 3 columns, photo 4 lands at column 1, row 1, at x 360 and y
            // 360.
            int x = i % columns * cell;
            int y = i / columns * cell;
            // A 1200×800 photo gives side 800, left 200 and top 0, so its middle 800 square is
            // scaled into the inset square, which is 352 px wide for a 360 px cell.
            canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side),
                    new Rect(x + GAP, y + GAP, x + cell - GAP, y + cell - GAP), null);
        }
        return joined;
    }

    private void save() {
        // puzzle stays null until the worker thread's result reaches the UI thread, so taps before
        // then do nothing.
        if (puzzle == null) {
            return;
        }
        showLoading();
        EasyPhotos.saveBitmapToDir(this, saveDir, namePrefix, puzzle, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                dismissLoading();
                showToast("保存成功");
                // Marks success for the caller before the dialog appears. The screen closes only
                // through the dialog's open action.
                setResult(RESULT_OK);
                PathDialog dialog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onIOFailed(IOException exception) {
                dismissLoading();
                showToast("保存失败");
            }

            @Override
            public void onCreateDirFailed() {
                dismissLoading();
                showToast("保存失败");
            }
        });
    }
}
