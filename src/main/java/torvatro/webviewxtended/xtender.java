/*
 * Exposes static getters and setters that act on the given WebView through its WebSettings, or on
 * the CookieManager. The cookie methods take a WebView but never use it, because
 * CookieManager.getInstance returns a single manager, so their setting applies to all WebViews in
 * the app. The plug-in state is passed as text: the getter maps the enum to its constant name, and
 * the setter parses a name back with valueOf.
 */
package torvatro.webviewxtended;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

/**
 * Static helpers to read and change WebView and cookie settings.
 */

@BA.Author("Alex Muster")
@BA.ShortName("WebViewXtender")
@BA.Version(1.2f)

public class xtender {

    /**
     * Returns whether the global CookieManager accepts cookies.
     *
     * @param reader
     * @return Boolean
     */

    public static Boolean getAcceptCookie(final WebView reader) {
        CookieManager wvCookieManager = CookieManager.getInstance();
        Boolean ret = wvCookieManager.acceptCookie();
        return ret;
    }

    /**
     * Sets whether the global CookieManager accepts cookies.
     *
     * @param reader
     * @param bool
     */

    public static void setAcceptCookie(final WebView reader, boolean bool) {

        CookieManager wvCookieManager = CookieManager.getInstance();
        wvCookieManager.setAcceptCookie(bool);

    }

    public static boolean getLoadsImagesAutomatically(final WebView reader) {
        return reader.getSettings().getLoadsImagesAutomatically();
    }
    public static void setLoadsImagesAutomatically(final WebView reader, boolean Enabled) {
        reader.getSettings().setLoadsImagesAutomatically(Enabled);
    }

    public static boolean getJavaScriptEnabled(final WebView reader) {
        return reader.getSettings().getJavaScriptEnabled();
    }
    public static void setJavaScriptEnabled(final WebView reader, boolean Enabled) {
        reader.getSettings().setJavaScriptEnabled(Enabled);
    }

    public static String getPluginState(final WebView reader) {
        String retVal = "";
        WebSettings.PluginState state = reader.getSettings().getPluginState();
        // A state that matches none of the three cases leaves retVal at its initial value.
        switch (state) {
            case OFF:
                retVal = "OFF";
                break;
            case ON:
                retVal = "ON";
                break;
            case ON_DEMAND:
                retVal = "ON_DEMAND";
                break;
        }
        return retVal;
    }

    public static void setPluginState(final WebView reader, String pluginState) {
        // valueOf needs an exact, case-sensitive constant name such as "ON_DEMAND"; any other
        // text, including lowercase, throws IllegalArgumentException, and null throws
        // NullPointerException.
        reader.getSettings().setPluginState(WebSettings.PluginState.valueOf(pluginState));
    }

    public static int getProgress(final WebView reader) {
        return reader.getProgress();
    }

    public static String getTitle(WebView reader) { return reader.getTitle();}

    /**
     * zoom is passed straight through: true jumps to the end of the page instead of scrolling by
     * half a page.
     */
    public static void pageDown(WebView reader, boolean zoom) { reader.pageDown(zoom);}

    public static void pageUp(WebView reader, boolean zoom) { reader.pageUp(zoom);}

    public static boolean zoomIn(WebView reader) { return reader.zoomIn();}

    public static boolean zoomOut(WebView reader) { return reader.zoomOut();}



}
