/*
 * Binds a layout with nine id-carrying views. mapBindings fills a 10-slot array, and the private
 * constructor passes slots 1 to 9 to the parent in its parameter order while keeping slot 0 as the
 * root LinearLayout. A dirty flag under the instance lock tracks whether the scheduled pass has
 * run, and executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;

public class ListBinding extends ListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        // This is the same id as avatar_image in HomeBinding, but here it maps to slot 2 of this
        // class's own array.
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.mine_vip_entry, 3);
        sViewsWithIds.put(R.id.mine_login_text, 4);
        sViewsWithIds.put(R.id.mine_vip_info_layout, 5);
        sViewsWithIds.put(R.id.mine_phone_text, 6);
        sViewsWithIds.put(R.id.mine_vip_status_text, 7);
        sViewsWithIds.put(R.id.mine_function_grid, 8);
        sViewsWithIds.put(R.id.mine_service_grid, 9);
    }

    private final LinearLayout rootView;

    /**
     * All bits start set, so hasPendingBindings() is true before any invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine indices in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both ImageView slots (3 then 2), both RecyclerView slots (9 then 8) and the three
        // TextView slots (6, 7, 4) pass in that order. Swapping same-typed lines still compiles
        // but assigns the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass is only scheduled here, and the flag stays set until executeBindings runs.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
