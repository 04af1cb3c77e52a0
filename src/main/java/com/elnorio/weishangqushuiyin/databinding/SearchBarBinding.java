/*
 * Stores five feedback-form views as public final fields that a subclass sets once through the
 * constructor.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Feedback form: the text field, the submit and back views, the category label and the title.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final TextView cancelText;
    public final ImageView clearIcon;
    public final TextView emptyText;
    public final TextView resultText;

    /**
     * Three TextView parameters, for the cancel, empty and result texts, sit at slots 2, 4 and 5;
     * a positional caller that mixes them up still compiles but shows text in the wrong view.
     */
    protected SearchBarBinding(Object bindingComponent, View root, int localFieldCount,
            EditText searchInput,
            TextView cancelText,
            ImageView clearIcon,
            TextView emptyText,
            TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.emptyText = emptyText;
        this.resultText = resultText;
    }
}
