/*
 * Binds a layout with four id-carrying views, placing them in the parent's fields from a 5-slot
 * array whose slot 0 is the LinearLayout root. Its one dirty flag is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under the instance lock.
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

public class InputBinding extends InputBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter_title_bar, 1);
        sViewsWithIds.put(R.id.letter_edit_text, 2);
        sViewsWithIds.put(R.id.letter_copy_text, 3);
        sViewsWithIds.put(R.id.letter_convert_text, 4);
    }

    private final LinearLayout rootView;

    /**
     * All bits start set, so hasPendingBindings() is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public InputBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus indices 1 to 4. No includes are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (id letter_edit_text) becomes editText and slot 1 (id letter_title_bar) becomes
        // the View-typed dividerView. The two TextView slots 4 and 3 follow in that order.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first pass. Until that pass runs, hasPendingBindings
        // returns true.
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
     * No observable fields exist here, matching the local field count of 0, so no change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
