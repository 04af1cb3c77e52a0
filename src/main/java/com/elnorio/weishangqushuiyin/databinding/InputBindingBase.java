/*
 * Holds four views of the input layout as public final fields, which InputBinding fills by
 * position from slots 2, 1, 4 and 3.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBindingBase extends ViewDataBinding {

    public final EditText editText;

    /**
     * Typed as a plain View, so any view class at slot 1 is accepted.
     */
    public final View dividerView;

    public final TextView titleText;

    public final TextView confirmText;

    protected InputBindingBase(Object bindingComponent, View root, int localFieldCount,
          EditText editText,
          View dividerView,
          TextView titleText,
          TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

}
