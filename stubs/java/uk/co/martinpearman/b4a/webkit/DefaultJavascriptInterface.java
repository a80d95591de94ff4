/*
 * Stand-in for the WebViewExtras library's DefaultJavascriptInterface: lets the page's JavaScript
 * call a sub of the activity, now or on the UI thread.
 */
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /** Calls the sub with one argument; on the UI thread (returning null) when callUIThread is true, else now, returning its result. */
    @JavascriptInterface
    public String CallSub(final String subName, boolean callUIThread, final String parameter1) {
        final String sub = subName.toLowerCase(BA.cul);
        if (callUIThread) {
            BA.handler.post(() -> ba.raiseEvent(DefaultJavascriptInterface.this, sub, parameter1));
            return null;
        }
        Object result = ba.raiseEvent(this, sub, parameter1);
        return result == null ? null : String.valueOf(result);
    }
}
