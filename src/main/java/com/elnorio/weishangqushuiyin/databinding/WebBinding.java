/*
 * Holds final references to a divider View and a WebView of one layout, stored once from views a
 * subclass has found, with the binding component, root and field count passed to ViewDataBinding.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public final View divider;

    public final WebView webView;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.webView = webView;
    }
}
