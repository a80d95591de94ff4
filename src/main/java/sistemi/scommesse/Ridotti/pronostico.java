/*
 * An Android activity that downloads an AES-encrypted feed of predictions, splits it into JSON
 * segments held in a shared 100-by-100 string table, and shows one row at a time as a card in a
 * scroll view, with a pull-down list to pick another row. onCreate builds the process-wide BA, and
 * WaitForLayout polls until the layout has a size before calling afterFirstLayout. That method
 * raises "globals", which recreates every view wrapper and the table, then "activity_create",
 * which builds the screen and starts the resumable download. When the download finishes,
 * _itemcount is set and _populatetitles fills the list and shows the first row, while a Timer
 * alternates a house-ad panel with the AdMob banner. The static handlers reach every view through
 * mostCurrent, so they assume an instance has been created and not yet paused.
 */
package sistemi.scommesse.Ridotti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the screen for the B4A runtime: Android lifecycle callbacks are forwarded to processBA as
 * hooks, and named events such as activity_create, activity_resume and activity_pause are raised,
 * which the static underscore methods below handle by name.
 */
public class pronostico extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below dereferences
	 * it, so calling one while no instance is current throws a NullPointerException.
	 */
	public static pronostico mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width; once true it stops any later
	 * runs of the polling runnable from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed as the FirstTime
	 * argument and then cleared, so later recreations, such as after a rotation, get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and kept across activity recreations; all event
	 * dispatch and hooks in this class go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout; it stays null until the first layout pass,
	 * which is why onResume checks it before posting a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; null means no items were registered, and onCreateOptionsMenu
     * then reports the menu as unhandled.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * that instance, so only one pronostico stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Three-state cache: null until the first key press, then whether an activity_keypress sub
     * exists, so subExists is looked up only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Created by _process_globals and initialized in activity_create with event prefix "ptime", so
	 * each tick calls _ptime_tick.
	 */
	public static Timer _timer = null;
	/**
	 * Flipped on every timer tick; true means the house-ad panel is showing and the timer runs on
	 * the short interval.
	 */
	public static boolean _visibletoggle = false;
public static String _rss_title = "";
/**
 * _webb_pagefinished injects its script only while this equals 1; _globals resets it to 0 on every
 * create.
 */
public static int _selectedindex = 0;
/**
 * Display rotation read in activity_create, where 0 is the natural orientation; _admod_see uses it
 * to choose between the plain banner layout and the rotated layout that moves the back button.
 */
public static int _screenrotation = 0;
/**
 * Rows are feed segments in download order and columns are the numeric JSON keys "0", "1", and so
 * on; column 1 serves as the row title. _globals allocates 100 rows of 100 cells filled with "",
 * and _showrssitem treats the first empty cell after column 0 as the end of a row.
 */
public static String[][] _datatable = null;
/**
 * Number of rows the download filled, set in state 23 of the resumable sub; _populatetitles adds
 * exactly this many list lines.
 */
