/*
 * Keeps a layer of bitmap stickers that can be selected, dragged, rotated and scaled, or deleted.
 * Stickers are stored in an insertion-ordered map, so onDraw paints the oldest first and the
 * newest ends up on top. A press picks a sticker and an action and stores them in currentItem and
 * currentStatus. The moves that follow feed finger deltas to that sticker until the gesture ends.
 * The delete and rotate buttons are hit-tested only on stickers whose help tool is on.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * 贴图层: bitmap stickers that can be moved, rotated, scaled and deleted.
 */
public class StickerView extends View {
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    private static final int STATUS_ROTATE = 2;
    private static final int STATUS_DELETE = 3;

    /**
     * Source of map keys. It is pre-incremented, so the first sticker gets 1, and it is never
     * decremented, so the key of a deleted sticker is never reused.
     */
    private int imageCount;
    private int currentStatus = STATUS_IDLE;
    private StickerItem currentItem;
    private float oldx;
    private float oldy;
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private OnStickerCheckListener checkListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new sticker is sized against the view's current width and height and becomes the
     * selection. The previous selection loses its help tool.
     */
    public void addBitImage(Bitmap addBit) {
        StickerItem item = new StickerItem(getResources());
        item.init(addBit, getWidth(), getHeight());
        if (currentItem != null) {
            currentItem.isDrawHelpTool = false;
        }
        bank.put(++imageCount, item);
        currentItem = item;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void setCheckListener(OnStickerCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            item.draw(canvas);
        }
    }

    /**
     * Touches that miss every sticker are not consumed, so they reach the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Integer hitId = null;
                int status = STATUS_IDLE;
                // The topmost (last drawn) sticker under the finger wins.
                for (Integer id : bank.keySet()) {
                    StickerItem item = bank.get(id);
                    // Within one sticker, delete is tested before rotate and rotate before the
                    // body. A press on a button that overlaps the box therefore picks the button,
                    // but a hit on a later sticker still replaces it.
                    if (item.isDrawHelpTool && item.contains(item.deleteRect, x, y)) {
                        hitId = id;
                        status = STATUS_DELETE;
                    } else if (item.isDrawHelpTool && item.contains(item.rotateRect, x, y)) {
                        hitId = id;
                        status = STATUS_ROTATE;
                    } else if (item.contains(item.helpBox, x, y)) {
                        hitId = id;
                        status = STATUS_MOVE;
                    }
                }
                // A delete ends the press here. Because the status is left idle, the moves in the
                // rest of this gesture change nothing.
                if (status == STATUS_DELETE) {
                    bank.remove(hitId);
                    currentItem = null;
                    currentStatus = STATUS_IDLE;
                    invalidate();
                    return true;
                }
                currentStatus = status;
                StickerItem hit = hitId == null ? null : bank.get(hitId);
                // On a miss, invalidate still runs, so the old selection's hidden help tool
                // disappears from the screen.
                if (currentItem != null) {
                    currentItem.isDrawHelpTool = false;
                }
                currentItem = hit;
                invalidate();
                if (hit == null) {
                    return false;
                }
                hit.isDrawHelpTool = true;
                if (checkListener != null) {
                    checkListener.onStickerChecked(hit.bitmap);
                }
                oldx = x;
                oldy = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, because oldx and oldy are rewritten
                // after every move. For example, a move from (100, 100) to (110, 95) passes (10,
                // -5).
                if (currentStatus == STATUS_MOVE) {
                    currentItem.updatePos(x - oldx, y - oldy);
                } else if (currentStatus == STATUS_ROTATE) {
                    currentItem.updateRotateAndScale(x - oldx, y - oldy);
                }
                oldx = x;
                oldy = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the gesture, so later moves are ignored
                // until the next press.
                currentStatus = STATUS_IDLE;
                return true;
        }
    }

    public interface OnStickerCheckListener {
        void onStickerChecked(Bitmap bitmap);
    }
}
