/*
 * Builds one tile from the watermark image with the text centred under it, then fills the whole
 * canvas with that tile through a repeating BitmapShader. setmBitmap and setDrawText both rebuild
 * the tile, so either may be called first. onDraw paints only while an image is set.
 */
package com.elnorio.weishangqushuiyin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tiled watermark: one tile is the watermark image with the watermark text under it, repeated
 * over the whole canvas it draws on (the view on screen, the full photo on export).
 */
public class BitmapShaderView extends View {
    private final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    /**
     * Used until setDrawText replaces it; every tile measures and draws this text.
     */
    private String drawText = "微商截图";

    public BitmapShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0x99888888);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    /**
     * A bitmap shows the view; null clears the watermark and hides it.
     */
    public void setmBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        updateShader();
        setVisibility(bitmap != null ? VISIBLE : GONE);
    }

    public boolean hasBitmap() {
        return mBitmap != null;
    }

    public void setDrawText(String text) {
        this.drawText = text;
        updateShader();
    }

    private void updateShader() {
        if (mBitmap == null) {
            shaderPaint.setShader(null);
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Half the image height is added as spacing on both axes. For example, a 100x60 image
            // with text 80 px wide gives gap 30 and width max(100, 80) + 30 = 130, and height 60 +
            // line height + 30.
            int gap = mBitmap.getHeight() / 2;
            int width = (int) Math.max(mBitmap.getWidth(), textPaint.measureText(drawText)) + gap;
            int height = mBitmap.getHeight() + (int) (fm.descent - fm.ascent) + gap;
            Bitmap tile = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tile);
            canvas.drawBitmap(mBitmap, (width - mBitmap.getWidth()) / 2f, 0, null);
            // Ascent is negative, so a baseline at image height minus ascent puts the top of the
            // text right under the image.
            canvas.drawText(drawText, width / 2f, mBitmap.getHeight() - fm.ascent, textPaint);
            shaderPaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // drawPaint covers the whole clip, so the tiles repeat from the canvas origin at any
            // canvas size.
            canvas.drawPaint(shaderPaint);
        }
    }
}
