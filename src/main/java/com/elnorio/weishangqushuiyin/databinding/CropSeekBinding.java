/*
 * Exposes fifteen views of one screen as final fields: four icon ImageViews, a CropImageView, four
 * LinearLayout buttons, a bottom RelativeLayout, a BubbleSeekBar and four text views. A subclass
 * locates and casts the views, then hands them to the constructor. The constructor forwards the
 * binding component, root and observable field count to ViewDataBinding and stores each view in
 * its field.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.view.CropImageView;
import com.elnorio.weishangqushuiyin.view.seekbar.BubbleSeekBar;

public abstract class CropSeekBinding extends ViewDataBinding {

    public final ImageView backIcon;

    public final CropImageView cropView;

    public final ImageView topIcon;

    public final ImageView middleIcon;

    public final ImageView bottomIcon;

    public final LinearLayout rotateButton;

    public final LinearLayout flipButton;

    public final LinearLayout zoomButton;

    public final LinearLayout saveButton;

    public final RelativeLayout bottomBar;

    public final BubbleSeekBar seekBar;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView hintText;

    public final TextView titleText;

    /**
     * A subclass must keep this exact argument order. The four ImageViews, the four LinearLayouts
     * and the four TextViews each share a type, so a swap still compiles but puts a view in the
     * wrong field.
     */
    protected CropSeekBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon,
                              CropImageView cropView, ImageView topIcon, ImageView middleIcon, ImageView bottomIcon,
                              LinearLayout rotateButton, LinearLayout flipButton, LinearLayout zoomButton,
                              LinearLayout saveButton, RelativeLayout bottomBar, BubbleSeekBar seekBar,
                              TextView valueText, TextView labelText, TextView hintText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.cropView = cropView;
        this.topIcon = topIcon;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.zoomButton = zoomButton;
        this.saveButton = saveButton;
        this.bottomBar = bottomBar;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.titleText = titleText;
    }
}
