/*
 * Binds the month screen layout to RecyclerListBinding. The public constructor collects the views
 * with mapBindings into a twelve-slot array, and the private one casts slots 1 to 11 in order into
 * the parent constructor, then tags the root and invalidates. The layout holds no variables or
 * observables, so each binding pass is only a flag reset.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids are numbered 1 to 11 in the same order as the parent's parameters, so slot n feeds
     * parameter n.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.delete_icon, 1);
        viewsWithIds.put(R.id.add_icon, 2);
        viewsWithIds.put(R.id.close_icon, 3);
        viewsWithIds.put(R.id.more_icon, 4);
        viewsWithIds.put(R.id.share_icon, 5);
        viewsWithIds.put(R.id.list_view, 6);
        viewsWithIds.put(R.id.date_text, 7);
        viewsWithIds.put(R.id.duration_text, 8);
        viewsWithIds.put(R.id.name_text, 9);
        viewsWithIds.put(R.id.size_text, 10);
        viewsWithIds.put(R.id.subtitle_text, 11);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold the root at 0 and eleven ids; a twelfth id would need this size raised
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        // Slot 0 holds the root, which must be a LinearLayout or the cast throws
        // ClassCastException.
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
            // dirtyFlags is read under the same lock that writes it, so a pending flag set by
            // invalidateAll on one thread is seen on another.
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
