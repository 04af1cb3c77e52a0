package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title bar (divider), an input field and the text that acts as its button.
 */
public abstract class SimpleInputBinding extends ViewDataBinding {

    public final View divider;

    public final TextView hintText;

    public final EditText inputField;

    protected SimpleInputBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                 TextView hintText, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.hintText = hintText;
        this.inputField = inputField;
    }
}