public static int _itemcount = 0;
/**
 * _globals creates every object from _stringutils to _datamap4 afresh on mostCurrent; __c and the
 * module fields from _main onward are never assigned in this class.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public sistemi.scommesse.Ridotti.simpleprogressdialog _progressdialog = null;
/**
 * Collects every cell value that _showrssitem displays; it is appended to on each selection and
 * emptied only by Initialize in activity_create.
 */
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _rssscroll = null;
/**
 * A ListView, despite the name: _populatetitles gives it one line per row holding that row's
 * column 1, and a tap calls _titlelabel_itemclick with the row index.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.StdActionBar _actionbar = null;
public de.amberhome.actionbarhelper.ActionBarHelper _actionbarhelper = null;
public com.talnorix.materialmenu.MSMaterialMenu _materialmenu = null;
public sistemi.scommesse.Ridotti.slidemenu _slidemenu = null;
public sistemi.scommesse.Ridotti.ahatranslate _translator = null;
public anywheresoftware.b4a.objects.EditTextWrapper _pal_avv_quote = null;
public anywheresoftware.b4a.keywords.LayoutValues _layoutvalues = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _webscroll = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_webb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_webb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _back_webb = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _jsinterface = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellist = null;
public anywheresoftware.b4a.objects.collections.List _titlelist = null;
public anywheresoftware.b4a.objects.PanelWrapper _rsspanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _rtitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _admypubb = null;
public anywheresoftware.b4a.objects.collections.Map _datamap1 = null;
public anywheresoftware.b4a.objects.collections.Map _datamap2 = null;
public anywheresoftware.b4a.objects.collections.Map _datamap3 = null;
public anywheresoftware.b4a.objects.collections.Map _datamap4 = null;
public sistemi.scommesse.Ridotti.main _main = null;
public sistemi.scommesse.Ridotti.rssreader _rssreader = null;
public sistemi.scommesse.Ridotti.ricerca_squadre _ricerca_squadre = null;
public sistemi.scommesse.Ridotti.ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public sistemi.scommesse.Ridotti.crea_bollette _crea_bollette = null;
public sistemi.scommesse.Ridotti.compila_sistema _compila_sistema = null;
public sistemi.scommesse.Ridotti.downloaderimage _downloaderimage = null;
public sistemi.scommesse.Ridotti.imagedownloader _imagedownloader = null;
public sistemi.scommesse.Ridotti.sviluppo_sistema _sviluppo_sistema = null;
public sistemi.scommesse.Ridotti.firebasemessaging _firebasemessaging = null;
public sistemi.scommesse.Ridotti.goplaystore _goplaystore = null;
public sistemi.scommesse.Ridotti.starter _starter = null;
public sistemi.scommesse.Ridotti.sviluppo_bollette _sviluppo_bollette = null;
public sistemi.scommesse.Ridotti.statemanager _statemanager = null;
public sistemi.scommesse.Ridotti.size _size = null;
public sistemi.scommesse.Ridotti.httputils2service _httputils2service = null;

    /**
     * Reuses processBA when the process already has one and finishes any older instance that is
     * still alive. The real setup waits until the BALayout has been measured, because the view
     * sizes computed in activity_create need the screen size.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA is null only on the first create in this process; loadHtSubs registers the
        // underscore methods so that subExists and raiseEvent can find them by name.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "sistemi.scommesse.Ridotti",
                    "sistemi.scommesse.Ridotti.pronostico");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (pronostico).");
                activity.finish();
            }
        }
        // The BA stays paused until afterFirstLayout or a ResumeMessage calls
        // setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous instance's activity BA; afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // WaitForLayout polls every 5 ms until the layout has a width. It is posted here only when
        // startFromActivity returns true, and the same runnable is handed to that helper either
        // way.
        WaitForLayout layout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Runs once per create, after the first layout pass. The mostCurrent check drops a late
     * runnable that belongs to an instance already replaced. The order matters: process globals,
     * then "globals" (which builds the view wrappers that activity_create uses), then
     * activity_create, then the first resume.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "sistemi.scommesse.Ridotti",
                    "sistemi.scommesse.Ridotti.pronostico");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the generated view IDs so this instance numbers its views from zero again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only when the runtime reports shell mode are the extra SHELL and CREATE events
            // raised and the activity wrapper rebound for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.pronostico", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (pronostico) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared right after the first create, so later instances of this activity in the
            // same process receive FirstTime false.
            isFirst = false;
            // Checked again because activity_create runs handler code, and mostCurrent can change
            // before it returns.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pronostico) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection because it exists only from
                // API 11; it makes the menu rebuild now that the handlers are ready.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Items are kept in the order they are added and placed in the menu in that order by
     * onCreateOptionsMenu; adding the same item twice adds it twice.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * The home button is enabled only if an activity_actionbarhomeclick handler exists. A hook can
     * take over menu creation entirely; without a hook and with no items the method returns false,
     * and Android then shows no options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set through
                            // reflection because the method exists only from API 11.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with BA.cul so it matches the runtime's lower-case
                // sub names; an item with event name "Refresh" raises "refresh_click" through
                // B4AMenuItemsClickListener.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action-bar home icon arrives as android.R.id.home and is routed to
        // _activity_actionbarhomeclick; every other item goes to the default handling.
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
        return pronostico.class;
    }

    /**
     * The order is the hook first, then the activity_keypress handler if one exists, then the
     * platform default. On API 18 and later the Back key is posted to run later and reported as
     * consumed at once, and the handler's answer then decides whether the activity finishes.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns false only when the handler returned false for a key other
                // than Back; only that case falls through to the default key handling.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    /**
     * When an activity_keyup handler exists, its result decides the outcome: null or true consumes
     * the key, and false passes it on to the default handling.
     */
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
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * setIntent is needed so that later calls to getIntent see this intent rather than the one
     * that first started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * The guard limits the pause work to the current, fully created instance. After the pause
     * event, mostCurrent is cleared, and an instance that is not finishing, as on a rotation, is
     * remembered so the next onCreate can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (pronostico) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    /**
     * Clears previousOne whichever instance is destroyed, so the next onCreate has no older
     * instance to finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Restores mostCurrent. The resume event is posted only once activityBA exists; on the first
     * start afterFirstLayout raises activity_resume itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * The full result goes to processBA for its pending callers, while the hook receives only the
     * request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raising "globals" runs _globals, which replaces every view wrapper and clears the data table
     * on each create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * One activity_permissionresult event is raised per permission, and a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED; the loop indexes grantResults with the permissions index,
     * so the two arrays must be the same length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Delegates to the main module's static initializeProcessGlobals through reflection; any
     * failure there is rethrown unchecked and so aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Clears the flag on the main module; the activity closes only when the article web view is
 * hidden, so while an article is open the home button has no further effect.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
main._menu_eventi = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._webscroll.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Views used here without being initialized, such as _panellist, _titlelabel and _rtitle, get
 * their objects from the "Main" layout. The rest of the screen is built in code, then the timer
 * starts and the download is launched; the download returns at its first wait, so this method
 * finishes before any data arrives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._translator._initialize(processBA);
mostCurrent._layoutvalues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The reflection chain is activity.getWindowManager().getDefaultDisplay().getRotation(), read once
// per create.
mostCurrent._reflection.Target = mostCurrent._reflection.GetActivity(processBA);
mostCurrent._reflection.Target = mostCurrent._reflection.RunMethod("getWindowManager");
mostCurrent._reflection.Target = mostCurrent._reflection.RunMethod("getDefaultDisplay");
_screenrotation = (int) (BA.ObjectToNumber(mostCurrent._reflection.RunMethod("getRotation")));
mostCurrent._panellist.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._titlelist.Initialize();
mostCurrent._titlelabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._itemlist.Initialize();
mostCurrent._progressdialog._initialize(processBA,mostCurrent._activity);
// The article view is a scroll view with a 5000 dip inner panel: the image at 25 dip from the
// left, 200 dip tall, and the text label 10 dip below the image. All of it stays hidden until an
// article is opened.
mostCurrent._webscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._lbl_webb.Initialize(mostCurrent.activityBA,"");
mostCurrent._img_webb.Initialize(mostCurrent.activityBA,"");
mostCurrent._back_webb.Initialize(mostCurrent.activityBA,"back_webb");
mostCurrent._webviewextras.Initialize(mostCurrent._webb.getObject());
new Reflection().Target = mostCurrent._webb.getObject();
// The web page's scripts can reach the activity through the JavaScript object named "B4A".
mostCurrent._jsinterface.Initialize(mostCurrent.activityBA);
mostCurrent._webviewextras.AddJavascriptInterface(mostCurrent._jsinterface,"B4A");
mostCurrent._webb.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
// Both scroll views start 50 dip below the top of the activity, under the list header panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webscroll.getObject()),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._webscroll.getPanel().AddView((android.view.View)(mostCurrent._img_webb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(200));
mostCurrent._webscroll.getPanel().AddView((android.view.View)(mostCurrent._lbl_webb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(25),mostCurrent._img_webb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(5000));
// The back button sits 85 dip above the bottom and is 50 dip tall; on an 800 px screen at density
// 1 its top is 715.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._back_webb.getObject()),0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(85),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._back_webb.setText(BA.ObjectToCharSequence("Back"));
mostCurrent._back_webb.setTextSize(16);
mostCurrent._back_webb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._back_webb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lbl_webb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._img_webb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._webscroll.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._webscroll.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(5000));
mostCurrent._webb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webscroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._back_webb.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The card area fills the same place as the article view; _showrssitem fills its panel and
// _back_webb_click brings it back into view.
mostCurrent._rssscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._rssscroll.getObject()),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._rssscroll.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._actionbar.Initialize("NavigationBar",mostCurrent.activityBA);
mostCurrent._actionbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._materialmenu.Initialize(processBA,"MaterialMenu");
// The sliding menu is 75 percent of the screen width.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlidingMenu",0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(75,mostCurrent.activityBA));
_setupactionbar();
_setupmenuicon();
// _admod_see returns the same wrapper it receives, initialized and placed on its first call and
// only moved on later calls.
mostCurrent._adview = _admod_see(mostCurrent._adview);
mostCurrent._panellist.BringToFront();
// The first tick comes after 5 s; from then on _ptime_tick changes the interval on each tick.
_timer.Initialize(processBA,"ptime",(long) (5000));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The progress dialog stays up until _populatetitles, _downloadrss_error or _from_js_get_rsstext
// hides it.
mostCurrent._progressdialog._showprogress();
_get_pronostico_mimmo();
return "";
}
/**
 * The banner is paused and resumed together with the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._adview.Resume();
starter._apptitle = "Pronostico Calcio";
return "";
}
/**
 * Adds _itemcount rows, not the count passed in; _itemcount is set just before this call.
 * _titlelist is reset first, while _titlelabel is only ever appended to.
 */
