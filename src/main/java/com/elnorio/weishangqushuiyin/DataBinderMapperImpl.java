/*
 * Maps a layout resource id, checked against the tag on its inflated root view, to the binding
 * object for that layout, as the data binding runtime requests. A static table turns each of the
 * 26 known layout ids into a small local number. getDataBinder switches on that number and checks
 * the root tag before it constructs the binding. getLayoutId runs the other way, from a tag string
 * back to a layout id, and collectDependencies hands the runtime one further mapper for ids that
 * this table does not hold.
 */
package com.elnorio.weishangqushuiyin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.elnorio.weishangqushuiyin.databinding.CardPagerBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.CropRecyclerBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.EditFormBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ImageEditorBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ImageInfoBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ImageTextBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.MenuBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.PanelItemBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.RadioPagerBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.RecyclerBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.RecyclerListBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.SearchBarBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.SimpleInputBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.TextInputBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ToolPanelBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ToolsBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.WebBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.WebPageBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.EditorBinding;
import com.elnorio.weishangqushuiyin.databinding.HomeBinding;
import com.elnorio.weishangqushuiyin.databinding.InputBinding;
import com.elnorio.weishangqushuiyin.databinding.ListBinding;
import com.elnorio.weishangqushuiyin.databinding.MenuGridBindingImpl;
import com.elnorio.weishangqushuiyin.databinding.ScrollBinding;
import com.elnorio.weishangqushuiyin.databinding.SettingsBinding;
import com.elnorio.weishangqushuiyin.databinding.ShareBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the static table, so every instance behaves the same, and every lookup
 * goes through layoutIds first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 26 matches the number of entries below. Adding a layout needs a new put
     * here, a new case in getDataBinder(), and a larger capacity.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(26);
    static {
        // Local numbers run from 1 to 26 with no gaps and none of them is 0, because
        // SparseIntArray.get returns 0 for a missing key and the lookups below treat 0 as not in
        // the table. A new entry must take the next number, 27, so that it stays distinct.
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_account_cancellation, 2);
        layoutIds.put(R.layout.activity_amount_in_words, 3);
        layoutIds.put(R.layout.activity_batch_watermarking, 4);
        layoutIds.put(R.layout.activity_beautify_picture, 5);
        layoutIds.put(R.layout.activity_bookkeeping, 6);
        layoutIds.put(R.layout.activity_bookkeeping_edit, 7);
        layoutIds.put(R.layout.activity_edit_web, 8);
        layoutIds.put(R.layout.activity_feedback_details, 9);
        layoutIds.put(R.layout.activity_help_and_feedback, 10);
        layoutIds.put(R.layout.activity_letter_conversion, 11);
        layoutIds.put(R.layout.activity_login, 12);
        layoutIds.put(R.layout.activity_long_picture_quick_spelling, 13);
        layoutIds.put(R.layout.activity_main, 14);
        layoutIds.put(R.layout.activity_nine_ucrop, 15);
        layoutIds.put(R.layout.activity_picture_tailor, 16);
        layoutIds.put(R.layout.activity_setting, 17);
        layoutIds.put(R.layout.activity_show_web, 18);
        layoutIds.put(R.layout.activity_update_user_info, 19);
        layoutIds.put(R.layout.activity_user_info, 20);
        layoutIds.put(R.layout.activity_vip, 21);
        layoutIds.put(R.layout.activity_web_xieyi, 22);
        layoutIds.put(R.layout.activity_writing_board, 23);
        layoutIds.put(R.layout.fragment_home, 24);
        layoutIds.put(R.layout.fragment_my, 25);
        layoutIds.put(R.layout.fragment_water_mark, 26);
    }
    /**
     * Returns the binding for a single-root layout: null when layoutId is not in the table,
     * otherwise a new binding object, or an exception when the root view's tag is missing or
     * belongs to a different layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_main gives 14, while an id missing from the table gives 0
        // and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a root view without one fails with this
            // RuntimeException for every known layout rather than with one of the per-layout
            // messages.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0" of its own layout. Any other value,
            // for example "layout/activity_setting_0" arriving with the id of activity_main,
            // throws IllegalArgumentException naming the expected layout and the tag received.
            switch(localizedLayoutId) {
                // The binding class is fixed in each case and is not derived from the layout name,
                // so retargeting a layout means editing its case; here activity_about_us gets
                // ImageTextBindingImpl.
                case  1: {
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new ImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_account_cancellation_0".equals(tag)) {
                        return new ImageInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_amount_in_words_0".equals(tag)) {
                        return new ToolsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_amount_in_words is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_batch_watermarking_0".equals(tag)) {
                        return new CardPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_batch_watermarking is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_beautify_picture_0".equals(tag)) {
                        return new ImageEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_beautify_picture is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_bookkeeping_0".equals(tag)) {
                        return new RecyclerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bookkeeping is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_bookkeeping_edit_0".equals(tag)) {
                        return new EditFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bookkeeping_edit is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_edit_web_0".equals(tag)) {
                        return new SimpleInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_web is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_feedback_details_0".equals(tag)) {
                        return new SearchBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback_details is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_help_and_feedback_0".equals(tag)) {
                        return new MenuGridBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_letter_conversion_0".equals(tag)) {
                        return new InputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_letter_conversion is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_long_picture_quick_spelling_0".equals(tag)) {
                        return new ScrollBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_long_picture_quick_spelling is invalid. Received: " + tag);
                }
                // Traced example: layoutId R.layout.activity_main looks up 14, the root tag must
                // equal "layout/activity_main_0", and a RadioPagerBindingImpl is built on that
                // view.
                case  14: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new RadioPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_nine_ucrop_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nine_ucrop is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_picture_tailor_0".equals(tag)) {
                        return new CropRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture_tailor is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new MenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_show_web_0".equals(tag)) {
                        return new WebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_show_web is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_update_user_info_0".equals(tag)) {
                        return new TextInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new PanelItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ToolPanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/activity_web_xieyi_0".equals(tag)) {
                        return new WebPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_xieyi is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_writing_board_0".equals(tag)) {
                        return new ShareBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_writing_board is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_my_0".equals(tag)) {
                        return new ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                }
                // Case 26 is the last local number in the table. There is no default branch, so a
                // number added to layoutIds without a case here falls through to return null.
                case  26: {
                    if ("layout/fragment_water_mark_0".equals(tag)) {
                        return new EditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_water_mark is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds has no entry for layoutId, or when a local number has no case
        // above.
        return null;
    }

    /**
     * Multi-root variant. It returns null when views is null or empty, and it also returns null
     * for every layout in the table; for a known layout its only other effect is to throw when the
     * first view carries no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked; tags on the other root views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to a layout id, returning 0 for anything that is not the tag
     * of a layout in layoutIds.
     */
    @Override
    public int getLayoutId(String tag) {
        // "layout/<name>_0" names one of the layouts above; anything else is not from this module.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) cuts off the 7-character prefix "layout/" and the "_0"
            // suffix, so "layout/activity_main_0" becomes "activity_main", and reflection then
            // reads the static int field of that name from R.layout.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists in R.layout but has no entry in the table still yields 0, which
            // keeps this method consistent with getDataBinder.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Any id other than 0 yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so the only BR id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }

    /**
     * Builds a new one-element list on each call. It holds the mapper of the androidx base
     * adapters library, so the runtime also consults that mapper for ids outside this table.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
