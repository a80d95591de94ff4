/*
 * Stand-in for the B4A runtime's ActivityWrapper (a module's Activity object): wraps the activity's
 * BALayout; adds and loads views into it, and sets the activity's title, menu and end.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    /** Wraps the BA's layout and wires the activity's events under the given name. */
    public void reinitializeForShell(BA ba, String name) {
        // Dip sizes follow the display that this activity is shown on.
        Common.Density = ba.context.getResources().getDisplayMetrics().density;
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /** The activity's width in pixels (its layout's size once laid out). */
    @Override
    public int getWidth() {
        BALayout vg = getObject();
        return vg.getWidth() > 0 ? vg.getWidth() : vg.getLayoutParams().width;
    }

    @Override
    public int getHeight() {
        BALayout vg = getObject();
        return vg.getHeight() > 0 ? vg.getHeight() : vg.getLayoutParams().height;
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    @SuppressWarnings("deprecation")
    public void setTitleColor(int color) {
        ba.activity.setTitleColor(color);
    }

    /** Adds an options-menu item that raises <eventName>_click; addToBar shows it in the action bar. */
    public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToBar) {
        BitmapDrawable icon = bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap);
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(String.valueOf(title), icon, eventName, addToBar));
        ba.activity.invalidateOptionsMenu();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
