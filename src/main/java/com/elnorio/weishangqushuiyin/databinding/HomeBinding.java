/*
 * Binds the home layout. mapBindings fills a 21-slot array from the view tree, and the private
 * constructor hands slots 1 to 20 to the parent's fields while keeping slot 0 as the root. A
 * single dirty flag, guarded by the instance lock, records whether a rebind pass is pending.
 * invalidateAll raises it and schedules the pass, and executeBindings lowers it without touching
 * any view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;
import com.youth.banner.Banner;

public class HomeBinding extends HomeBindingBase {

    /**
     * Null because this layout has no included layouts to map as nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_beautify_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.home_banner, 3);
        sViewsWithIds.put(R.id.home_puzzle_layout, 4);
        sViewsWithIds.put(2131297040, 5);
        sViewsWithIds.put(R.id.home_wx_grid, 6);
        sViewsWithIds.put(2131297041, 7);
        sViewsWithIds.put(R.id.home_long_layout, 8);
        sViewsWithIds.put(R.id.home_nine_layout, 9);
        sViewsWithIds.put(2131296928, 10);
        sViewsWithIds.put(R.id.home_crop_text, 11);
        sViewsWithIds.put(R.id.home_batch_layout, 12);
        sViewsWithIds.put(2131296929, 13);
        sViewsWithIds.put(2131296637, 14);
        sViewsWithIds.put(2131296927, 15);
        sViewsWithIds.put(R.id.home_web_layout, 16);
        sViewsWithIds.put(2131296930, 17);
        sViewsWithIds.put(2131297050, 18);
        sViewsWithIds.put(2131297042, 19);
        sViewsWithIds.put(R.id.home_tool_grid, 20);
    }

    private final RelativeLayout rootView;

    /**
     * Starts with all bits set, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots: the 20 mapped indices plus the root at 0. An id not found in the
        // tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order. For example, slot 3 (id home_banner)
        // becomes bannerView and slot 20 (id home_tool_grid) becomes menuGrid. The View-typed
        // slots 5, 7 and 19 cannot fail their cast, while any other slot throws if its view is of
        // another class.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[19]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[16]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Only the root's plain tag is cleared. setRootTag then records this binding on the root
        // so it can be found from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it, so hasPendingBindings returns true until
        // executeBindings has run.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