public static String  _populatetitles(int _rowcount) throws Exception{
mostCurrent._titlelist.Initialize();
{
final int limit1 = _itemcount;
for (int _idx = 0;_idx < limit1 ;_idx++ ) {
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence(_datatable[_idx][1]));
mostCurrent._titlelist.Add((Object)(_idx));
 }
};
// _rtitle is the 50 dip header bar; a tap on it calls _rtitle_click, which opens the title list.
mostCurrent._rtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._rtitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._rtitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._rtitle.setTextSize(16);
mostCurrent._rtitle.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._rtitle.setText(BA.ObjectToCharSequence("SCEGLI QUI IL PRONOSTICO"));
anywheresoftware.b4a.keywords.Common.LogImpl("24849678","----"+mostCurrent._rtitle.getText(),0);
mostCurrent._titlelabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// always starts from the first entry
_showrssitem(0);
// Hides the progress dialog that activity_create showed before the download.
mostCurrent._progressdialog._hideprogress();
return "";
}
/**
 * In natural orientation the banner sits on the bottom 50 dip, and _left centres a 320 dip banner:
 * a 1080 px wide screen at density 3 gives (1080 - 960) / 2 = 60. A new banner spans the full
 * width at _top; _left is used only when an existing banner is moved.
 */
public static AdViewWrapper  _admod_see(AdViewWrapper _adv) throws Exception{
mostCurrent._admypubb.Initialize(mostCurrent.activityBA,"adMyPubb");
BitmapDrawable _d = new BitmapDrawable();
_d.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pubblicita.png").getObject());
mostCurrent._admypubb.setBackground(_d.getObject());
int _left;
int _top;
if (_screenrotation == 0) {
_left = (int) ((mostCurrent._activity.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(320)) / 2.0);
_top = mostCurrent._activity.getHeight() - anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
} else {
// rotated screen: move the back button next to the banner
int _margin = (int) ((mostCurrent._activity.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(320)) / 2.0);
_top = mostCurrent._activity.getHeight() - anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
mostCurrent._back_webb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._back_webb.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
// The button runs from the margin to the right edge: at 1920 px and density 3 the margin is (1920
// - 960) / 2 = 480, giving width 1440 and left 480.
mostCurrent._back_webb.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _margin);
mostCurrent._back_webb.setTop(_top);
mostCurrent._back_webb.setLeft(mostCurrent._activity.getWidth() - mostCurrent._back_webb.getWidth());
mostCurrent._back_webb.BringToFront();
// In rotated screens _left = 1 is used only when an existing banner is moved (the else branch below);
// the back button is placed at the right edge on the banner's row.
_left = 1;
}
if (!_adv.IsInitialized()) { 
_adv.Initialize(mostCurrent.activityBA,"banner_SistRidotti","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._activity.AddView((android.view.View)(_adv.getObject()),0,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_adv.LoadAd();
// The house-ad panel takes the 50 dip row just above the banner and stays hidden until the first
// timer tick.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._admypubb.getObject()),0,_top-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._admypubb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_adv.setLeft(_left);
_adv.setTop(_top);
 };
return _adv;
}
/**
 * Tapping the house-ad panel opens a fixed address in the browser through a view intent.
 */
