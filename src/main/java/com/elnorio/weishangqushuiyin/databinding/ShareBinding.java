/*
 * Binds a layout with a CustomPaintView, a LinearLayout, a RecyclerView and five TextViews,
 * passing them from a 9-slot array into the parent's constructor and keeping slot 0 as the root
 * RelativeLayout. After the root is tagged, invalidateAll sets the dirty flag and schedules a pass
 * whose executeBindings only clears it. hasPendingBindings reports true until then.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

public class ShareBinding extends ShareBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // paint_view also appears in EditorBinding's map, but at slot 5 there. Indices belong to
        // each binding class.
        sViewsWithIds.put(R.id.paint_view, 1);
        sViewsWithIds.put(R.id.board_tool_layout, 2);
        sViewsWithIds.put(R.id.board_back_text, 3);
        sViewsWithIds.put(R.id.board_color_list, 4);
        sViewsWithIds.put(R.id.board_size_text, 5);
        sViewsWithIds.put(R.id.board_clear_text, 6);
        sViewsWithIds.put(R.id.board_eraser_text, 7);
        sViewsWithIds.put(R.id.save_text, 8);
    }

    private final RelativeLayout rootView;

    /**
     * Every bit is set at first, so hasPendingBindings() returns true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five TextView slots go in as 6, 5, 7, 3, 8, not in id order. For example,
        // board_clear_text at slot 6 fills the first TextView parameter and save_text at slot 8
        // fills the last.
        super(bindingComponent, root, 0
            , (CustomPaintView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the flag nonzero until the scheduled pass calls executeBindings.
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

    /**
     * Returns true for any id while storing nothing.
     */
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
