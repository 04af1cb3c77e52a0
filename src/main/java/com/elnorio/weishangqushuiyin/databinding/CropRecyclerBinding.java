/*
 * Holds final references to an image, a CropImageView, a RecyclerView, a toolbar layout and a hint
 * text of one layout. They are filled once by a subclass that has already located and cast them.
 * The binding component, root view and observable field count pass unchanged to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.view.CropImageView;

public abstract class CropRecyclerBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final CropImageView cropImageView;

    public final RecyclerView recyclerView;

    public final RelativeLayout toolbar;

    public final TextView hintText;

    protected CropRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                                  CropImageView cropImageView, RecyclerView recyclerView, RelativeLayout toolbar, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cropImageView = cropImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.hintText = hintText;
    }
}
