/*
 * Runs the app's launcher activity. On the first start it creates the shared process BA, waits for
 * the first layout, then creates the activity BA, sets every module's process globals once and
 * raises Create and Resume into its own subs. Android lifecycle, menu, key and permission
 * callbacks become hooks and events on processBA. Its subs build a slide menu whose three entries
 * hold screen classes, and the action bar icon animates between arrow and burger as the menu opens
 * and closes. mostCurrent is cleared on pause, so static subs that use it must run while the
 * activity is resumed.
 */
package sistemi.scommesse.Ridotti;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher: holds the process globals, runs every module's _process_globals once, makes the
 * app folder and shows the slide menu with the three screens.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static so the static subs can reach the visible instance; it is null between onPause and the
	 * next onResume or onCreate.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create, which receives it as the firsttime flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so module globals are set once per process, even when the
     * activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set by a pause that is not finishing; a later onCreate finishes that instance if it still
     * exists.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached on the first key press so the sub lookup runs once; null means it has not been
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static boolean _menu_eventi = false;
public static String _selecteddate = "";
/**
 * Seven entries, each set to an empty string by _process_globals.
 */
public static String[] _nationpages = null;
public static String _quotesnote = "";
public static int _downloadcount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.actionbarhelper.ActionBarHelper _actionbarhelper = null;
public com.talnorix.materialmenu.MSMaterialMenu _materialmenu = null;
public sistemi.scommesse.Ridotti.slidemenu _slidemenu = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA outlives activities, so only the first onCreate in a process builds it and
        // loads the sub table.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "sistemi.scommesse.Ridotti",
                    "sistemi.scommesse.Ridotti.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised Create and Resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // When startFromActivity returns true, the first layout check is scheduled here to run
        // after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance that is no longer mostCurrent by the time its layout is ready does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "sistemi.scommesse.Ridotti",
                    "sistemi.scommesse.Ridotti.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then the globals event that creates the helper
            // objects, then activity_create, which initializes those objects.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first Create, so recreated activities get false and skip making
            // the folder.
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called through reflection so the options menu is rebuilt after the
                        // Create and Resume subs have run.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the module has a home-click sub; ActionBar is
            // reached through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu takes the place of the items collected by addMenuItem.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar show
                            // in the action bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul to match the sub names, so an item with
                // event "Save" raises save_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home icon, which here is the material menu drawable, opens the slide menu
        // through activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later, Back is handled in a posted runnable rather than inside
                // onKeyDown, and the key is reported as handled at once.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are raised directly; the default handling runs only when the sub
                // returns false for a key other than Back.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result counts as consumed, the same as true.
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance whose Create has run raises Pause; one where afterFirstLayout
        // never ran still has _activity null.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // From here until onResume, static subs see mostCurrent as null.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                // Only an instance that is paused but not finishing is remembered, so that a new
                // onCreate can finish it.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume, activityBA is still null and Resume is raised by afterFirstLayout
        // instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the event gets true for
            // a granted permission.
            Object[] args = {permissions[i], grantResults[i] == 0};
            // One activity_permissionresult event is raised for each requested permission.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            // Any module's failure is rethrown unchecked, and because the flag was already set,
            // the sequence is not retried.
            try {
                main._process_globals();
                starter._process_globals();
                pronostico._process_globals();
                rssreader._process_globals();
                ricerca_squadre._process_globals();
                compila_sistema._process_globals();
                downloaderimage._process_globals();
                imagedownloader._process_globals();
                size._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public static String  _process_globals() throws Exception{
_menu_eventi = false;
_selecteddate = "";
_nationpages = new String[7];
java.util.Arrays.fill(_nationpages,"");
_quotesnote = "";
_downloadcount = 0;
return "";
}
public static String  _globals() throws Exception{
// New helper objects for each activity instance, because activity_create binds them to that
// instance's activityBA.
mostCurrent._actionbarhelper = new de.amberhome.actionbarhelper.ActionBarHelper();
mostCurrent._materialmenu = new com.talnorix.materialmenu.MSMaterialMenu();
mostCurrent._slidemenu = new sistemi.scommesse.Ridotti.slidemenu();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// imagedownloader saves its files in this folder
if (_firsttime) {
// mkdirs also creates missing parents and does nothing when the folder already exists.
new java.io.File(Common.File.getDirRootExternal(), "SistemiRidotti").mkdirs();
}
mostCurrent._actionbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._materialmenu.Initialize(processBA,"MaterialMenu");
// The menu is 75 percent of the activity width, and its clicks raise the SlidingMenu_Click sub in
// this module.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlidingMenu",0,Common.PerXToCurrent(75,mostCurrent.activityBA));
// Each entry's value is a screen's class, which _slidingmenu_click starts; the bitmap wrappers
// passed here are uninitialized.
mostCurrent._slidemenu._addmenuitem("Pronostico Calcio",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)(pronostico.getObject()));
mostCurrent._slidemenu._addmenuitem("News sul Calcio",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)(rssreader.getObject()));
mostCurrent._slidemenu._addmenuitem("Ricerca Squadre",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)(ricerca_squadre.getObject()));
_setupmenuicon();
return "";
}
public static String  _activity_resume() throws Exception{
// Every resume opens the slide menu and turns the icon into the arrow to match it.
mostCurrent._slidemenu._showmenu();
mostCurrent._materialmenu.animatePressedState("ARROW");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._slidemenu._showmenu();
mostCurrent._materialmenu.animatePressedState("ARROW");
return "";
}
/** Called by slidemenu when it closes: the icon turns back into the menu icon. */
public static String  _changemenu() throws Exception{
// Skips the animation when called while paused, when mostCurrent is null, or before
// activity_create has initialized the icon.
if (mostCurrent != null && mostCurrent._materialmenu.IsInitialized()) {
mostCurrent._materialmenu.animatePressedState("BURGER");
}
return "";
}
public static String  _setupmenuicon() throws Exception{
mostCurrent._materialmenu.setScaleAndStroke(processBA,2,2);
mostCurrent._materialmenu.setColor(Common.Colors.Black);
// The material menu drawable becomes the action bar icon, so later animatePressedState calls
// change the visible icon; each transition takes 1000 ms.
mostCurrent._actionbarhelper.setIcon(mostCurrent._materialmenu.getDrawable());
mostCurrent._materialmenu.setTransformationDuration(1000);
return "";
}
/** value is the picked screen's class. */
public static String  _slidingmenu_click(Object _value) throws Exception{
// The value is the class stored with the menu entry, which StartActivity opens.
Common.StartActivity(processBA,_value);
return "";
}

    /**
     * Raises Resume after onResume through the handler; it is dropped if another instance became
     * current or the activity was released in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (mostCurrent == main.mostCurrent) {
                    main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress; a false result for Back finishes the activity, and any other
     * result, true or null, marks the key handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * A menu item click raises <eventName>_click with the item's title as the sender and always
     * reports the click handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then runs afterFirstLayout; the static
     * afterFirstLayout flag stops any further runs.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured height and width are written into the layout params as fixed
                    // values before the activity is created.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