public static String  _admypubb_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ph.OpenBrowser("https://download.example/android")));
return "";
}
/**
 * After Base64 decoding, the first 8 bytes are rendered as 16 hex characters, and their UTF-8
 * bytes form the 16-byte IV; the whole decoded buffer is then decrypted. The key text's UTF-8
 * bytes must be 16, 24 or 32 long for AES. Any decryption failure is recorded as the last
 * exception and returns "".
 */
public static String  _aes_decrypt(String _c,String _keytext) throws Exception{
byte[] _encrypted = new StringUtils().DecodeBase64(_c);
// the IV is the first 16 hex chars of the decoded data
String _iv = new ByteConverter().HexFromBytes(_encrypted).substring(0,16);
byte[] _keybytes = _keytext.getBytes("UTF8");
byte[] _ivbytes = _iv.getBytes("UTF8");
CipherWrapper.KeyGeneratorWrapper _kg = new CipherWrapper.KeyGeneratorWrapper();
CipherWrapper _cipher = new CipherWrapper();
_kg.Initialize("AES");
_kg.KeyFromBytes(_keybytes);
_cipher.Initialize("AES/CBC/PKCS5Padding");
_cipher.setInitialisationVector(_ivbytes);
String _result;
try {
final byte[] _decrypted = _cipher.Decrypt(_encrypted,_kg.getKey(),anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.BytesToString(_decrypted,0,_decrypted.length,"UTF8");
 }
catch (Exception e) {
processBA.setLastException(e);
_result = "";
 };
return _result;
}
/**
 * The counterpart of _aes_decrypt: the IV is given as a string whose UTF-8 bytes must be 16 long,
 * and the ciphertext is returned as Base64.
 */
public static String  _aes_encrypt(String _start,String _iv,String _keytext) throws Exception{
StringUtils _su = new StringUtils();
byte[] _bytes = _start.getBytes("UTF8");
byte[] _keybytes = _keytext.getBytes("UTF8");
byte[] _ivbytes = _iv.getBytes("UTF8");
CipherWrapper.KeyGeneratorWrapper _kg = new CipherWrapper.KeyGeneratorWrapper();
CipherWrapper _cipher = new CipherWrapper();
_kg.Initialize("AES");
_kg.KeyFromBytes(_keybytes);
_cipher.Initialize("AES/CBC/PKCS5Padding");
_cipher.setInitialisationVector(_ivbytes);
return _su.EncodeBase64(_cipher.Encrypt(_bytes,_kg.getKey(),anywheresoftware.b4a.keywords.Common.True));
}
public static String  _back_webb_click() throws Exception{
mostCurrent._activity.setTitle(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(mostCurrent._translator._translate("indietro")));
mostCurrent._materialmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.BringToFront();
mostCurrent._webscroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._back_webb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rssscroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rssscroll.BringToFront();
mostCurrent._adview.BringToFront();
return "";
}
public static String  _downloadimg_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("25898241","img downloaded",0);
return "";
}
/**
 * Replaces the loaded image with a 180 by 160 pixel copy made by _scalebitmap.
 */
public static String  _downloadimg_completed(ImageViewWrapper _img) throws Exception{
CanvasWrapper.BitmapWrapper _b = new CanvasWrapper.BitmapWrapper();
_b.setObject(_img.getBitmap());
if (_b != null) {
_img.setBitmap(_scalebitmap(_b,180,160).getObject());
 };
return "";
}
/**
 * Accepts a link and does nothing with it, returning "".
 */
public static String  _openlink(String _link) throws Exception{
return "";
}
/**
 * Each outer key must be a numeric string: it is parsed as a number and used as a position in
 * GetValueAt, so key "2" reads the third entry in the map's order, whatever that entry's own key
 * is. A non-numeric key throws NumberFormatException. Each value is parsed again as JSON, and its
 * entries go to _datamap2 by position; later duplicate keys overwrite earlier ones.
 */
