/*
 * Holds final references to two radio buttons, their RadioGroup and an XViewPager of one layout,
 * stored once from views a subclass has already found and cast. The binding component, root and
 * observable field count go straight to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.elnorio.weishangqushuiyin.view.XViewPager;

public abstract class RadioPagerBinding extends ViewDataBinding {

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioGroup radioGroup;

    public final XViewPager viewPager;

    protected RadioPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio,
                                RadioButton secondRadio, RadioGroup radioGroup, XViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }
}
