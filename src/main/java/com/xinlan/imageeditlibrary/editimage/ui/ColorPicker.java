/*
 * The views exist only after onCreate, so getColor before the dialog is shown returns the
 * constructor's values. Each slider change rereads all three bars, which keeps the preview and
 * getColor in step.
 */
package com.xinlan.imageeditlibrary.editimage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.elnorio.weishangqushuiyin.R;

/**
 * 取色对话框: red, green and blue sliders over a preview. The caller handles the commit button
 * (btn_commit) and reads the result with getColor().
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private View colorView;
    private SeekBar redSeekBar;
    private SeekBar greenSeekBar;
    private SeekBar blueSeekBar;
    private int red;
    private int green;
    private int blue;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color_picker);
        colorView = findViewById(R.id.colorView);
        redSeekBar = findViewById(R.id.redSeekBar);
        greenSeekBar = findViewById(R.id.greenSeekBar);
        blueSeekBar = findViewById(R.id.blueSeekBar);
        // These are set before the listeners are attached, so they do not call onProgressChanged;
        // the preview is set directly below.
        redSeekBar.setProgress(red);
        greenSeekBar.setProgress(green);
        blueSeekBar.setProgress(blue);
        redSeekBar.setOnSeekBarChangeListener(this);
        greenSeekBar.setOnSeekBarChangeListener(this);
        blueSeekBar.setOnSeekBarChangeListener(this);
        colorView.setBackgroundColor(getColor());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three bars are read instead of just the one that changed, so one handler serves them
        // all.
        red = redSeekBar.getProgress();
        green = greenSeekBar.getProgress();
        blue = blueSeekBar.getProgress();
        colorView.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public int getColor() {
        // Always opaque: Color.rgb sets alpha to 255, so 255, 0, 0 gives 0xFFFF0000.
        return Color.rgb(red, green, blue);
    }
}