public static String  _openfeed(String _jsondata) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser2 = null;
anywheresoftware.b4a.objects.collections.Map _jsonmap1 = null;
anywheresoftware.b4a.objects.collections.Map _jsonmap2 = null;
int _i = 0;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
int _k = 0;
anywheresoftware.b4a.BA.IterableList group12;
int index12;
int groupLen12;
String _key = "";
String _values = "";
String _str = "";
String _str2 = "";
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser2 = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._datamap1.Initialize();
mostCurrent._datamap2.Initialize();
_parser1.Initialize(_jsondata);
_jsonmap1 = new anywheresoftware.b4a.objects.collections.Map();
_jsonmap1 = _parser1.NextObject();
_i = 0;
group3 = _jsonmap1.Keys();
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_key = BA.ObjectToString(group3.Get(index3));
index3++;
_values = BA.ObjectToString(_jsonmap1.GetValueAt((int) (Double.parseDouble(_key))));
mostCurrent._datamap1.Put((Object)(_key),(Object)(_values));
anywheresoftware.b4a.keywords.Common.LogImpl("24915215","key = "+_key+"  values="+_values,0);
// Line feeds are replaced with " -- " before the inner value is handed to the parser.
_parser2.Initialize(_values.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)),BA.ObjectToString((Object)(" -- "))));
_jsonmap2 = new anywheresoftware.b4a.objects.collections.Map();
_jsonmap2 = _parser2.NextObject();
_k = 0;
group12 = _jsonmap2.Keys();
index12 = 0;
groupLen12 = group12.getSize();
while (index12 < groupLen12) {
_str = BA.ObjectToString(group12.Get(index12));
index12++;
_str2 = BA.ObjectToString(_jsonmap2.GetValueAt(_k));
mostCurrent._datamap2.Put((Object)(_str),(Object)(_str2));
anywheresoftware.b4a.keywords.Common.LogImpl("24915230","key = "+_str+"  values="+_str2,0);
_k = _k+1;
 }
;
_i = _i+1;
 }
;
return "";
}
public static String  _downloadrss_complete(int _status) throws Exception{
return "";
}
/**
 * A failed feed download hides the progress dialog and shows nothing else.
 */
public static String  _downloadrss_error() throws Exception{
mostCurrent._progressdialog._hideprogress();
return "";
}
/**
 * Label text is a line break, the title, two line breaks, then the text; "&amp;" becomes a space.
 * The image is shown only once the text is set.
 */
public static String  _from_js_get_rsstext(String _rss_text) throws Exception{
mostCurrent._lbl_webb.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF+_rss_title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_rss_text));
mostCurrent._lbl_webb.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(mostCurrent._lbl_webb.getText().replace("&amp;"," ")));
mostCurrent._lbl_webb.setTextSize(20);
mostCurrent._lbl_webb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._progressdialog._hideprogress();
mostCurrent._img_webb.Invalidate();
mostCurrent._img_webb.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the resumable download with no parent instance; resume runs until the first WaitFor and
 * then returns to activity_create.
 */
public static void  _get_pronostico_mimmo() throws Exception{
ResumableSub_get_pronostico_mimmo rsub = new ResumableSub_get_pronostico_mimmo(null);
rsub.resume(processBA, null);
}
/**
 * Empty; the finished job reaches the resumable sub through WaitFor, not through this handler.
 */
public static void  _jobdone(sistemi.scommesse.Ridotti.httpjob _job) throws Exception{
}
/**
 * The download-and-parse steps are laid out as a state machine so they can pause at WaitFor: 0
 * starts the download; 25 and 1 check success; 3 reads the body; 6 decrypts and splits it; states
 * 26, 9, 12 to 15, 19 and 27 loop over the segments; 23 publishes the rows; and 24 ends. Locals
 * are fields because they must survive the return at the wait.
 */
public static class ResumableSub_get_pronostico_mimmo extends BA.ResumableSub {
public ResumableSub_get_pronostico_mimmo(sistemi.scommesse.Ridotti.pronostico parent) {
this.parent = parent;
}
sistemi.scommesse.Ridotti.pronostico parent;
int limit17;
int step17;
String _url = "";
sistemi.scommesse.Ridotti.httpjob _job1 = null;
sistemi.scommesse.Ridotti.httpjob _jbob1 = null;
String _s = "";
String _keytext = "";
String _str = "";
String[] _sis = null;
String[] _campionato = null;
String[] _prono_partite = null;
String _camp = "";
int _ind = 0;
int _ss = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
int _a = 0;
String _b = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; control leaves resume only at
    // state -1, at the WaitFor in state 0, or by rethrowing when no catch state is set.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = "";
_url = "https://data.example/pronostico";
_job1 = new sistemi.scommesse.Ridotti.httpjob();
_job1._initialize(processBA,"",pronostico.getObject());
_job1._download(_url);
// WaitFor registers this object for the "jobdone" event of _job1 and the method returns; when the
// job completes, resume is called again with the job in result[0] and continues at state 25.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job1);
this.state = 25;
return;

case 1:
this.state = 24;
// A failed job goes from state 1 straight to 24, skipping 23, so _itemcount stays 0,
// _populatetitles is not called and the progress dialog stays on screen.
if (_job1.success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_s = "";
_s = _job1._getstring();
break;

case 4:
this.state = 23;
// From here on, any exception jumps to state 22, which logs it and then goes through 23, so the
// rows parsed before the failure are still published.
this.catchState = 22;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 22;
// The key is built by joining three fields from other modules, in this order.
_keytext = rssreader._k_k+ricerca_squadre._k1_k+compila_sistema._k2_k;
// A failed decryption yields "", which splits into a single empty element; the loop from 1 to 0
// then never runs, and _itemcount becomes 0.
_str = _aes_decrypt(_s,_keytext);
_sis = new String[50];
java.util.Arrays.fill(_sis,"");
_campionato = new String[5];
java.util.Arrays.fill(_campionato,"");
_prono_partite = new String[60];
java.util.Arrays.fill(_prono_partite,"");
_camp = "";
// turn escaped quotes back into plain quotes
_str = _str.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(92))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)));
// The separator contains no regex metacharacters, so it matches literally. Element 0, the text
// before the first separator, is skipped because the loop below starts at 1.
_sis = anywheresoftware.b4a.keywords.Common.Regex.Split("#-#-#",_str);
_ind = 0;
break;

