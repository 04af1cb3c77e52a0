/*
 * Shows a small popup holding a BubbleSeekBar and a value label, both starting at the given
 * opacity. While the thumb moves, the label mirrors the integer progress, but ProgressCallback
 * gets the value only when the finger lifts, so the caller receives one update per drag rather
 * than one per step. showAbove then places the popup centred horizontally over an anchor view,
 * with its bottom edge on the anchor's top.
 */
package com.elnorio.weishangqushuiyin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.helper.DensityUtils;
import com.elnorio.weishangqushuiyin.view.seekbar.BubbleSeekBar;

public class SeekBarPopup extends PopupWindow {

    private ProgressCallback callback;
    private BubbleSeekBar seekBar;
    private View contentView;
    private final TextView valueText;

    /**
     * This listener is built in a field initializer, before the constructor assigns valueText and
     * callback. That works because both are read only when the seek bar fires an event, and the
     * constructor attaches the listener only after assigning them.
     */
    private BubbleSeekBar.OnProgressChangedListener progressListener =
            new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(
                        BubbleSeekBar bubbleSeekBar,
                        int progress,
                        float progressFloat,
                        boolean fromUser
                ) {
                    valueText.setText("" + progress);
                }

                @Override
                public void getProgressOnFinally(
                        BubbleSeekBar bubbleSeekBar,
                        int progress,
                        float progressFloat,
                        boolean fromUser
                ) {

                }

                @Override
                public void getProgressOnActionUp(
                        BubbleSeekBar bubbleSeekBar,
                        int progress,
                        float progressFloat
                ) {
                    callback.onProgress(progress);
                }
            };

    public SeekBarPopup(Context context, ProgressCallback callback, int opacity) {
        super(context);
        this.callback = callback;

        // The size comes from DensityUtils.dp2px applied to fixed dp values. showAbove reads these
        // values back, so changing them also moves the popup.
        setHeight(DensityUtils.dp2px(51, context));
        setWidth(DensityUtils.dp2px(123, context));
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_seek_bar, null, false);
        setContentView(contentView);

        seekBar = contentView.findViewById(R.id.seekBar);
        valueText = contentView.findViewById(R.id.valueText);
        seekBar.setOnProgressChangedListener(progressListener);
        valueText.setText("" + opacity);
        seekBar.setProgress(opacity);
    }

    public void showAbove(final View anchor) {
        int popupWidth  = getWidth();  // 弹窗宽度
        int popupHeight = getHeight(); // 弹窗高度

        // 获取按钮的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // 计算居中对齐的水平偏移，并向上偏移弹窗高度
        int xOffset = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        int yOffset = location[1] - popupHeight; // 按钮顶部减去弹窗高度

        showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    public interface ProgressCallback {

        void onProgress(int progress);
    }
}
