package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes thirteen settings views as public final fields, each assigned once in the constructor.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;

    public final EditText editText;

    public final EditText editText2;

    public final ImageView imageView;

    public final LinearLayout toolLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView nickapText;

    public final TextView smsText;

    public final TextView textView6;

    public final View dividerView;

    /**
     * Views arrive by position. editText and editText2 are both EditText, and five parameters are
     * TextView. Swapping any two same-typed parameters compiles but binds the wrong views.
     */
    protected SettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
          CheckBox checkBox,
          EditText editText,
          EditText editText2,
          ImageView imageView,
          LinearLayout toolLayout,
          RelativeLayout headerLayout,
          RelativeLayout footerLayout,
          TextView nameText,
          TextView phoneText,
          TextView nickapText,
          TextView smsText,
          TextView textView6,
          View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.editText = editText;
        this.editText2 = editText2;
        this.imageView = imageView;
        this.toolLayout = toolLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.nickapText = nickapText;
        this.smsText = smsText;
        this.textView6 = textView6;
        this.dividerView = dividerView;
    }

}
