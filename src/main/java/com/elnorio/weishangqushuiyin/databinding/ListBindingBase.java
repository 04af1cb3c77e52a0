/*
 * Holds nine views of the mine tab as public final fields: two image views, the VIP info block,
 * two RecyclerView grids, the top layout and three texts. A subclass constructor supplies every
 * view once, and readers use the fields directly.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Mine tab: avatar, login and VIP views and the two icon grids. ListBinding passes them by position.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final ImageView vipEntry;
    public final ImageView avatarView;
    public final LinearLayout vipInfoLayout;
    public final RecyclerView serviceGrid;
    public final RecyclerView functionGrid;
    public final RelativeLayout topLayout;
    public final TextView phoneView;
    public final TextView vipStatusView;
    public final TextView loginView;

    /**
     * The two ImageViews, two RecyclerViews and three TextViews each share a type, so a positional
     * caller that swaps two of them still compiles but fills the wrong fields.
     */
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView vipEntry,
            ImageView avatarView,
            LinearLayout vipInfoLayout,
            RecyclerView serviceGrid,
            RecyclerView functionGrid,
            RelativeLayout topLayout,
            TextView phoneView,
            TextView vipStatusView,
            TextView loginView) {
        super(bindingComponent, root, localFieldCount);
        this.vipEntry = vipEntry;
        this.avatarView = avatarView;
        this.vipInfoLayout = vipInfoLayout;
        this.serviceGrid = serviceGrid;
        this.functionGrid = functionGrid;
        this.topLayout = topLayout;
        this.phoneView = phoneView;
        this.vipStatusView = vipStatusView;
        this.loginView = loginView;
    }
}
