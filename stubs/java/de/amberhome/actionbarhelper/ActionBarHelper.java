/*
 * Stand-in for the ActionBarHelper library: sets the icon of the activity's ActionBar.
 */
package de.amberhome.actionbarhelper;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class ActionBarHelper {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public void setIcon(Drawable icon) {
        ActionBar bar = ba.activity == null ? null : ba.activity.getActionBar();
        if (bar != null) {
            bar.setIcon(icon);
            bar.setDisplayShowHomeEnabled(true);
        }
    }
}
