/*
 * Holds six view references for the user info screen as public final fields, set once by a
 * subclass constructor that hands the views over by position.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * User info screen: the title, the avatar row and image, back, phone and nickname.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RelativeLayout avatarLayout;
    public final ImageView backButton;
    public final TextView phoneText;
    public final TextView nameText;
    public final ImageView avatarImage;

    /**
     * Parameters after localFieldCount must arrive in declared order; three TextViews and two
     * ImageViews share types, so a swapped pair compiles but binds the wrong view.
     */
    protected ActivityUserInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText,
            RelativeLayout avatarLayout,
            ImageView backButton,
            TextView phoneText,
            TextView nameText,
            ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.avatarLayout = avatarLayout;
        this.backButton = backButton;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }
}
