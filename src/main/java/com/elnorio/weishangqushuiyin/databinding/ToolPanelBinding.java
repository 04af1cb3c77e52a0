/*
 * Exposes the VIP screen's ten views as public final fields: the account texts and avatar, the pay
 * and back buttons, the success overlay and its close button, the user info block and two
 * RecyclerViews. A subclass resolves them and hands them to the protected constructor, which
 * stores each one once.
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
 * VIP screen: account and VIP state, the privilege and product lists, the pay button and the success overlay.
 */
public abstract class ToolPanelBinding extends ViewDataBinding {

    public final TextView phoneText;
    public final TextView vipStatusText;
    public final ImageView avatarImage;
    public final TextView payButton;
    public final ImageView backButton;
    public final ImageView successCloseButton;
    public final LinearLayout successLayout;
    public final RelativeLayout userInfoLayout;
    public final RecyclerView privilegeList;
    public final RecyclerView productList;

    /**
     * Views are stored in argument order, so callers must keep this sequence. Neighbours of the
     * same type, such as phoneText and vipStatusText or the two RecyclerViews, can be swapped
     * without a compile error.
     */
    protected ToolPanelBinding(Object bindingComponent, View root, int localFieldCount,
            TextView phoneText,
            TextView vipStatusText,
            ImageView avatarImage,
            TextView payButton,
            ImageView backButton,
            ImageView successCloseButton,
            LinearLayout successLayout,
            RelativeLayout userInfoLayout,
            RecyclerView privilegeList,
            RecyclerView productList) {
        super(bindingComponent, root, localFieldCount);
        this.phoneText = phoneText;
        this.vipStatusText = vipStatusText;
        this.avatarImage = avatarImage;
        this.payButton = payButton;
        this.backButton = backButton;
        this.successCloseButton = successCloseButton;
        this.successLayout = successLayout;
        this.userInfoLayout = userInfoLayout;
        this.privilegeList = privilegeList;
        this.productList = productList;
    }
}
