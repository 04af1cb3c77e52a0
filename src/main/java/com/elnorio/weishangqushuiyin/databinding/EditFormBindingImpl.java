/*
 * Binds the bill form layout to EditFormBinding's fields. The public constructor lets mapBindings
 * walk the view tree into an array, and the private one casts each slot and hands it on, then tags
 * the root and schedules a first pass. With no variables or observables, a binding pass only
 * clears the dirty flags.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

public class EditFormBindingImpl extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.address_input, 1);
        viewsWithIds.put(R.id.city_input, 2);
        viewsWithIds.put(R.id.email_input, 3);
        viewsWithIds.put(R.id.extra_input, 4);
        viewsWithIds.put(R.id.name_input, 5);
        viewsWithIds.put(R.id.note_input, 6);
        viewsWithIds.put(R.id.phone_input, 7);
        viewsWithIds.put(R.id.remark_input, 8);
        viewsWithIds.put(R.id.zip_input, 9);
        viewsWithIds.put(R.id.label_text, 10);
    }

    /**
     * Starts at -1, all bits set, so pending work is reported even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public EditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the root at slot 0 plus the ten ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Runs after mapBindings has read the tree, so clearing the tag cannot disturb that
        // lookup.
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
        // No observable fields exist, so a change callback never triggers a rebind.
        return false;
    }
}
