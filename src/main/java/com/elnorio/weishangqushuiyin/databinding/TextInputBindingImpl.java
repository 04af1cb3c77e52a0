/*
 * Builds the binding for the nickname editor layout. The public constructor asks mapBindings for a
 * six-slot view array, and the private one casts the slots into the parent's fields, tags the root
 * with this binding and schedules a first pass. The layout has no variables, so executeBindings
 * only clears the dirty flag that invalidateAll raises.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

/**
 * Binds layout/activity_update_user_info (root LinearLayout);
 * slots 1 to 5 take the parent's fields in order.
 */
public class TextInputBindingImpl extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These slot numbers must match the casts in the private constructor. Slot 0 is the root, so
     * the ids use 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.save_text, 1);
        viewsWithIds.put(R.id.input, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.clear_button, 4);
        viewsWithIds.put(R.id.title_text, 5);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root during inflation, then setRootTag records this binding
        // on the root view.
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
