/*
 * Maps the crop-and-list layout onto CropRecyclerBinding. mapBindings collects the root plus five
 * id'd views into an array, the private constructor casts them into the parent's fields, and
 * invalidateAll schedules a first rebind. dirtyFlags, guarded by the instance lock, is the only
 * state. executeBindings just zeroes it, as the layout binds no values.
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
import com.elnorio.weishangqushuiyin.view.CropImageView;

public class CropRecyclerBindingImpl extends CropRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.crop_image_view, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public CropRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root in slot 0 and the highest mapped id in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings run, and again after each
        // invalidateAll call.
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

    private CropRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: toolbar takes header_layout from slot 1
        // and hintText takes title_text from slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CropImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]);
        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returning false means no observed field change ever marks this binding dirty, and with
        // zero local fields none is observed anyway.
        return false;
    }
}
