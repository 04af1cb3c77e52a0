/*
 * Exposes a back icon, a title text and a WebView as public final fields, which a subclass fills
 * once through the protected constructor.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title bar (back icon and title) over a WebView.
 */
public abstract class WebPageBinding extends ViewDataBinding {

    public final View backIcon;

    public final TextView titleText;

    public final WebView webView;

    /**
     * backIcon is typed as a plain View, so any kind of view may be passed for it.
     */
    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View backIcon,
                             TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.webView = webView;
    }
}
