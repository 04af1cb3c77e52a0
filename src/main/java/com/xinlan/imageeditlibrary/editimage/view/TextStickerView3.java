/*
 * A View holding text stickers in an insertion-ordered map keyed by ids from idCounter. addText
 * creates and selects a sticker near the center, onDraw draws each one, and touches select, drag,
 * rotate and scale, open text editing, or delete the touched sticker. ACTION_DOWN sets
 * currentSticker, currId and mode (2 idle, 3 drag, 4 rotate/scale, 5 delete icon), ACTION_MOVE
 * applies deltas by mode, and ACTION_UP and CANCEL reset to 2. updateText and removeCurrent act on
 * currId, the style setters act on currentSticker, and drawAll renders every sticker's content
 * onto another canvas.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elnorio.weishangqushuiyin.R;
import com.xinlan.imageeditlibrary.editimage.utils.GeometryUtils;

import java.util.LinkedHashMap;

/**
 * 贴纸，文字层
 */
public class TextStickerView3 extends View {
    private OnTextEditListener textEditListener;
    private int mode = 2;//点击 MODE  与移动 MODE
    private float lastX = 0, lastY = 0;  //记录最后的坐标
    private Integer currId = -1;
    /**
     * Starts at -1 and only increments, so the first id is 0 and ids of removed stickers are never
     * reused.
     */
    private int idCounter = -1;
    private TextSticker currentSticker;
    /**
     * Insertion order fixes both the drawing order and the hit-test order.
     */
    private LinkedHashMap<Integer, TextSticker> textBank = new LinkedHashMap<Integer, TextSticker>();
    private Point tmpPoint = new Point(0, 0);
    private int initX;
    private int initY;
    private OnTextCheckListener checkListener;

    public Integer getCurrId() {
        return currId;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public LinkedHashMap<Integer, TextSticker> getTextBank() {
        return textBank;
    }

    public TextStickerView3(Context context) {
        super(context);
        init(context);
    }

    public TextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextStickerView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mode = 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Integer id : this.textBank.keySet()) {
            TextSticker ts = textBank.get(id);
            ts.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the current sticker's layout flag is cleared.
        if (currentSticker != null && currentSticker.needsLayout) {
            currentSticker.needsLayout = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each sticker is checked in map order: when several match, the last becomes
                // current, and stickers matching nothing lose their help box.
                for (Integer id : this.textBank.keySet()) {
                    TextSticker ts = textBank.get(id);
                    if (ts.actionRect.contains(x, y)) {
                        currId = ts.getId();
                        currentSticker = ts;
                        ts.showHelpBox = true;
                        mode = 5;
                    } else if (ts.rotateRect.contains(x, y)) {
                        currentSticker = ts;
                        currentSticker.showHelpBox = true;
                        mode = 4;
                        // The first move delta is taken from the icon center, not from the touch
                        // point. currId is left unchanged, so updateText and removeCurrent still
                        // target the sticker chosen before.
                        lastX = currentSticker.rotateRect.centerX();
                        lastY = currentSticker.rotateRect.centerY();
                        handled = true;
                    } else if (ts.editRect.contains(x, y)) {
                        currId = ts.getId();
                        currentSticker = ts;
                        // This branch leaves mode, handled and the help box as they are;
                        // textEditListener must be set.
                        textEditListener.onTextEdit(ts.getText());
                    } else if (hitTest(ts, x, y)) {
                        currId = ts.getId();
                        currentSticker = ts;
                        currentSticker.showHelpBox = true;
                        mode = 3;
                        // checkListener must be set before a touch reaches a sticker body.
                        checkListener.onTextChecked(ts.getText());
                        lastX = x;
                        lastY = y;
                        handled = true;
                    } else {
                        ts.showHelpBox = false;
                        invalidate();//取消显示
                    }
                }

                // The action icon deletes its sticker, which the action branch made current. mode
                // stays 5 until up, so moves in this gesture do nothing.
                if (mode == 5) {//remove Text
                    // The removal runs after the loop, because removing from textBank while
                    // iterating its keySet would throw ConcurrentModificationException.
                    this.refreshIcon(currentSticker, getResources());
                    removeCurrent();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    checkListener.onTextChecked(currentSticker.getText());
                }

                if (mode == 3) {//移动文字模式
                    mode = 3;
                    float mx = x - lastX;
                    float my = y - lastY;
                    // Drag: the sticker shifts by the distance since the last event, then this
                    // point becomes the new reference.
                    currentSticker.layoutX += mx;
                    currentSticker.layoutY += my;

                    invalidate();

                    lastX = x;
                    lastY = y;
                } else if (mode == 4) {//处理文字的旋转和缩放
                    mode = 4;
                    float mx = x - lastX;
                    float my = y - lastY;
                    currentSticker.updateRotateAndScale(mx, my);
                    invalidate();

                    // Moving the reference point means each move passes only its own increment.
                    lastX = x;
                    lastY = y;
                }
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 2;
                if (currentSticker != null) {
                    checkListener.onTextChecked(currentSticker.getText());
                }
                handled = false;
                break;
        }
        // If ACTION_DOWN returns false (no branch set handled and super declined), Android sends
        // no more events of this gesture to the view; moves report true, and up and cancel report
        // false.
        return handled;
    }

