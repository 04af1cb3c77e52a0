/*
 * Keeps nine menu-screen views as public final fields, filled once from the constructor by
 * MenuGridBindingImpl, which picks each view from its bindings array by index.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Help and feedback menu: the back icon, the menu rows and the title. MenuGridBindingImpl passes them by position.
 */
public abstract class MenuGridBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final RelativeLayout item1;
    public final RelativeLayout item2;
    public final RelativeLayout item3;
    public final RelativeLayout item4;
    public final RelativeLayout item5;
    public final RelativeLayout topLayout;
    public final RelativeLayout item7;
    public final TextView versionText;

    /**
     * topLayout sits between item5 and item7 and there is no item6, so the seven RelativeLayout
     * slots must be passed in exactly this order; a swap compiles but wires the wrong row, since
     * MenuGridBindingImpl sends item_1 from slot 8 and top_layout from slot 1.
     */
    protected MenuGridBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView logoImage,
            RelativeLayout item1,
            RelativeLayout item2,
            RelativeLayout item3,
            RelativeLayout item4,
            RelativeLayout item5,
            RelativeLayout topLayout,
            RelativeLayout item7,
            TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.topLayout = topLayout;
        this.item7 = item7;
        this.versionText = versionText;
    }
}
