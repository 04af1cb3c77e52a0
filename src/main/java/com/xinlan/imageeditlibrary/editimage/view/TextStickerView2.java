/*
 * A View that keeps text stickers in an insertion-ordered map, draws every one in onDraw, and
 * turns touches into selection, dragging, rotate-and-scale, and toggling a sticker's edit state.
 * ACTION_DOWN picks the sticker and sets mode (2 idle, 3 drag, 4 rotate/scale, 5 action-icon tap).
 * ACTION_MOVE applies the deltas from lastX/lastY to the current sticker by mode, and ACTION_UP
 * and CANCEL go back to 2. The style setters act on currentSticker, and two listeners report the
 * selected text and the edit toggles.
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
 *
 */
public class TextStickerView2 extends View{

    private OnSaveBackListener saveBackListener;

	private int mode = 2;//点击 MODE  与移动 MODE
	private float lastX = 0, lastY = 0;  //记录最后的坐标
	private Integer currId=-1;
	private TextSticker currentSticker;

	/**
	 * Keyed by sticker id; insertion order fixes both the drawing order and the hit-test order.
	 */
	private LinkedHashMap<Integer, TextSticker> textBank = new LinkedHashMap<Integer, TextSticker>();
	private Point tmpPoint=new Point(0,0);
	private OnTextCheckListener checkListener;

	public Integer getCurrId() {
		return currId;
	}

	/**
	 * Returns the map itself, so the caller's changes show up in the next draw.
	 */
	public LinkedHashMap<Integer, TextSticker> getTextBank() {
		return textBank;
	}

	public TextStickerView2(Context context) {
		super(context);
		init(context);
	}

	public TextStickerView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TextStickerView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mode = 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for(Integer id : this.textBank.keySet()){
			TextSticker ts=textBank.get(id);
			ts.draw(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the current sticker's flag is cleared; the others keep theirs.
		if (currentSticker != null && currentSticker.needsLayout) {
			currentSticker.needsLayout = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		int action=event.getAction();
		float x=event.getX();
		float y=event.getY();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Every sticker is tested, not just up to the first hit: when several match, the
				// last in map order becomes current, and each sticker matching nothing loses its
				// help box.
				for(Integer id : this.textBank.keySet()){
					TextSticker ts=textBank.get(id);
					// The tapped sticker becomes current, so the toggle below acts on it.
					if(ts.actionRect.contains(x,y)){
						currId=ts.getId();
						currentSticker=ts;
						ts.showHelpBox=true;
						mode=5;
					}
					else if(ts.rotateRect.contains(x, y)){
						currentSticker=ts;
						currentSticker.showHelpBox=true;
						mode = 4;
						// The first move delta is measured from the icon center, not from the
						// touch point; this branch leaves currId unchanged.
						lastX = currentSticker.rotateRect.centerX();
						lastY = currentSticker.rotateRect.centerY();
						handled = true;
					}else if(hitTest(ts,x,y)){
						currId=ts.getId();
						currentSticker=ts;
						currentSticker.showHelpBox=true;
						mode = 3;
						// checkListener must be set before a touch reaches a sticker body.
						checkListener.onTextChecked(ts.getText());
						lastX = x;
						lastY = y;
						handled = true;
					}
					else {
						ts.showHelpBox=false;
						invalidate();//取消显示
					}
				}

				// The listener gets the state from before the toggle, then the flag flips. Setting
				// mode back to 2 stops later moves of this gesture from dragging.
				if(mode==5){//save
					saveBackListener.onEditStateChanged(currentSticker.isEditing);
					currentSticker.isEditing= !currentSticker.isEditing;
					refreshIcon(currentSticker,getResources());
					mode=2;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(currentSticker!=null){
					checkListener.onTextChecked(currentSticker.getText());
				}

				// Drag: the sticker shifts by the distance since the last event, then this point
				// becomes the new reference.
				if(mode==3){//移动文字模式
					mode=3;
					float mx=x-lastX;
					float my=y-lastY;
					currentSticker.layoutX+=mx;
					currentSticker.layoutY+=my;

					invalidate();

					lastX=x;
					lastY=y;
				}else if(mode==4){//处理文字的旋转和缩放
					mode=4;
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
				mode=2;
				if(currentSticker!=null){
					checkListener.onTextChecked(currentSticker.getText());
				}
				handled = false;
				break;
		}
		// If ACTION_DOWN returns false (no hit set handled and super declined), Android sends no
		// more events of this gesture to the view; moves report true, and up and cancel report
		// false.
		return handled;
	}

	/**
	 * Sets opacity and drops any shadow, stroke and non-fill style; a sticker must already be
	 * current.
	 */
	public void setAlpha(int a) {
		this.currentSticker.paint.setAlpha(a);
		this.currentSticker.paint.clearShadowLayer();
		this.currentSticker.paint.setStyle(Paint.Style.FILL);
		this.currentSticker.hasStroke=false;
		invalidate();
	}

	public void setCheckListener(OnTextCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	public void setOnSaveBack(OnSaveBackListener saveBackListener) {
		this.saveBackListener = saveBackListener;
	}
	
	/**
	 * 设置阴影
	 */
	public void setStroke(boolean b){
		// Resets alpha, fill style and shadow before recording the stroke flag, so a stroke
		// replaces those effects; a sticker must already be current.
		currentSticker.paint.setAlpha(-1);
		currentSticker.paint.setStyle(Paint.Style.FILL);
		currentSticker.paint.clearShadowLayer();
		currentSticker.hasStroke=b;
		invalidate();
	}
	
	public void setStyle(Paint.Style style){
		currentSticker.paint.setStyle(style);
		currentSticker.paint.setAlpha(-1);
		currentSticker.paint.clearShadowLayer();
		currentSticker.hasStroke=false;
		invalidate();
	}

	/**
	 * Unlike the other setters, this one does nothing when no sticker is current.
	 */
	public void setTextColor(int color) {
		if (currentSticker != null) {
			currentSticker.paint.setColor(color);
			invalidate();
		}
	}

	/**
	 * 保存编辑后，回调刷新icon
	 */
	public void refreshIcon(TextSticker sticker, Resources res) {
		// Chooses the icon from the state the caller has just flipped: ic_text_edit when not
		// editing, ic_text_ok when editing.
		if(!sticker.isEditing)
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
	private boolean hitTest(TextSticker sticker,float x,float y) {
		// The touch point is rotated back by the sticker's angle around the text center, so the
		// unrotated textRect can test it; the int cast drops fractions.
		tmpPoint.set((int)x,(int)y);
		//反向旋转后的坐标再参与检测
		GeometryUtils.rotatePoint(tmpPoint, sticker.textRect.centerX(), sticker.textRect.centerY(), -sticker.rotateAngle);
		return sticker.textRect.contains(tmpPoint.x,tmpPoint.y);
	}

	public interface OnSaveBackListener {
		public void onEditStateChanged(boolean isEnable);
	}
	
	public interface OnTextCheckListener {
		public void onTextChecked(String text);
	}
}
