/*
 * Stand-in for the WebViewExtras library: adds a JavaScript interface to a WebView and runs
 * JavaScript in its page.
 */
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

public class WebViewExtras {
    private WebView webView;

    public void Initialize(WebView webView) {
        this.webView = webView;
    }

    public void AddJavascriptInterface(DefaultJavascriptInterface javascriptInterface, String interfaceName) {
        webView.addJavascriptInterface(javascriptInterface, interfaceName);
    }

    public void ExecuteJavascript(String javascript) {
        webView.evaluateJavascript(javascript, null);
    }
}
