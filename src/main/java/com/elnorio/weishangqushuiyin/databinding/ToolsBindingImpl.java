/*
 * Binds a layout of twenty-one id'd views to AmountInWordsBinding. The public constructor scans
 * the inflated tree once with mapBindings into twenty-two slots. The private constructor casts
 * every slot from 1 to 21 into the parent's constructor, keeps slot 0 as the root, tags it and
 * schedules a first rebind. dirtyFlags, read and written under the instance lock, is the only
 * state, and executeBindings just clears it since the layout binds no data.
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

public class ToolsBindingImpl extends AmountInWordsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.header_text, 3);
        viewsWithIds.put(R.id.content_text, 4);
        viewsWithIds.put(R.id.hint_layout, 5);
        viewsWithIds.put(R.id.title0_text, 6);
        viewsWithIds.put(R.id.name0_image, 7);
        viewsWithIds.put(R.id.address0_text, 8);
        viewsWithIds.put(R.id.type0_layout, 9);
        viewsWithIds.put(R.id.type1_text, 10);
        viewsWithIds.put(R.id.type2_text, 11);
        viewsWithIds.put(R.id.type3_text, 12);
        viewsWithIds.put(R.id.type4_text, 13);
        viewsWithIds.put(R.id.city0_layout, 14);
        viewsWithIds.put(R.id.city1_text, 15);
        viewsWithIds.put(R.id.city2_text, 16);
        viewsWithIds.put(R.id.city3_text, 17);
        viewsWithIds.put(R.id.city4_text, 18);
        viewsWithIds.put(R.id.content0_text, 19);
        viewsWithIds.put(R.id.content1_text, 20);
        viewsWithIds.put(R.id.content2_text, 21);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings answers true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public ToolsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots hold the root at 0 and the ids mapped to 1 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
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

    private ToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: city0_layout from slot 14
        // comes second, slot 21 (content2_text) precedes slot 16 (city2_text), and name0_image
        // from slot 7 comes last. Each slot from 1 to 21 is used exactly once. Three slots are
        // cast to LinearLayout, two to ImageView, one to RelativeLayout and fifteen to TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[21]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (ImageView) bindings[7]);
        // The root in slot 0 must be a RelativeLayout or this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Changes dirtyFlags from -1 to 1 and requests a rebind, and the flag stays non-zero until
        // executeBindings runs.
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
