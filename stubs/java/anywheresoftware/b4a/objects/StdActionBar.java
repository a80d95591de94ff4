/*
 * Stand-in for the B4A runtime's StdActionBar: the activity's own Android ActionBar.
 */
package anywheresoftware.b4a.objects;

import android.app.ActionBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class StdActionBar extends AbsObjectWrapper<ActionBar> {
    @SuppressWarnings("deprecation")
    public static final int NAVIGATION_MODE_STANDARD = ActionBar.NAVIGATION_MODE_STANDARD;

    /** Takes the action bar of the BA's activity; a theme without one leaves it uninitialized. */
    public void Initialize(String eventName, BA ba) {
        setObject(ba.activity.getActionBar());
    }

    @SuppressWarnings("deprecation")
    public void setNavigationMode(int mode) {
        if (IsInitialized()) getObject().setNavigationMode(mode);
    }
}