    /**
     * Sets opacity and clears shadow, stroke and non-fill style; unlike setTextColor, it needs a
     * current sticker.
     */
    public void setAlpha(int a) {
        this.currentSticker.paint.setAlpha(a);
        this.currentSticker.paint.clearShadowLayer();
        this.currentSticker.paint.setStyle(Paint.Style.FILL);
        this.currentSticker.hasStroke = false;
        invalidate();
    }

    public void setCheckListener(OnTextCheckListener checkListener) {
        this.checkListener = checkListener;
    }


    /**
     * 设置阴影
     */
    public void setStroke(boolean b) {
        // Resets alpha, fill style and shadow before recording the stroke flag, so a stroke
        // replaces those effects.
        currentSticker.paint.setAlpha(-1);
        currentSticker.paint.setStyle(Paint.Style.FILL);
        currentSticker.paint.clearShadowLayer();
        currentSticker.hasStroke = b;
        invalidate();
    }

    public void setStyle(Paint.Style style) {
        currentSticker.paint.setStyle(style);
        currentSticker.paint.setAlpha(-1);
        currentSticker.paint.clearShadowLayer();
        currentSticker.hasStroke = false;
        invalidate();
    }

    public void setTextColor(int color) {
        if (currentSticker != null) {
            currentSticker.paint.setColor(color);
            invalidate();
        }
    }

    public interface OnTextCheckListener {
        public void onTextChecked(String text);
    }

    public interface OnTextEditListener {
        public void onTextEdit(String s);
    }

    public void setTextEditListener(OnTextEditListener textEditListener) {
        this.textEditListener = textEditListener;
    }

    /**
     * Removes by currId, so it deletes the sticker last chosen by addText or by the action, edit
     * or body branches; a currId with no entry leaves the map as it is. currentSticker still
     * refers to the removed sticker afterwards.
     */
    public void removeCurrent() {
        if (this.textBank.size() > 0) {
            this.textBank.remove(currId);
        }
        invalidate();
    }

    /**
     * Uses drawContent, not draw as onDraw does, onto a canvas the caller supplies, in map order.
     */
    public void drawAll(Canvas canvas) {
        if (this.textBank.size() > 0) {
            for (Integer id : this.textBank.keySet()) {
                TextSticker tc = textBank.get(id);
                tc.drawContent(canvas);
            }
        }
    }

    /**
     * 保存编辑后，回调刷新icon
     */
    public void refreshIcon(TextSticker sticker, Resources res) {
        // Chooses the icon from isEditing: ic_text_edit when not editing, ic_text_ok when editing.
        // In this class it runs just before the sticker is removed.
        if (!sticker.isEditing)
            sticker.actionBitmap = BitmapFactory.decodeResource(res,
                    R.drawable.ic_text_edit);
        else
            sticker.actionBitmap = BitmapFactory.decodeResource(res,
                    R.drawable.ic_text_ok);
        invalidate();
    }


    /**
     * 检测坐标是否落在文字区域内
     */
    private boolean hitTest(TextSticker sticker, float x, float y) {
        // The touch point is rotated back by the sticker's angle around the text center, so the
        // axis-aligned textRect can test it; the int cast drops fractions.
        tmpPoint.set((int) x, (int) y);
        //反向旋转后的坐标再参与检测
        GeometryUtils.rotatePoint(tmpPoint, sticker.textRect.centerX(), sticker.textRect.centerY(), -sticker.rotateAngle);
        return sticker.textRect.contains(tmpPoint.x, tmpPoint.y);
    }

    public void updateText(String string) {
        // After a delete currId may name a removed sticker; then there is nothing to update.
        if (this.textBank.containsKey(currId)) {
            this.textBank.get(currId).setText(string);
            invalidate();
        }
    }

    public void addText(String text, boolean isEdit) {
        // The listener hears the new text before the sticker exists; checkListener must be set.
        checkListener.onTextChecked(text);
        TextSticker t = new TextSticker(getContext());
        // Uses integer division: e.g. a 1080x1920 view gives initX 540-108=432 and initY
        // 960-192=768, a tenth of each size up and left of center.
        initX = (getWidth() / 2) - (getWidth() / 10);
        initY = (getHeight() / 2) - (getHeight() / 10);

        t.setup(text, initX, initY, isEdit);
        // Only the previously current sticker's help box is hidden.
        if (this.currentSticker != null) {
            this.currentSticker.showHelpBox = false;
        }
        // Pre-increment: the first sticker gets id 0, and the same value is its map key and
        // becomes currId.
        t.setId(++idCounter);
        this.textBank.put(idCounter, t);
        this.currentSticker = t;
        this.currId = idCounter;

        invalidate();
    }

    public void setOnSaveBack(OnSaveBackListener listener) {
    }

    public interface OnSaveBackListener {
    }
}
