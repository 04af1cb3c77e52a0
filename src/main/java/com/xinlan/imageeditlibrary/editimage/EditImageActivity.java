package com.xinlan.imageeditlibrary.editimage;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editor screen whose main bitmap UndoRedoController swaps.
 */
public class EditImageActivity extends AppCompatActivity {
    public Bitmap mainBitmap;

    public void setMainBitmap(Bitmap bitmap, boolean needClearHistory) {
        this.mainBitmap = bitmap;
    }
}
