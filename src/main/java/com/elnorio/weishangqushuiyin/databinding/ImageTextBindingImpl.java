/*
 * Connects the image-and-text layout to ImageTextBinding. The public constructor runs mapBindings
 * over the inflated tree to fill eight slots. The private constructor casts them into the parent's
 * fields, tags the root and calls invalidateAll so a first rebind is scheduled. executeBindings
 * only zeroes dirtyFlags, since nothing in the layout is bound to data.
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

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.name_text, 3);
        viewsWithIds.put(R.id.price_text, 4);
        viewsWithIds.put(R.id.time_text, 5);
        viewsWithIds.put(R.id.count_text, 6);
        viewsWithIds.put(R.id.status_text, 7);
    }

    /**
     * A value of -1 sets every bit, so the binding reports pending work from the start.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root at 0 and the seven ids mapped to 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a value
        // written on another thread is seen.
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

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 supply imageView and headerLayout, reversing their id order. Slots 3 to 7
        // go in order to nameText, priceText, timeText, countText and statusText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on it.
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
