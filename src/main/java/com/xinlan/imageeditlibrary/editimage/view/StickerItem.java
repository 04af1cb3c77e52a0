package com.xinlan.imageeditlibrary.editimage.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.elnorio.weishangqushuiyin.R;

/**
 * One sticker: its bitmap, the matrix that places it in the view, and the help box with the
 * delete (top left) and rotate/scale (bottom right) buttons.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public RectF helpBox = new RectF();
    public RectF deleteRect = new RectF();
    public RectF rotateRect = new RectF();
    public float rotateAngle;
    public boolean isDrawHelpTool;
    private float centerX;
    private float centerY;
    private float scale = 1f;
    private final float buttonSize;
    private final Bitmap deleteBit;
    private final Bitmap rotateBit;
    private final Paint helpPaint = new Paint();

    public StickerItem(Resources res) {
        buttonSize = 24 * res.getDisplayMetrics().density;
        deleteBit = BitmapFactory.decodeResource(res, R.drawable.sticker_delete);
        rotateBit = BitmapFactory.decodeResource(res, R.drawable.sticker_rotate);
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(2 * res.getDisplayMetrics().density);
    }

    /**
     * Places the bitmap at the centre of the parent, at most half the parent's width wide.
     */
    public void init(Bitmap bitmap, int parentWidth, int parentHeight) {
        this.bitmap = bitmap;
        centerX = parentWidth / 2f;
        centerY = parentHeight / 2f;
        scale = Math.min(1f, parentWidth / 2f / bitmap.getWidth());
        isDrawHelpTool = true;
        update();
    }

    public void updatePos(float dx, float dy) {
        centerX += dx;
        centerY += dy;
        update();
    }

    /**
     * The rotate button moved by (dx, dy): scale by the change of its distance to the centre and
     * rotate by the change of its angle.
     */
    public void updateRotateAndScale(float dx, float dy) {
        double a = Math.toRadians(rotateAngle);
        float ux = helpBox.right - centerX;
        float uy = helpBox.bottom - centerY;
        float ox = (float) (ux * Math.cos(a) - uy * Math.sin(a));
        float oy = (float) (ux * Math.sin(a) + uy * Math.cos(a));
        float nx = ox + dx;
        float ny = oy + dy;
        float newScale = scale * (float) (Math.hypot(nx, ny) / Math.hypot(ox, oy));
        if (newScale * Math.min(bitmap.getWidth(), bitmap.getHeight()) >= buttonSize) {
            scale = newScale;
        }
        rotateAngle += (float) Math.toDegrees(Math.atan2(ny, nx) - Math.atan2(oy, ox));
        update();
    }

    /**
     * True if the point lies in rect once turned back by the sticker's angle.
     */
    public boolean contains(RectF rect, float x, float y) {
        double r = Math.toRadians(-rotateAngle);
        float dx = x - centerX;
        float dy = y - centerY;
        return rect.contains(centerX + (float) (dx * Math.cos(r) - dy * Math.sin(r)),
                centerY + (float) (dx * Math.sin(r) + dy * Math.cos(r)));
    }

    private void update() {
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX - w / 2, centerY - h / 2);
        matrix.postRotate(rotateAngle, centerX, centerY);
        helpBox.set(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
        float half = buttonSize / 2;
        deleteRect.set(helpBox.left - half, helpBox.top - half, helpBox.left + half, helpBox.top + half);
        rotateRect.set(helpBox.right - half, helpBox.bottom - half, helpBox.right + half, helpBox.bottom + half);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (isDrawHelpTool) {
            canvas.save();
            canvas.rotate(rotateAngle, centerX, centerY);
            canvas.drawRect(helpBox, helpPaint);
            canvas.drawBitmap(deleteBit, null, deleteRect, null);
            canvas.drawBitmap(rotateBit, null, rotateRect, null);
            canvas.restore();
        }
    }
}
