/*
 * Connects the card-and-pager layout to CardPagerBinding. The public constructor walks the
 * inflated view tree once with mapBindings. The private constructor casts each found view into the
 * parent's fields by slot. One dirtyFlags value, read and written under the instance lock, records
 * whether a rebind is pending. invalidateAll sets it and asks for a rebind, and executeBindings
 * only clears it because nothing in the layout is bound to data.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnorio.weishangqushuiyin.R;

public class CardPagerBindingImpl extends CardPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 4 comes from the view with id title_text and becomes titleText. Slot 6, the view with
     * id page_text, becomes subtitleText.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.header_layout, 2);
        viewsWithIds.put(R.id.image_view, 3);
        viewsWithIds.put(R.id.title_text, 4);
        viewsWithIds.put(R.id.card_view, 5);
        viewsWithIds.put(R.id.page_text, 6);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings run.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public CardPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the highest slot in viewsWithIds (6) plus one, and slot 0 receives the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CardPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ViewPager) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag the root carried for mapping; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
