/*
 * Stand-in for the B4A runtime's WebViewWrapper: a B4A WebView, an android WebView whose client
 * raises <eventName>_pagefinished(url) when a page has loaded.
 */
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // JavaScript stays off here; B4A's WebView turns it on.
        if (!keepOldObject || getObjectOrNull() == null) setObject(new WebView(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (eventName.length() > 0) ba.raiseEvent(view, eventName + "_pagefinished", url);
            }
        });
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }
}
