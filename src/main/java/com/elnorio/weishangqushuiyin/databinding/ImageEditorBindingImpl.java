/*
 * Binds the image editor layout, with its crop view and bubble seek bar, to the fields of
 * CropSeekBinding. mapBindings collects the root and fourteen views with ids into an array. The
 * private constructor casts and reorders them into the parent constructor, then tags the root and
 * requests a first binding pass. The layout has no variables, so a pass just resets the dirty
 * flags.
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
import com.elnorio.weishangqushuiyin.view.CropImageView;
import com.elnorio.weishangqushuiyin.view.seekbar.BubbleSeekBar;

public class ImageEditorBindingImpl extends CropSeekBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers follow the layout's id order, not the parent's parameter order.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.back_icon, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.crop_view, 3);
        viewsWithIds.put(R.id.seek_bar, 4);
        viewsWithIds.put(R.id.bottom_bar, 5);
        viewsWithIds.put(R.id.save_button, 6);
        viewsWithIds.put(R.id.bottom_icon, 7);
        viewsWithIds.put(R.id.hint_text, 8);
        viewsWithIds.put(R.id.zoom_button, 9);
        viewsWithIds.put(R.id.middle_icon, 10);
        viewsWithIds.put(R.id.label_text, 11);
        viewsWithIds.put(R.id.rotate_button, 12);
        viewsWithIds.put(R.id.top_icon, 13);
        viewsWithIds.put(R.id.value_text, 14);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 15 covers the root at slot 0 and the fourteen ids at slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    // The layout has no flip row, so flipButton stays null.
    private ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in the parent's parameter order, so the indices jump: 13 (top_icon), 10
        // (middle_icon) and 7 (bottom_icon) follow the crop view, and the title at slot 2 comes
        // last; each cast must match the parameter type at that position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CropImageView) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[12]
                , null
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (BubbleSeekBar) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value, including the initial -1, counts as pending.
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
        // Requested outside the lock, so the monitor is not held while the rebind is scheduled.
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
