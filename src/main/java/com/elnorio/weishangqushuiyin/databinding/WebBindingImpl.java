/*
 * Binds the web layout to WebBinding. mapBindings fills three slots from the inflated tree. The
 * private constructor passes the divider and WebView to the parent, tags the root and schedules a
 * first rebind. executeBindings only resets dirtyFlags under the instance lock, as nothing is
 * bound to data.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

public class WebBindingImpl extends WebBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.divider, 1);
        viewsWithIds.put(R.id.web_view, 2);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public WebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root at 0, divider at 1 and web_view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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

    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is taken as a plain View, so any view type with that id passes the cast.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (WebView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's own tag before setRootTag stores this binding on it.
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
