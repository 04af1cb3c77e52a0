/*
 * Connects the menu layout to MenuBinding. mapBindings walks the inflated tree once into a
 * thirteen-slot array. The private constructor casts slots into the parent's fields, using slot 0
 * for the parent's public rootLayout, then tags the root and schedules a first rebind through
 * invalidateAll. dirtyFlags, read and written under the instance lock, is the only state, and
 * executeBindings just clears it.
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

public class MenuBindingImpl extends MenuBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.name_text, 3);
        viewsWithIds.put(R.id.menu_subtitle_text, 4);
        viewsWithIds.put(R.id.time_text, 5);
        viewsWithIds.put(R.id.fifth_item, 6);
        viewsWithIds.put(R.id.seventh_item, 7);
        viewsWithIds.put(R.id.sixth_item, 8);
        viewsWithIds.put(R.id.third_item, 9);
        viewsWithIds.put(R.id.second_item, 10);
        viewsWithIds.put(R.id.first_item, 11);
        viewsWithIds.put(R.id.menu_title_text, 12);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public MenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots hold the root at 0 and the twelve mapped ids at 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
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

    private MenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstItem, secondItem and thirdItem take slots 11, 10 and 9, the reverse of their order
        // in viewsWithIds. titleText takes menu_title_text from slot 12, and subtitleText takes
        // menu_subtitle_text from slot 4.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]);
        // rootLayout is the parent's field, set by the super call from slot 0, so this line must
        // follow that call.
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
