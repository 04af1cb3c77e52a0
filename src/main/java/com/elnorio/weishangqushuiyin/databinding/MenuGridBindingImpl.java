/*
 * Binds a layout with nine id-carrying views, seven of them RelativeLayouts, by handing what
 * mapBindings finds to its parent's constructor. The array has 10 slots, with slot 0 being the
 * root LinearLayout. Its dirty flag goes from set to clear when the scheduled pass calls
 * executeBindings.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

public class MenuGridBindingImpl extends MenuGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.help_title_text, 3);
        // Slot numbers follow the order of these lines, not the number in the id. For example,
        // item_3 gets slot 4 and item_1 gets slot 8.
        sViewsWithIds.put(R.id.item_3, 4);
        sViewsWithIds.put(R.id.item_2, 5);
        sViewsWithIds.put(R.id.item_4, 6);
        sViewsWithIds.put(R.id.item_5, 7);
        sViewsWithIds.put(R.id.item_1, 8);
        sViewsWithIds.put(R.id.item_7, 9);
    }

    private final LinearLayout rootView;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MenuGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MenuGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven RelativeLayout slots pass as 8, 5, 4, 6, 7, 1, 9. For example, item_1 (slot 8)
        // fills the first RelativeLayout parameter and top_layout (slot 1) fills the sixth.
        // Reordering them compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[3]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // The flag is already set, but this call schedules the first pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked like the writes, so the flag seen from any thread is current.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