case 7:
this.state = 20;
step17 = 1;
// The loop covers indices 1 to length - 1 inclusive: "x#-#-#{..}#-#-#{..}" splits into 3 parts, so
// _ss takes 1 and 2 and fills rows 0 and 1.
limit17 = _sis.length-1;
_ss = 1 ;
this.state = 26;
break;

case 9:
this.state = 10;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// A segment that is not a JSON object throws while catchState is still 22, which ends the loop at
// that segment.
_parser.Initialize(_sis[_ss]);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
break;

case 10:
this.state = 19;
// A failure while reading a parsed segment's keys goes to state 18, which still increments _ind via
// state 19, so that row is left empty or partial rather than ending the loop.
this.catchState = 18;
this.state = 12;
break;

case 12:
this.state = 13;
this.catchState = 18;
_a = 0;
_b = "";
break;

case 13:
this.state = 16;
// Cells are looked up by the key strings "0" to size - 1, not by map order: {"1":"Serie
// A","0":"x"} puts "x" in column 0 and "Serie A" in column 1. Rows are limited to indices 0 to 99
// and columns to 0 to 99.
if (_a < _root.getSize()) {
this.state = 15;
}
break;

case 15:
this.state = 13;
_b = BA.NumberToString(_a);
_datatable[_ind][_a] = BA.ObjectToString(_root.Get((Object)(_b)));
anywheresoftware.b4a.keywords.Common.LogImpl("24784164","--> "+_datatable[_ind][_a],0);
_a++;
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
this.catchState = 22;
break;

case 19:
this.state = 27;
this.catchState = 22;
// _ind advances even when reading a segment's keys failed, so each parsed segment takes exactly
// one row.
_ind = _ind+1;
break;

case 20:
this.state = 23;
break;

case 22:
this.state = 23;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("24784174","ERROR get pronostico di Bruno",0);
break;

case 23:
this.state = 24;
this.catchState = 0;
// _ind counts the parsed segments, so with five segments after the first it is 5; if a segment fails
// to parse (state 9, catchState 22) the count stops at that segment because state 22 leads here.
_itemcount = _ind;
_populatetitles(_ind);
break;

case 24:
this.state = -1;
break;

case 25:
this.state = 1;
// The job from the event is stored here, but state 1 reads the success flag from _job1.
_jbob1 = (sistemi.scommesse.Ridotti.httpjob) result[0];
break;

case 26:
this.state = 20;
// A general for-loop test that works for either sign of step; with step 1 it keeps looping while
// _ss is at most limit17.
if ((step17 > 0 && _ss <= limit17) || (step17 < 0 && _ss >= limit17)) this.state = 9;
break;

case 27:
this.state = 26;
_ss = (_ss + 0 + step17) ;
break;

default:
break;
}
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, and the exception leaves resume;
            // otherwise the machine jumps to the handler state and records the exception for the
            // runtime.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Builds one card for row _k: each cell from column 0 up to the first empty cell after column 0 is
 * joined with line breaks. Column 0 is included even when empty, and column 1 becomes the
 * upper-cased heading. The row ["a","Tip","b","",...] gives the heading "TIP" and a body of a, Tip
 * and b on three lines.
 */
