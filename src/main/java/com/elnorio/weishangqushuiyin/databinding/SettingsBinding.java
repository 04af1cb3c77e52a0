/*
 * Binds a layout of thirteen id-carrying views, moving them from a 14-slot array into the parent's
 * fields and keeping slot 0 as the root LinearLayout. Construction maps, casts and tags the root,
 * then calls invalidateAll, which sets the dirty flag and schedules a pass. executeBindings clears
 * the flag and updates no view, and hasPendingBindings reads it under the same lock.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.R;

public class SettingsBinding extends SettingsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_back_image, 1);
        sViewsWithIds.put(R.id.adjust_layout, 2);
        sViewsWithIds.put(R.id.login_title_text, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.login_phone_edit, 5);
        sViewsWithIds.put(R.id.login_code_layout, 6);
        sViewsWithIds.put(R.id.login_code_edit, 7);
        sViewsWithIds.put(R.id.login_send_code_text, 8);
        sViewsWithIds.put(R.id.login_agree_layout, 9);
        // The checkbox id maps to slot 10, the first view passed to the parent.
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.login_agreement_text, 11);
        sViewsWithIds.put(R.id.login_privacy_text, 12);
        sViewsWithIds.put(R.id.login_button_text, 13);
    }

    private final LinearLayout rootView;

    /**
     * Every bit starts set, so hasPendingBindings() returns true from the outset.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the 13 indices above. No includes are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The five TextView slots pass as 8, 3, 13, 12, 11, so titleView takes login_send_code_text
     * and logoutView takes login_agreement_text. Same-typed swaps here also compile.
     */
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nameEdit takes index 7 and phoneEdit takes index 5. Exchanging these two lines would
        // compile and swap the fields without any error. checkBox comes from index 10.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (View) bindings[4]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root under its
        // own key.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it, so the flag stays set until executeBindings
        // runs.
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
     * No fields are observed, since 0 local fields were passed up, so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
