/*
 * Exposes thirteen views of a menu layout as final fields: the root LinearLayout, an icon, seven
 * RelativeLayout items and four text views. The root itself is a public field here, so the
 * subclass keeps no separate root reference. A subclass finds and casts the views and passes them
 * in, and the binding component, root and observable field count go to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final RelativeLayout firstItem;

    public final RelativeLayout secondItem;

    public final RelativeLayout thirdItem;

    public final RelativeLayout fourthItem;

    public final RelativeLayout fifthItem;

    public final RelativeLayout sixthItem;

    public final RelativeLayout seventhItem;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView footerText;

    /**
     * The seven RelativeLayout items and the four TextViews each share a type, so argument order
     * alone decides which view fills which field.
     */
    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
                          ImageView iconView, RelativeLayout firstItem, RelativeLayout secondItem, RelativeLayout thirdItem,
                          RelativeLayout fourthItem, RelativeLayout fifthItem, RelativeLayout sixthItem,
                          RelativeLayout seventhItem, TextView titleText, TextView subtitleText, TextView hintText,
                          TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
