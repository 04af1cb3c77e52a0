/*
 * Gives the writing board's paint view, tool row, colour list and five text buttons as public
 * final fields, so callers reach them without findViewById. A concrete subclass finds the views
 * and passes them to the protected constructor. The constructor stores each view once, and the
 * fields never change afterwards.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

/**
 * Views of the writing board. Parameter order follows ShareBinding's constructor call.
 */
public abstract class ShareBindingBase extends ViewDataBinding {

    public final CustomPaintView paintView;

    public final LinearLayout toolLayout;

    public final RecyclerView colorList;

    public final TextView clearButton;

    public final TextView sizeButton;

    public final TextView eraserButton;

    public final TextView backButton;

    public final TextView saveButton;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The eight views are kept exactly as
     * passed, so if a caller swaps two arguments of one type, such as two TextViews, the wrong
     * button is wired without any error.
     */
    protected ShareBindingBase(Object bindingComponent, View root, int localFieldCount,
          CustomPaintView paintView,
          LinearLayout toolLayout,
          RecyclerView colorList,
          TextView clearButton,
          TextView sizeButton,
          TextView eraserButton,
          TextView backButton,
          TextView saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.paintView = paintView;
        this.toolLayout = toolLayout;
        this.colorList = colorList;
        this.clearButton = clearButton;
        this.sizeButton = sizeButton;
        this.eraserButton = eraserButton;
        this.backButton = backButton;
        this.saveButton = saveButton;
    }

}
