/*
 * Binds a layout with five id-carrying views, moving them from a 6-slot array into its parent's
 * fields, with slot 0 being the root LinearLayout. invalidateAll raises a single dirty flag and
 * schedules a pass. That pass runs executeBindings, which lowers the flag and changes no view.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

public class ScrollBinding extends ScrollBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.save_text, 3);
        sViewsWithIds.put(R.id.long_scroll_view, 4);
        // Slot 4 becomes scrollView and slot 5 becomes contentLayout.
        sViewsWithIds.put(R.id.long_content_layout, 5);
    }

    private final LinearLayout rootView;

    /**
     * Every bit starts set, so pending work is reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ScrollBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus indices 1 to 5. Ids that are not found leave their slots null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the parent's parameters has a different type, so a misplaced non-null slot fails
        // its cast at construction instead of binding silently.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ScrollView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, and hasPendingBindings stays true until it runs.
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

    /**
     * Always false: with 0 local fields, nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
