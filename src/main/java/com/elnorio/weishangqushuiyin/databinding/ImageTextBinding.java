/*
 * Gives final-field access to an image, a header layout and five text views of one layout, filled
 * once by a subclass that supplies them already found and cast. The binding component, root and
 * observable field count are forwarded to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RelativeLayout headerLayout;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView timeText;

    public final TextView countText;

    public final TextView statusText;

    /**
     * The five TextView parameters share one type, so their order alone decides which view lands
     * in which field.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                               RelativeLayout headerLayout, TextView nameText, TextView priceText, TextView timeText,
                               TextView countText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
    }
}
