/*
 * Builds the binding for the VIP layout, whose root is a FrameLayout. The public constructor gets
 * an eleven-slot array from mapBindings: index 0 is the root and indices 1 to 10 come from the id
 * table. The private constructor casts each slot into the parent's fields, then tags the root and
 * requests a first rebind. The layout has no variables, so executeBindings just clears the dirty
 * flag.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;

/**
 * Binds layout/activity_vip (root FrameLayout);
 * slots 1 to 10 take the parent's fields in order.
 */
public class ToolPanelBindingImpl extends ToolPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The slot given to each id must agree with the cast at the same index below. For example,
     * product_list goes to 10 and is cast to RecyclerView as productList.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.phone_text, 1);
        viewsWithIds.put(R.id.vip_status_text, 2);
        viewsWithIds.put(R.id.avatar_image, 3);
        viewsWithIds.put(R.id.pay_button, 4);
        viewsWithIds.put(R.id.back_button, 5);
        viewsWithIds.put(R.id.success_close_button, 6);
        viewsWithIds.put(R.id.success_layout, 7);
        viewsWithIds.put(R.id.user_info_layout, 8);
        viewsWithIds.put(R.id.privilege_list, 9);
        viewsWithIds.put(R.id.product_list, 10);
    }

    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public ToolPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: one more than the highest slot, 10, because the root takes index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ToolPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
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
