/*
 * Connects the user info layout to ActivityUserInfoBinding's six view fields. mapBindings fills an
 * array of seven entries, and the private constructor casts slots 1 to 6 straight through. It then
 * replaces the root's tag with the binding tag and schedules a first pass. Because nothing is
 * bound, executeBindings only resets the dirty flags.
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

/**
 * Binds layout/activity_user_info (root LinearLayout);
 * slots 1 to 6 take the parent's fields in order.
 */
public class PanelItemBindingImpl extends ActivityUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.avatar_layout, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.phone_text, 4);
        viewsWithIds.put(R.id.name_text, 5);
        viewsWithIds.put(R.id.avatar_image, 6);
    }

    /**
     * Initialised to -1 so hasPendingBindings answers true from the moment the object exists.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public PanelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 7 is the root at index 0 plus six ids at indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PanelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after the fields and root tag are set, so the rebind it asks
        // for sees a finished object.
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
            // Setting the flags to 1 marks one pending pass; executeBindings later brings them
            // back to 0.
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
