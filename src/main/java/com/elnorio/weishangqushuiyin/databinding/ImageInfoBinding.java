/*
 * Holds final references to an image, a container layout and four text views of one layout, set
 * once when a subclass passes the views it has found and cast. The binding component, root and
 * observable field count go straight to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageInfoBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RelativeLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * Stores each argument as given, without checks.
     */
    protected ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                               RelativeLayout container, TextView titleText, TextView subtitleText, TextView detailText,
                               TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
