/*
 * Holds final references to an image, a RecyclerView, a header layout and two text views of one
 * layout, assigned once from views a subclass has found and cast. The binding component, root and
 * observable field count pass unchanged to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView countText;

    /**
     * titleText and countText share a type, so only their order tells them apart.
     */
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                              RecyclerView recyclerView, RelativeLayout headerLayout, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.countText = countText;
    }
}
