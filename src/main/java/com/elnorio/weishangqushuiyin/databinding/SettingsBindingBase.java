/*
 * Holds the thirteen views of SettingsBinding's layout as public final fields. They are assigned
 * once in the constructor, in parameter order, with no null or type check, so SettingsBinding's
 * cast list must follow the same order.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 10, the view with id checkbox.
     */
    public final CheckBox checkBox;

    public final EditText nameEdit;

    public final EditText phoneEdit;

    /**
     * Slot 1, the view with id login_back_image.
     */
    public final ImageView avatarView;

    public final LinearLayout contentLayout;

    /**
     * headerLayout and footerLayout take slots 2 and 6, the views with ids adjust_layout and
     * login_code_layout.
     */
    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final TextView titleView;

    public final TextView phoneText;

    public final TextView hintView;

    public final TextView versionView;

    public final TextView logoutView;

    /**
     * Typed as a plain View, so slot 4 accepts any view class.
     */
    public final View dividerView;

    /**
     * Views arrive by position. nameEdit and phoneEdit are both EditText, and five parameters are
     * TextView. Swapping any two same-typed parameters compiles but binds the wrong views.
     */
    protected SettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
          CheckBox checkBox,
          EditText nameEdit,
          EditText phoneEdit,
          ImageView avatarView,
          LinearLayout contentLayout,
          RelativeLayout headerLayout,
          RelativeLayout footerLayout,
          TextView titleView,
          TextView phoneText,
          TextView hintView,
          TextView versionView,
          TextView logoutView,
          View dividerView) {
        // The parent gets the root and local field count before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.phoneText = phoneText;
        this.hintView = hintView;
        this.versionView = versionView;
        this.logoutView = logoutView;
        this.dividerView = dividerView;
    }

}
