/*
 * Keeps final references to the card, image, header layout, two text views and ViewPager of one
 * layout, so callers reach them as fields instead of looking them up by id. A subclass finds and
 * casts the views, then passes them here. The binding component, root and observable field count
 * go straight to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class CardPagerBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageView imageView;

    public final RelativeLayout layout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager viewPager;

    protected CardPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                               ImageView imageView, RelativeLayout layout, TextView titleText, TextView subtitleText,
                               ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
