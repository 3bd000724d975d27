/*
 * A plain WebView subclass that keeps both constructors, so it can be built in code or inflated
 * from XML.
 */
package com.garnevik.tender.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the bid-tips dialog (layout_tishi).
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