public static String  _showrssitem(int _k) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ls = null;
anywheresoftware.b4a.objects.LabelWrapper _lst = null;
anywheresoftware.b4a.objects.PanelWrapper _sp = null;
String _itemtxt = "";
sistemi.scommesse.Ridotti.xml2map _xml2mp1 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _builder = null;
anywheresoftware.b4a.objects.collections.Map _currentitem = null;
String _title = "";
int _lt = 0;
int _ts = 0;
_xml2mp1 = new sistemi.scommesse.Ridotti.xml2map();
_builder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_currentitem = new anywheresoftware.b4a.objects.collections.Map();
_currentitem.Initialize();
_xml2mp1._initialize(processBA);
_builder.Initialize();
mostCurrent._rssscroll.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
_currentitem.Initialize();
mostCurrent._rssscroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The banner is brought forward so the card area never covers it.
mostCurrent._adview.BringToFront();
_title = "Nessun Dato disponibile";
{
final int limit16 = 100;
for (int _ds = 0;_ds <= limit16 ;_ds++ ) {
// an empty cell after the first one ends the row
if ((_datatable[_k][_ds]).equals("") && _ds>0) { 
_ds = 101;
 }else {
_title = _datatable[_k][1];
mostCurrent._itemlist.Add((Object)(_datatable[_k][_ds]));
_builder.Append(_datatable[_k][_ds]+anywheresoftware.b4a.keywords.Common.CRLF);
 };
 }
};
// Two-character "\n" sequences from the feed become real line breaks, and a fixed disclaimer
// paragraph is removed from the text.
_itemtxt = _builder.ToString().replace("\\n",anywheresoftware.b4a.keywords.Common.CRLF).replace("Le quote riportate sono indicative e costituiscono una media tra quelle proposte per ogni singolo evento dagli operatori (Bookmaker) nazionali. Le stesse potranno subire delle variazioni a seconda del bookmaker preso in considerazione dal giocatore.","");
_ls = new anywheresoftware.b4a.objects.LabelWrapper();
_lst = new anywheresoftware.b4a.objects.LabelWrapper();
_sp = new anywheresoftware.b4a.objects.PanelWrapper();
_title = _title.toUpperCase();
_lst.Initialize(mostCurrent.activityBA,"Lbl_data");
_ls.Initialize(mostCurrent.activityBA,"lbl_msg");
_sp.Initialize(mostCurrent.activityBA,"SinglePanelRss");
// Both labels are added at placeholder sizes and positioned below once the card's width is known.
_sp.AddView((android.view.View)(_lst.getObject()),0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_sp.AddView((android.view.View)(_ls.getObject()),0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// The card is the scroll width minus 30 dip, inset 15 dip, and the labels sit 25 dip inside it on
// each side.
_sp.setWidth(mostCurrent._rssscroll.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_sp.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_sp.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
_sp.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,169,234,168));
_lst.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_lst.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lst.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_lst.setWidth(_sp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_lst.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(70));
_lst.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lst.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lst.setTextSize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(6)));
// The body label starts below the 70 dip heading: 20 + 5 + 70 = 95 dip from the top of the card.
_ls.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(20)+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)+_lst.getHeight());
_ls.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_ls.setWidth(_sp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_ls.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(250));
_ls.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_ls.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,169,234,168));
mostCurrent._rssscroll.getPanel().AddView((android.view.View)(_sp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),0,_sp.getWidth(),_sp.getHeight());
_lst.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_title));
_ls.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_itemtxt));
// Body height is 200 dip plus the measured text height, and the card adds 25 dip to that; at
// density 1 with 300 px of text the body is 500, the card 525 and the scroll panel 540.
_lt = anywheresoftware.b4a.keywords.Common.DipToCurrent(200);
_lt = _lt+mostCurrent._stringutils.MeasureMultilineTextHeight(_ls.getObject(),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_ls.getText()));
_ls.setHeight(_lt);
_sp.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(5)+_ls.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_ts = _ts+_sp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
// The scroll panel is as tall as the card and the margin under it.
mostCurrent._rssscroll.getPanel().setHeight(_ts);
mostCurrent._rssscroll.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._rssscroll.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._rssscroll.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
_sp.setTag((Object)("PRIMO *#*SECONDO"));
// Scrolls back to the top of the single card.
mostCurrent._rssscroll.setScrollPosition(1);
return "";
}
/**
 * Runs on every create through initializeGlobals: each view wrapper is replaced by a new,
 * uninitialized one, and the table is reallocated as 100 rows of 100 empty strings, so data from
 * an earlier instance is discarded.
 */
public static String  _globals() throws Exception{
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._progressdialog = new sistemi.scommesse.Ridotti.simpleprogressdialog();
_visibletoggle = false;
_rss_title = "";
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rssscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._actionbar = new anywheresoftware.b4a.objects.StdActionBar();
mostCurrent._actionbarhelper = new de.amberhome.actionbarhelper.ActionBarHelper();
mostCurrent._materialmenu = new com.talnorix.materialmenu.MSMaterialMenu();
mostCurrent._slidemenu = new sistemi.scommesse.Ridotti.slidemenu();
mostCurrent._translator = new sistemi.scommesse.Ridotti.ahatranslate();
mostCurrent._pal_avv_quote = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._layoutvalues = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._webscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._webb = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lbl_webb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_webb = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._back_webb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_selectedindex = 0;
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._jsinterface = new uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface();
mostCurrent._reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_screenrotation = 0;
mostCurrent._panellist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titlelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._rsspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._admypubb = new anywheresoftware.b4a.objects.PanelWrapper();
_datatable = new String[100][];
{
int d0 = _datatable.length;
for (int i0 = 0;i0 < d0;i0++) {
_datatable[i0] = new String[100];
Arrays.fill(_datatable[i0],"");
}
}
;
_itemcount = 0;
mostCurrent._datamap1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._datamap2 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._datamap3 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._datamap4 = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * The MaterialMenu drawable serves as the action-bar icon and animates to its arrow state over
 * 1000 ms.
 */
public static String  _setupmenuicon() throws Exception{
mostCurrent._materialmenu.setScaleAndStroke(processBA,2,2);
mostCurrent._materialmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._actionbarhelper.setIcon(mostCurrent._materialmenu.getDrawable());
mostCurrent._materialmenu.setTransformationDuration(1000);
mostCurrent._materialmenu.animatePressedState("ARROW");
return "";
}
/**
 * The title text comes from the translator's entry for "indietro" and is shown in light gray.
 */
public static String  _setupactionbar() throws Exception{
mostCurrent._activity.setTitle(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(mostCurrent._translator._translate("indietro")));
mostCurrent._actionbar.setNavigationMode(anywheresoftware.b4a.objects.StdActionBar.NAVIGATION_MODE_STANDARD);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
return "";
}
/**
 * Opens the title list over the screen: the list starts 40 dip from the top and is the screen
 * height minus 50 dip, the header panel grows to the same height, and the cards are hidden. On an
 * 800 px screen at density 1 the list is 750 px tall.
 */
public static String  _panellist_click() throws Exception{
mostCurrent._titlelabel.getSingleLineLayout().Label.setTextSize(16);
mostCurrent._titlelabel.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._titlelabel.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._panellist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rsspanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.setLeft(0);
mostCurrent._panellist.setTop(0);
mostCurrent._panellist.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._panellist.BringToFront();
mostCurrent._rsspanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._titlelabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._titlelabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._titlelabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._titlelabel.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._titlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,169,234,168));
mostCurrent._titlelabel.BringToFront();
mostCurrent._panellist.setHeight(mostCurrent._titlelabel.getHeight());
mostCurrent._rssscroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Creates the single Timer that activity_create initializes.
 */
