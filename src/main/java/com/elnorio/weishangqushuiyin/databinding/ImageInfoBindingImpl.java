/*
 * Binds the image-info layout to ImageInfoBinding. mapBindings scans the inflated tree once and
 * fills a seven-slot array. The private constructor hands the cast views to the parent and tags
 * the root, and invalidateAll then marks the binding dirty and requests a rebind. The layout binds
 * no data, so executeBindings only resets dirtyFlags, the single piece of state, under the
 * instance lock.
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

public class ImageInfoBindingImpl extends ImageInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.name_text, 3);
        viewsWithIds.put(R.id.subtitle_text, 4);
        viewsWithIds.put(R.id.detail_text, 5);
        viewsWithIds.put(R.id.footer_text, 6);
    }

    /**
     * All bits are set at start, so a pending rebind is reported before the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ImageInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root at 0 plus the six ids mapped to 1 through 6.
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

    private ImageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The text slots 3 to 6
        // (name_text, subtitle_text, detail_text, footer_text) become titleText, subtitleText,
        // detailText and footerText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1, and it stays non-zero until the scheduled rebind runs
        // executeBindings.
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
