/*
 * Binds the radio-and-pager layout to RadioPagerBinding. mapBindings fills a five-slot array from
 * the inflated tree. The private constructor casts the slots into the parent's fields and tags the
 * root, and invalidateAll schedules a first rebind. executeBindings only resets dirtyFlags under
 * the instance lock, since no view is bound to data.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.view.XViewPager;

public class RadioPagerBindingImpl extends RadioPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.radio_group, 2);
        viewsWithIds.put(R.id.first_radio, 3);
        viewsWithIds.put(R.id.second_radio, 4);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public RadioPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots hold the root at 0 and the four mapped ids at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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

    private RadioPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id view_pager in slot 1 must be an XViewPager, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioGroup) bindings[2]
                , (XViewPager) bindings[1]);
        // The root in slot 0 is kept as a LinearLayout so its tag can be cleared.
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
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }
}
