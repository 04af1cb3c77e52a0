/*
 * Exposes the nickname editor's five views as public final fields, which a subclass fills once
 * through the protected constructor.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Nickname editor: the title, the text field, back and clear icons and the save view.
 */
public abstract class TextInputBinding extends ViewDataBinding {

    public final TextView saveText;
    public final EditText input;
    public final ImageView backButton;
    public final ImageView clearButton;
    public final TextView titleText;

    /**
     * Arguments are stored in the order given. saveText and titleText are both TextViews, and
     * backButton and clearButton are both ImageViews, so a swapped pair still compiles.
     */
    protected TextInputBinding(Object bindingComponent, View root, int localFieldCount,
            TextView saveText,
            EditText input,
            ImageView backButton,
            ImageView clearButton,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.saveText = saveText;
        this.input = input;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
    }
}
