/*
 * Holds eleven views of the month screen as public final fields: five ImageView icons, the
 * RecyclerView bill list and five TextViews. A subclass constructor passes every view once, by
 * position.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the bookkeeping month screen: totals, month title, action icons and the bill list.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public final ImageView deleteIcon;

    public final ImageView addIcon;

    public final ImageView closeIcon;

    public final ImageView moreIcon;

    public final ImageView shareIcon;

    public final RecyclerView listView;

    public final TextView dateText;

    public final TextView durationText;

    public final TextView nameText;

    public final TextView sizeText;

    public final TextView subtitleText;

    /**
     * Parameters are grouped by type: icons first, then the list, then the texts. Within each
     * group only the order keeps, say, deleteIcon and addIcon apart, so a positional caller must
     * mirror it exactly.
     */
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
          ImageView deleteIcon,
          ImageView addIcon,
          ImageView closeIcon,
          ImageView moreIcon,
          ImageView shareIcon,
          RecyclerView listView,
          TextView dateText,
          TextView durationText,
          TextView nameText,
          TextView sizeText,
          TextView subtitleText) {
        // The base binding is built before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.addIcon = addIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.listView = listView;
        this.dateText = dateText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.subtitleText = subtitleText;
    }

}
