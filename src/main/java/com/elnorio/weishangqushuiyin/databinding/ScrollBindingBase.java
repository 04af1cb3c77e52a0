/*
 * Keeps five views of a scrolling layout as public final fields, set once by the constructor from
 * ScrollBinding's slots 2, 5, 1, 4 and 3, in parameter order.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBindingBase extends ViewDataBinding {

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final RelativeLayout topLayout;

    /**
     * ScrollBinding casts slot 4 to ScrollView for this field, so that view must be a ScrollView
     * or construction throws.
     */
    public final ScrollView scrollView;

    public final TextView titleView;

    protected ScrollBindingBase(Object bindingComponent, View root, int localFieldCount,
          ImageView iconView,
          LinearLayout contentLayout,
          RelativeLayout topLayout,
          ScrollView scrollView,
          TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

}
