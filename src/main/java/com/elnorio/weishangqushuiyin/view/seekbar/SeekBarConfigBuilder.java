/*
 * The builder starts from the bar's current min, max and progress, so only the setters that are
 * called change anything. build hands the fields to config, which clamps the progress to the new
 * range and notifies the listener.
 */
package com.elnorio.weishangqushuiyin.view.seekbar;

/**
 * Collects a new range and value for a BubbleSeekBar; build() applies them.
 */
public class SeekBarConfigBuilder {
    private final BubbleSeekBar seekBar;
    float min;
    float max;
    float progress;

    SeekBarConfigBuilder(BubbleSeekBar seekBar, float min, float max, float progress) {
        this.seekBar = seekBar;
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    public SeekBarConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SeekBarConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SeekBarConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        seekBar.config(this);
    }
}
