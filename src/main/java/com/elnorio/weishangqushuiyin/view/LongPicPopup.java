/*
 * A full-width dialog pinned to the bottom of the window. Its two seek bars start at the given
 * paddings, and a row of colour swatches is built in code from COLORS. Every seek bar movement and
 * every swatch tap calls the listener right away, with no confirm step.
 */
package com.elnorio.weishangqushuiyin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.helper.DensityUtils;

/**
 * Bottom panel of the long picture: picture spacing, side spacing (0-100 px) and background
 * colour. Every change reaches the listener at once.
 */
public class LongPicPopup extends Dialog {
    private static final int[] COLORS = {0xFFF7D5D3, 0xFFFFFFFF, 0xFF000000, 0xFFFFF1C1, 0xFFD4E8F8, 0xFFD6F2DF};
    private final LongPicPopupListener listener;

    public LongPicPopup(Context context, int verticalPadding, int horizontalPadding, LongPicPopupListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_long_pic);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // bindSeekBar looks up views in the inflated layout, so setContentView must come first.
        bindSeekBar(R.id.vertical_seek, verticalPadding, true);
        bindSeekBar(R.id.horizontal_seek, horizontalPadding, false);
        LinearLayout colorLayout = findViewById(R.id.color_layout);
        // Each swatch is 32 dp square, with a third of that as its right margin.
        int size = DensityUtils.dp2px(32, context);
        for (int color : COLORS) {
            View swatch = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 3;
            swatch.setBackgroundColor(color);
            // The lambda captures this iteration's colour, so each swatch reports its own value.
            swatch.setOnClickListener(v -> listener.onBackgroundColorChanged(color));
            colorLayout.addView(swatch, params);
        }
    }

    private void bindSeekBar(int id, int value, boolean vertical) {
        SeekBar seekBar = findViewById(id);
        // The progress is set before the listener is attached, so the starting value does not call
        // back.
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change reaches the listener.
                if (vertical) {
                    listener.onVerticalPaddingChanged(progress);
                } else {
                    listener.onHorizontalPaddingChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public interface LongPicPopupListener {

        void onHorizontalPaddingChanged(int padding);

        void onVerticalPaddingChanged(int padding);

        void onBackgroundColorChanged(int color);
    }
}
