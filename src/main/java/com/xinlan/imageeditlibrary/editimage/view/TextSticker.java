/*
 * Holds the geometry and drawing of one text label that rotates and scales about its centre. setup
 * and setText store the text and run layout. layout sizes the paint from the scale, builds an
 * unrotated text box around (layoutX, layoutY), and places each button at a corner of the padded
 * box turned by rotateAngle. Dragging the rotate button goes through updateRotateAndScale, which
 * changes scale and rotateAngle and then lays out again. drawContent paints only the text, while
 * draw adds the frame and buttons on top of it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnorio.weishangqushuiyin.R;

/**
 * One text sticker centred on (layoutX, layoutY), turned by rotateAngle. The help box carries the
 * action button (top left), the edit button (top right, editable stickers only) and the
 * rotate/scale button (bottom right); the button rects are in view coordinates.
 */
public class TextSticker {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect textRect = new Rect();
    public RectF actionRect = new RectF();
    public RectF rotateRect = new RectF();
    public RectF editRect = new RectF();
    public boolean showHelpBox = true;
    public boolean isEditing;
    public boolean needsLayout;
    public boolean hasStroke;
    public float layoutX;
    public float layoutY;
    public float rotateAngle;
    public Bitmap actionBitmap;
    private final Bitmap editBitmap;
    private final Bitmap rotateBitmap;
    private final Paint helpPaint = new Paint();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float scale = 1f;
    private int id;
    private String text = "";

    public TextSticker(Context context) {
        // Every size below is given in dp and multiplied by density. Each sticker decodes its own
        // three icons.
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE60023);
        paint.setTextAlign(Paint.Align.CENTER);
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(2 * density);
        actionBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        editBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_text_edit);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate);
    }

    public void setup(String text, int x, int y, boolean isEdit) {
        this.text = text;
        this.layoutX = x;
        this.layoutY = y;
        this.isEditing = isEdit;
        this.needsLayout = true;
        layout();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.needsLayout = true;
        layout();
    }

    /**
     * The rotate button moved by (dx, dy): scale by the change of its distance to the centre and
     * rotate by the change of its angle.
     */
    public void updateRotateAndScale(float dx, float dy) {
        // These are the offsets of the rotate button's centre from the sticker's centre, before
        // and after the drag. rotateRect is already turned, so this angle includes the current
        // rotation.
        float ox = rotateRect.centerX() - layoutX;
        float oy = rotateRect.centerY() - layoutY;
        float nx = ox + dx;
        float ny = oy + dy;
        // Example: an offset of (100, 0) dragged by (0, 100) becomes (100, 100). The distance
        // grows from 100 to about 141.4, so scale is multiplied by about 1.414, and the angle
        // grows by 45 degrees. Scale never falls below 0.3.
        scale = Math.max(0.3f, scale * (float) (Math.hypot(nx, ny) / Math.hypot(ox, oy)));
        rotateAngle += (float) Math.toDegrees(Math.atan2(ny, nx) - Math.atan2(oy, ox));
        layout();
    }

    private void layout() {
        // Text size follows scale: 24 dp at scale 1, 48 dp at scale 2. Both halves are truncated
        // to whole pixels, so the box can be a pixel narrower than the measured text.
        paint.setTextSize(24 * density * scale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int halfW = (int) (paint.measureText(text) / 2);
        int halfH = (int) ((fm.descent - fm.ascent) / 2);
        // textRect stays axis-aligned and unrotated; the rotation is applied only through the
        // canvas or through place.
        textRect.set((int) layoutX - halfW, (int) layoutY - halfH, (int) layoutX + halfW, (int) layoutY + halfH);
        int pad = (int) (8 * density);
        place(actionRect, textRect.left - pad, textRect.top - pad);
        place(rotateRect, textRect.right + pad, textRect.bottom + pad);
        if (isEditing) {
            place(editRect, textRect.right + pad, textRect.top - pad);
        } else {
            // The edit button is emptied when not editing, so RectF.contains finds no point inside
            // it.
            editRect.setEmpty();
        }
    }

    /**
     * Sets rect to a button centred on the corner (x, y) turned by rotateAngle about the centre.
     */
    private void place(RectF rect, float x, float y) {
        double r = Math.toRadians(rotateAngle);
        float dx = x - layoutX;
        float dy = y - layoutY;
        // This is a rotation of the corner's offset about the centre. At 90 degrees, an offset of
        // (50, 20) becomes (-20, 50). The button itself stays an upright square, 24 dp wide.
        float cx = layoutX + (float) (dx * Math.cos(r) - dy * Math.sin(r));
        float cy = layoutY + (float) (dx * Math.sin(r) + dy * Math.cos(r));
        float half = 12 * density;
        rect.set(cx - half, cy - half, cx + half, cy + half);
    }

    /**
     * Draws the text alone, as it is saved.
     */
    public void drawContent(Canvas canvas) {
        // Layout runs first so that the font metrics below are read at the current scale.
        layout();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this centres the glyph box on layoutY. With an ascent of -20 and
        // a descent of 6, the baseline sits 7 pixels below the centre.
        float baseline = layoutY - (fm.ascent + fm.descent) / 2;
        canvas.save();
        canvas.rotate(rotateAngle, layoutX, layoutY);
        if (hasStroke) {
            // Copying paint carries over its size and alignment. The black stroke is drawn first,
            // so the fill covers its inner half and leaves an outline.
            strokePaint.set(paint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(3 * density * scale);
            strokePaint.setColor(Color.BLACK);
            canvas.drawText(text, layoutX, baseline, strokePaint);
        }
        canvas.drawText(text, layoutX, baseline, paint);
        canvas.restore();
    }

    public void draw(Canvas canvas) {
        drawContent(canvas);
        if (showHelpBox) {
            int pad = (int) (8 * density);
            canvas.save();
            canvas.rotate(rotateAngle, layoutX, layoutY);
            // The frame is drawn inside the rotated canvas. The icons are drawn after restore,
            // into rects that place has already turned, so they stay upright.
            canvas.drawRect(textRect.left - pad, textRect.top - pad, textRect.right + pad, textRect.bottom + pad, helpPaint);
            canvas.restore();
            canvas.drawBitmap(actionBitmap, null, actionRect, null);
            canvas.drawBitmap(rotateBitmap, null, rotateRect, null);
            if (isEditing) {
                canvas.drawBitmap(editBitmap, null, editRect, null);
            }
        }
    }
}
