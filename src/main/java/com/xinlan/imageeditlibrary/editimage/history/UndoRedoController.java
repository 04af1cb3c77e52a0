/*
 * Connects the undo and redo buttons found in a parent view to a BitmapHistory. push stores
 * bitmaps in the history. A click asks the history for the previous or next bitmap and hands it to
 * the activity as the main image. A history listener re-runs updateButtons on each change, and
 * release detaches that listener and clears the history.
 */
package com.xinlan.imageeditlibrary.editimage.history;

import android.graphics.Bitmap;
import android.view.View;

import com.elnorio.weishangqushuiyin.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

/**
 * 管理恢复编辑操作
 *
 */
public class UndoRedoController implements View.OnClickListener{
	private EditImageActivity activity;//上下文环境
	private BitmapHistory history=new BitmapHistory();
	private View undoButton;//撤销按钮
	private View redoButton;//重做按钮
	private View parentView;//parent view

	public UndoRedoController(EditImageActivity aty,View pv) {
		this.activity=aty;
		this.parentView=pv;
		undoButton=parentView.findViewById(R.id.uodo_btn);
		redoButton=parentView.findViewById(R.id.redo_btn);

		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);

		// Buttons get their first visibility here. The listener is added only afterwards;
		// historyListener is already non-null then, because field initializers run before the
		// constructor body.
		updateButtons();

		//为历史操作管理器添加事件监听器
		history.addListener(historyListener);
	}

	/**
	 * 记录两个Bitmap到操作历史中
	 */
	public void push(Bitmap top, Bitmap down) {
		// Nothing is recorded when top is missing or already recycled; otherwise top is added
		// before down.
		if(top==null || top.isRecycled())
			return;
		history.add(top);
		history.add(down);
	}

	protected void redo() {
		final Bitmap bitmap=history.next();
		if(bitmap!=null && !bitmap.isRecycled())
			activity.setMainBitmap(bitmap, false);
	}

	protected void undo() {
		final Bitmap bitmap=history.previous();
		if(bitmap!=null && !bitmap.isRecycled())
			activity.setMainBitmap(bitmap, false);
	}
		
	/**
	 * 操作历史发生变化时,更新按钮
	 */
	private BitmapHistory.HistoryListener historyListener=
			new BitmapHistory.HistoryListener() {
				@Override
				public void onHistoryChanged(BitmapHistory history) {
					updateButtons();
				}
			};
	//更新两个按钮的显示状态
	public void updateButtons() {
		// INVISIBLE, unlike GONE, keeps the hidden button's layout space.
		undoButton.setVisibility(history.canUndo()?View.VISIBLE:View.INVISIBLE);
		redoButton.setVisibility(history.canRedo()?View.VISIBLE:View.INVISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		if(v==undoButton){
			undo();
		}else if(v==redoButton){
			redo();
		}
	}

	//相关资源释放
	public void release() {
		if(history!=null){
			history.removeListener(historyListener);
			history.clear();
		}
	}
	
}