public static String  _process_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The first tick at 5 s shows the house ad for 15 s; the next tick hides it and waits 300 s before
 * showing it again. Starting from create, it shows at 5 s, hides at 20 s and shows again at 320 s.
 */
public static String  _ptime_tick() throws Exception{
_visibletoggle = anywheresoftware.b4a.keywords.Common.Not(_visibletoggle);
if (_visibletoggle) { 
mostCurrent._admypubb.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._admypubb.BringToFront();
_timer.setInterval((long) (15000));
 }else {
mostCurrent._admypubb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview.BringToFront();
// 5 minutes
_timer.setInterval((long) (300000));
 };
return "";
}
/**
 * Calls Bitmap.createScaledBitmap with filtering on, through reflection; it replaces
 * mostCurrent._reflection with a new instance, discarding the target set in activity_create.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source,int _newwidth,int _newheight) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
mostCurrent._reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.setObject((Bitmap)(mostCurrent._reflection.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_source.getObject(),(Object)(_newwidth),(Object)(_newheight),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _b;
}
public static String  _rsspanel_click() throws Exception{
return "";
}
/**
 * A tap on the header opens the same list as a tap on the panel.
 */
public static String  _rtitle_click() throws Exception{
_panellist_click();
return "";
}
/**
 * Collapses the list back to the 40 dip header, removes the current card and shows row _index.
 * List positions equal row numbers because _populatetitles adds the lines in row order.
 */
public static String  _titlelabel_itemclick(int _index,Object _value) throws Exception{
mostCurrent._panellist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rsspanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._titlelabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._titlelabel.setHeight(0);
mostCurrent._titlelabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._panellist.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._panellist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellist.BringToFront();
mostCurrent._titlelabel.GetItem(_index);
mostCurrent._rtitle.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("SCEGLI QUI IL PRONOSTICO"));
mostCurrent._progressdialog._hideprogress();
mostCurrent._rssscroll.getPanel().RemoveAllViews();
_showrssitem(_index);
return "";
}
/**
 * Every finished page load hides the progress dialog.
 */
public static String  _webb_pagefinished(String _url) throws Exception{
String _script = "";
mostCurrent._progressdialog._hideprogress();
// The script runs while _selectedindex is 1; setting it to 100 keeps later page loads from running
// it again.
if (_selectedindex==1) { 
_script = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"get_RssText.txt");
mostCurrent._webviewextras.ExecuteJavascript(_script);
_selectedindex = 100;
 };
return "";
}

    /**
     * Posted by onResume; it raises activity_resume only if its instance is still current when it
     * runs, so a resume for an instance that has since been replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            pronostico mostCurrent = pronostico.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                pronostico.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pronostico) Resume **");
                if (mostCurrent == pronostico.mostCurrent) {
                    pronostico.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * An inner class so that finish() closes the owning activity; kc must be set before the
     * runnable is posted.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the handler returned null or true. When the handler returns false for
         * the Back key, the activity finishes and the key counts as consumed; false for any other
         * key returns false.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) pronostico.processBA.raiseEvent2(pronostico.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    pronostico.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Each menu item raises "<event name>_click", with the item's title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            pronostico.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width. It then pins the layout params to the
     * measured size and calls afterFirstLayout once; it does nothing if the first layout has
     * already been handled or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!pronostico.afterFirstLayout && pronostico.mostCurrent != null) {
                if (pronostico.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    pronostico.mostCurrent.layout.getLayoutParams().height = pronostico.mostCurrent.layout.getHeight();
                    pronostico.mostCurrent.layout.getLayoutParams().width = pronostico.mostCurrent.layout.getWidth();
                    pronostico.afterFirstLayout = true;
                    pronostico.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
