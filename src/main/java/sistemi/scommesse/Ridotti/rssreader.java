/*
 * Shows a list of football news feeds and lets the user read an article inside the app. Startup
 * runs in a fixed order: onCreate waits for the first layout, then afterFirstLayout runs _globals,
 * then activity_create, then raises resume. activity_create builds the feed menu and the views,
 * then opens the first feed. load_rss hands the download to the imagedownloader module with
 * callback names; downloadrss_complete then calls populatersslist, which parses the saved feed
 * file into one card per item and passes the card image views to downloaderimage. Tapping a card
 * loads the article in a web view, and a script from the assets sends the page text back to
 * from_js_get_rsstext. A timer alternately shows a placeholder panel over the ad banner and brings
 * the banner back.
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
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.talnorix.materialmenu.MSMaterialMenu;

import de.amberhome.actionbarhelper.ActionBarHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

/**
 * Android activity that bridges lifecycle callbacks to the BA runtime, whose static subs below
 * hold the screen logic. All view state is reached through mostCurrent, so the subs only work
 * while an instance is current.
 */
public class rssreader extends Activity implements B4AActivity{
	/**
	 * Foreground instance. onCreate and onResume set it and onPause clears it. Every static sub
	 * dereferences it, so a sub that runs while the activity is paused would fail.
	 */
	public static rssreader mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout and started afterFirstLayout.
	 * Each onCreate resets it, so the poll runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It is cleared after the first create, so
	 * only the first instance in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Runtime shared by the whole process. The first onCreate creates it, later instances reuse
	 * it, and it raises events into the static subs by lowercase name.
	 */
	public static BA processBA;
	/**
	 * Runtime for this instance's views. It is created only in afterFirstLayout, so it is null
	 * during the layout wait; onResume checks for that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. It stays null when no items are added, and
     * onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is still alive, so two copies of this screen never coexist.
     */
    public static WeakReference<Activity> previousOne;
    public static Map _rssmap = null;
    public static Timer _refreshtimer = null;
public static String _k_k = "";
/**
 * Toggled by each ptime_tick call. It selects whether the placeholder panel or the ad banner is on
 * top.
 */
public static boolean _blinkon = false;
public static String _rss_title = "";
public static String[] _links_ret = null;
/**
 * Four slots handed to the downloader. Slot 0 is the module name, slot 1 the success sub and slot
 * 2 the error sub; slot 3 keeps the empty string set in _globals.
 */
public static String[] _links_ret_quota = null;
/**
 * Article-load state. 0 means idle, 1 means a card was tapped and the text script is due, 100
 * means the script has already run for this load.
 */
public static int _pagestate = 0;
/**
 * Display rotation read in activity_create. Zero selects the first layout branch in admod_see.
 */
public static int _rotation = 0;
public Common __c = null;
public StringUtils _stringutils = null;
/**
 * Progress dialog. load_rss and singlepanelrss_click show it; the download callbacks,
 * webb_pagefinished and from_js_get_rsstext hide it.
 */
public simpleprogressdialog _progressdialog = null;
/**
 * Each feed item accepted by populatersslist is appended here.
 */
public List _rssitems = null;
public _rssdoc _currentdoc = null;
/**
 * Scroll view whose inner panel holds the stacked feed cards.
 */
public ScrollViewWrapper _rssscroll = null;
/**
 * List of feed names. Entry i corresponds to _feedurls entry i.
 */
public ListViewWrapper _titlelabel = null;
public StdActionBar _actionbar = null;
public ActionBarHelper _actionbarhelper = null;
public MSMaterialMenu _materialmenu = null;
public slidemenu _slidemenu = null;
public ahatranslate _translator = null;
public CanvasWrapper.BitmapWrapper _mainbitmap = null;
public CanvasWrapper.BitmapWrapper _thumbbitmap = null;
public EditTextWrapper _pal_avv_quote = null;
public LayoutValues _layoutvalues = null;
/**
 * Article view: a scroll panel holding the card's image and the extracted page text.
 */
public ScrollViewWrapper _webscroll = null;
public WebViewWrapper _webb = null;
public LabelWrapper _lbl_webb = null;
public ImageViewWrapper _img_webb = null;
public ButtonWrapper _back_webb = null;
public AdViewWrapper _adview = null;
public WebViewExtras _webviewextras = null;
public DefaultJavascriptInterface _jsinterface = null;
public Reflection _reflection = null;
public PanelWrapper _panellist = null;
/**
 * Feed URLs, in the same order as the _titlelabel entries; titlelabel_itemclick maps a list
 * position to its URL through this list.
 */
public List _feedurls = null;
public PanelWrapper _rsspanel = null;
public LabelWrapper _rtitle = null;
/**
 * Placeholder panel with a bitmap from the assets. admod_see places it 50 dip above the banner and
 * ptime_tick shows and hides it.
 */
public PanelWrapper _mainpanel = null;
public main _mainactivity = null;
public pronostico _pronosticoscreen = null;
public ricerca_squadre _ricerca_squadre = null;
public ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public crea_bollette _crea_bollette = null;
public compila_sistema _compila_sistema = null;
public downloaderimage _imagedownloadhelper = null;
public imagedownloader _imageloader = null;
public sviluppo_sistema _sviluppo_sistema = null;
public firebasemessaging _messaging = null;
public goplaystore _playstore = null;
public starter _starter = null;
public sviluppo_bollette _sviluppo_bollette = null;
public statemanager _statemanager = null;
public size _screensize = null;
public httputils2service _httpservice = null;
/**
 * Record for one feed item. populatersslist assigns every string field directly without calling
 * Initialize, so IsInitialized stays false on those records.
 */
public static class _rssdoc{
public boolean IsInitialized;
public String description;
public String guid;
public String link;
public String pubdate;
public String title;
/**
 * Second image URL found in the item's enclosure text; it is only stored.
 */
public String urlS;
/**
 * First image URL found in the enclosure text; this is the one queued for download.
 */
public String urlX;
public void Initialize() {
IsInitialized = true;
title = "";
description = "";
link = "";
guid = "";
pubdate = "";
urlX = "";
urlS = "";
}
@Override
		public String toString() {
			// Delegates to BA.TypeToString to render the fields for logging.
			return BA.TypeToString(this, false);
		}}

/**
 * Looks up the main module by package name plus ".main" and invokes its static
 * initializeProcessGlobals by reflection. Any failure, such as a missing class or method, is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Class handle that other modules receive as the target of delayed sub calls, for example
 * slidemenu.
 */
public static Class<?> getObject() {
		return rssreader.class;
	}
	/**
	 * Caches whether the activity_keypress sub exists. Null means it has not been checked yet, so
	 * the lookup runs only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that the layout poll and afterFirstLayout act on this new instance.
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the table of subs and
		// records the screen density for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.rssreader");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (rssreader).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises resume, so events are not delivered to
        // a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous instance's view runtime until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// wl is handed to the starter helper. Only when the helper returns true is the poll posted
		// here after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once. It stops quietly if another poll already
	 * finished or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixels, so later layout passes keep this size
			// for the views placed by activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters. The view runtime and activity wrapper come first, then process globals,
	 * then _globals, which creates the wrappers that activity_create initializes; without that
	 * step activity_create would dereference null fields. Resume is raised last.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.rssreader");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts numbering of view ids for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.rssreader", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (rssreader) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become current; if so, resume is skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (rssreader) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, calls invalidateOptionsMenu by reflection, so the menu is rebuilt with
        // any items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
         // The home button is routed to activity_actionbarhomeclick and consumed; any other item
         // goes to the platform.
         if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
 }
        @Override
		public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // The event is raised only when the sub exists, so the check costs no event dispatch
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's lowercased event name plus "_click", with the item title as sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key was consumed. A false result
		 * for Back finishes the activity and still counts as consumed. A false result for any
		 * other key returns false so the platform handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	 @Override
		public void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
            // Replaces the stored intent, so later getIntent calls see the newest one before the
            // hook runs.
            this.setIntent(intent);
	        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (rssreader) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It holds the activity weakly and does nothing if another instance
     * became current, or none is current, by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (rssreader) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);			
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Result data goes to processBA first; the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as a separate event with a granted flag, true when the result
        // code is 0 (PERMISSION_GRANTED).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Clears the main module's _menu_eventi flag. The screen closes only when the article view is
 * hidden; while an article is shown this sub does nothing else.
 */
public static String _activity_actionbarhomeclick() throws Exception{
mostCurrent._mainactivity._menu_eventi = false;
if (!mostCurrent._webscroll.getVisible()) { 
mostCurrent._activity.Finish();}
return "";
}
/**
 * Runs once per instance after _globals. It loads the "Main" layout and reads the display rotation
 * through a reflection chain: activity, then window manager, then default display, then
 * getRotation. It then fills 25 feed name and URL pairs, builds the hidden article view and the
 * card scroll view, sets up the action bar, menus and banner, opens the first feed and starts the
 * timer.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._translator._initialize(processBA);
mostCurrent._layoutvalues = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._reflection.Target = mostCurrent._reflection.GetActivity(processBA);
mostCurrent._reflection.Target = mostCurrent._reflection.RunMethod("getWindowManager");
mostCurrent._reflection.Target = mostCurrent._reflection.RunMethod("getDefaultDisplay");
_rotation = (int)(BA.ObjectToNumber(mostCurrent._reflection.RunMethod("getRotation")));
// The feed selector starts collapsed to a 40 dip header row.
mostCurrent._panellist.setHeight(Common.DipToCurrent(40));
mostCurrent._feedurls.Initialize();
// Each AddSingleLine is paired with the Add that follows, so list position i and _feedurls index i
// always refer to the same feed.
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Calcio >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/calcio.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sulla Seria-A >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/serie-a.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sulla Seria-B >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/serie-b.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Calcio Mercato >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/calciomercato.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Calcio Estero >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/calcio-estero.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News su Atalanta >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Atalanta.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Bologna >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Bologna.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Cagliari >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Cagliari.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Chievo >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Chievo.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Empoli >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Empoli.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Crotone >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Crotone.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Fiorentina >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Fiorentina.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Genoa >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Genoa.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Inter >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Inter.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Juventus >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Juventus.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Lazio >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Lazio.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Milan >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Milan.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Napoli >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Napoli.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Palermo >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Palermo.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Pescara >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Pescara.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Roma >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Roma.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Sampdoria >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Sampdoria.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Sassuolo >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Sassuolo.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Torino >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Torino.xml");
mostCurrent._titlelabel.AddSingleLine(BA.ObjectToCharSequence("News sul Udinese >"));
mostCurrent._feedurls.Add("http://www.gazzetta.it/rss/Squadre/Udinese.xml");
// The list stays hidden until the header is tapped (panellist_click).
mostCurrent._titlelabel.setVisible(false);
mostCurrent._rssitems.Initialize();
mostCurrent._progressdialog._initialize(processBA,mostCurrent._activity);
mostCurrent._webscroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._lbl_webb.Initialize(mostCurrent.activityBA,"");
mostCurrent._img_webb.Initialize(mostCurrent.activityBA,"");
mostCurrent._back_webb.Initialize(mostCurrent.activityBA,"");
// The extras wrapper registers the JavaScript interface on this web view, so script run in the
// loaded page has a channel back into the activity.
mostCurrent._webviewextras.Initialize(mostCurrent._webb.getObject());
Reflection _r = new Reflection();
_r.Target = mostCurrent._webb.getObject();
mostCurrent._jsinterface.Initialize(mostCurrent.activityBA);
mostCurrent._webviewextras.AddJavascriptInterface(mostCurrent._jsinterface,"");
mostCurrent._webb.setJavaScriptEnabled(true);
// The article scroll starts 50 dip below the top and spans the full screen width and height.
mostCurrent._activity.AddView(mostCurrent._webscroll.getObject(),0,Common.DipToCurrent(50),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// Image at 25 dip from each side, 200 dip high. The label is placed 10 dip below it, using the 200
// dip height just set, and is 5000 dip tall to match the inner panel height set below.
mostCurrent._webscroll.getPanel().AddView(mostCurrent._img_webb.getObject(),Common.DipToCurrent(25),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(50),Common.DipToCurrent(200));
mostCurrent._webscroll.getPanel().AddView(mostCurrent._lbl_webb.getObject(),Common.DipToCurrent(25),mostCurrent._img_webb.getHeight()+Common.DipToCurrent(10),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(50),Common.DipToCurrent(5000));
// Back button: full width, 50 dip high, its top 85 dip above the bottom of the screen.
mostCurrent._activity.AddView(mostCurrent._back_webb.getObject(),0,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(85),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._back_webb.setText(BA.ObjectToCharSequence("Back"));
mostCurrent._back_webb.setTextSize(16.0F);
mostCurrent._back_webb.setGravity(Common.Gravity.CENTER);
mostCurrent._back_webb.setColor(Colors.LightGray);
mostCurrent._lbl_webb.setGravity(Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._img_webb.setGravity(Common.Gravity.FILL);
mostCurrent._webscroll.getPanel().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._webscroll.getPanel().setHeight(Common.DipToCurrent(5000));
// The whole article view stays hidden until a card is tapped.
mostCurrent._webb.setVisible(false);
mostCurrent._webscroll.setVisible(false);
mostCurrent._back_webb.setVisible(false);
mostCurrent._rssscroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._rssscroll.getObject(),0,Common.DipToCurrent(50),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._rssscroll.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._actionbar.Initialize("NavigationBar",mostCurrent.activityBA);
mostCurrent._actionbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._materialmenu.Initialize(processBA,"MaterialMenu");
// The slide menu is 75% of the screen width.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,rssreader.getObject(),"SlidingMenu",0,Common.PerXToCurrent(75.0F,mostCurrent.activityBA));
_setupactionbar();
_setupmaterialmenu();
// admod_see returns the same wrapper after initializing or moving it, and it is stored back.
mostCurrent._adview = _admod_see(mostCurrent._adview);
mostCurrent._rtitle.setTextColor(Colors.Black);
mostCurrent._rtitle.setColor(Colors.White);
mostCurrent._rtitle.setGravity(Common.Gravity.CENTER);
mostCurrent._rtitle.setTextSize(20.0F);
// The header shows entry 0, which matches the feed opened on the next line.
mostCurrent._rtitle.setText(BA.ObjectToCharSequence(mostCurrent._titlelabel.GetItem(0)));
_openfeed("http://www.gazzetta.it/rss/calcio.xml");
mostCurrent._rsspanel.setVisible(true);
mostCurrent._panellist.BringToFront();
// The first tick comes after 5 s. ptime_tick then switches between 15 s and 300 s intervals.
_refreshtimer.Initialize(processBA,"ptime",5000L);
_refreshtimer.setEnabled(true);
return "";
}
/**
 * Forwards pause and resume to the ad view. Resume also records the current page name in the
 * starter module.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._adview.Resume();
mostCurrent._starter._page = "RssReader";
return "";
}
/**
 * Centers a 320 dip banner horizontally and places it 50 dip above the bottom. Example: width 1080
 * px at density 3 gives (1080 - 960) / 2 = 60 px left and a top of height minus 150 px. In the
 * non-zero rotation branch it also moves the Back button to the right edge at that top and forces
 * the left position to 1. The first call builds the banner and a hidden placeholder; later calls
 * only move the banner.
 */
public static AdViewWrapper  _admod_see(AdViewWrapper _adv) throws Exception{
int _xleft;
int _ytop;
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
BitmapDrawable _bmd_pubb = new BitmapDrawable();
_bmd_pubb.Initialize(Common.LoadBitmap(File.getDirAssets(),"pubblicita.png").getObject());
mostCurrent._mainpanel.setBackground(_bmd_pubb.getObject());
if (_rotation==0) { 
_xleft = (int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/2.0);
_ytop = mostCurrent._activity.getHeight()-Common.DipToCurrent(50);
 }else {
_xleft = (int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/2.0);
_ytop = mostCurrent._activity.getHeight()-Common.DipToCurrent(50);
mostCurrent._back_webb.setGravity(Common.Gravity.RIGHT);
mostCurrent._back_webb.setHeight(Common.DipToCurrent(60));
mostCurrent._back_webb.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_xleft);
mostCurrent._back_webb.setTop(_ytop);
mostCurrent._back_webb.setLeft(mostCurrent._activity.getWidth()-mostCurrent._back_webb.getWidth());
mostCurrent._back_webb.BringToFront();
_xleft = 1;
 }
// first call: create the banner and the placeholder panel above it
if (!_adv.IsInitialized()) { 
// On creation the banner is placed at x 0 across the full width; the computed left position is
// used only by later calls.
_adv.Initialize(mostCurrent.activityBA,"banner_SistRidotti","");
mostCurrent._activity.AddView(_adv.getObject(),0,_ytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
_adv.LoadAd();
// The placeholder sits directly above the banner, 50 dip higher, and starts hidden for ptime_tick
// to reveal.
mostCurrent._activity.AddView(mostCurrent._mainpanel.getObject(),0,_ytop-Common.DipToCurrent(50),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._mainpanel.setVisible(false);
 }else {
_adv.setLeft(_xleft);
_adv.setTop(_ytop);
}
return _adv;
}
public static String  _admypubb_click() throws Exception{
// Opens the platform browser on a fixed download page.
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://download.example/android"));
return "";
}
/**
 * Leaves the article view. It restores the title and menu icon, shows the feed header and the card
 * list again, and keeps the banner on top.
 */
public static String  _back_webb_click() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._translator._translate("indietro")));
mostCurrent._materialmenu.setVisible(true);
mostCurrent._panellist.setVisible(true);
mostCurrent._panellist.BringToFront();
mostCurrent._webscroll.setVisible(false);
mostCurrent._back_webb.setVisible(false);
mostCurrent._rssscroll.setVisible(true);
mostCurrent._rssscroll.BringToFront();
mostCurrent._adview.BringToFront();
return "";
}
public static String  _downloadimg_complete() throws Exception{
Common.LogImpl("","img downloaded",0);
return "";
}
/**
 * Replaces the view's picture with a 180 by 160 pixel filtered copy made by _scalebitmap.
 */
public static String  _downloadimg_completed(ImageViewWrapper _v) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.setObject(_v.getBitmap());
if (_bmp != null) { 
_v.setBitmap(_scalebitmap(_bmp,180,160).getObject());}
return "";
}
public static String  _openfeed(String _url) throws Exception{
// Tag 1 is stored on the request key and comes back as the tag argument of downloadrss_complete.
_load_rss(1,_url);
return "";
}
public static String  _downloadrss_complete(int _tag) throws Exception{
mostCurrent._progressdialog._hideprogress();
// Removes the old cards before populatersslist stacks the new ones, starting from y 0.
mostCurrent._rssscroll.getPanel().RemoveAllViews();
_populatersslist();
return "";
}
public static String  _downloadrss_error() throws Exception{
mostCurrent._progressdialog._hideprogress();
return "";
}
/**
 * The label text is a blank line, the article title, an empty line and the script's text. Hiding
 * the progress dialog here ends the wait that singlepanelrss_click started.
 */
public static String  _from_js_get_rsstext(String _rs) throws Exception{
mostCurrent._lbl_webb.setText(BA.ObjectToCharSequence(Common.CRLF+_rss_title+Common.CRLF+Common.CRLF+_rs));
mostCurrent._lbl_webb.setText(BA.ObjectToCharSequence(mostCurrent._lbl_webb.getText().replace(""," ")));
mostCurrent._lbl_webb.setTextSize(20.0F);
mostCurrent._lbl_webb.setGravity(Common.Gravity.TOP | Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._progressdialog._hideprogress();
mostCurrent._img_webb.Invalidate();
mostCurrent._img_webb.setVisible(true);
return "";
}
/**
 * Reads the saved feed file from the SistemiRidotti folder under external storage and parses it
 * with xml2map into nested maps: root entry, then "channel", then the "item" list. Each item that
 * passes _isgazzettalink becomes an _rssdoc and a card stacked below the previous one. Each card's
 * image view is mapped to its first image URL, and the whole map goes to downloaderimage in one
 * call.
 */
public static String  _populatersslist() throws Exception{
int _yy = 0;
int _matches = 0;
xml2map _xml_utils = new xml2map();
Map _urls = new Map();
_urls.Initialize();
_xml_utils._initialize(rssreader.processBA);
mostCurrent._rssscroll.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_urls.Initialize();
mostCurrent._rssscroll.setVisible(true);
mostCurrent._adview.BringToFront();
// The parsed tree is kept in the static _rssmap, replacing the one from the previous feed.
_rssmap = _xml_utils._parsestring(File.ReadString(File.getDirRootExternal()+"/SistemiRidotti/",""));
Map _myouter = new Map();
_myouter.setObject((Map.MyMap)(_rssmap.Get("")));
Map _mydoc = new Map();
_mydoc.setObject((Map.MyMap)(_myouter.Get("channel")));
List _myitem = new List();
_myitem.setObject((java.util.List)(_mydoc.Get("item")));
Map _tempmap = new Map();
int _numitems = _myitem.getSize();
for (int _i = 0; _i < _numitems; _i++) {
_tempmap.setObject((Map.MyMap)(_myitem.Get(_i)));
_rssdoc _rss = new _rssdoc();
String _title = BA.ObjectToString(_tempmap.Get("title"));
String _desc = BA.ObjectToString(_tempmap.Get("description"));
String _link = BA.ObjectToString(_tempmap.Get("link"));
// skip items that link outside gazzetta.it
if (!_isgazzettalink(_link)) {
continue;}
String _guid_test = BA.ObjectToString(_tempmap.Get("guid"));
_rss.pubdate = BA.ObjectToString(_tempmap.Get(""));
_rss.title = _title;
_rss.description = _desc;
_rss.link = _link;
_rss.guid = _guid_test;
String _s = BA.ObjectToString(_tempmap.Get("enclosure"));
String _surlx = "";
int _posix = _s.indexOf("http");
int _posix2 = _s.indexOf("JPG");
int _posixx = _s.indexOf("jpg");
int _posixx2 = _s.indexOf("png");
if (_posix>0 && _posix2>0) { 
_surlx = _s.substring(_posix,_posix2+3);}
if (_posix>0 && _posixx>0) { 
_surlx = _s.substring(_posix,_posixx+3);}
if (_posix>0 && _posixx2>0) { 
_surlx = _s.substring(_posix,_posixx2+3);}
// The second search looks for "http" and "JPG" from 4 past the first "JPG" position, but "jpg" and
// "png" are searched again from the start. _matches counts the hits, and the result is stored only
// as urlS.
_posix = _s.indexOf("http",_posix2+4);
_posix2 = _s.indexOf("JPG",_posix2+4);
_posixx = _s.indexOf("jpg");
_posixx2 = _s.indexOf("png");
String _surls = "";
if (_posix>0 && _posix2>0) { 
_surls = _s.substring(_posix,_posix2+3);
_matches = _matches+1;}
if (_posix>0 && _posixx>0) { 
_surls = _s.substring(_posix,_posixx+3);
_matches = _matches+1;}
if (_posix>0 && _posixx2>0) { 
_surls = _s.substring(_posix,_posixx2+3);
_matches = _matches+1;}
_rss.urlS = _surls;
_rss.urlX = _surlx;
mostCurrent._rssitems.Add(_rss);
ImageViewWrapper _img = new ImageViewWrapper();
LabelWrapper _lwd = new LabelWrapper();
LabelWrapper _lwt = new LabelWrapper();
PanelWrapper _cust = new PanelWrapper();
_img.Initialize(mostCurrent.activityBA,"ImageT");
_lwt.Initialize(mostCurrent.activityBA,"");
_lwd.Initialize(mostCurrent.activityBA,"");
_cust.Initialize(mostCurrent.activityBA,"SinglePanelRss");
// The children are added at placeholder sizes and then sized against the card width, which is the
// scroll width minus 30 dip.
_cust.AddView(_img.getObject(),0,0,Common.DipToCurrent(1),Common.DipToCurrent(1));
_cust.AddView(_lwt.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(40));
_cust.AddView(_lwd.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(40));
_cust.setWidth(mostCurrent._rssscroll.getWidth()-Common.DipToCurrent(30));
_cust.setLeft(Common.DipToCurrent(15));
_cust.setElevation(Common.DipToCurrent(10));
_cust.setColor(Colors.ARGB(255,169,234,168));
_lwt.setTop(Common.DipToCurrent(5));
_lwt.setTextColor(Colors.Black);
_lwt.setLeft(Common.DipToCurrent(25));
_lwt.setWidth(_cust.getWidth()-Common.DipToCurrent(50));
_lwt.setHeight(Common.DipToCurrent(30));
_lwt.setColor(Colors.ARGB(255,169,234,168));
_lwt.setGravity(Common.Gravity.CENTER_HORIZONTAL);
_img.setWidth(_cust.getWidth()-Common.DipToCurrent(50));
_img.setLeft(Common.DipToCurrent(25));
_img.setTop(Common.DipToCurrent(15)+_lwt.getHeight());
_img.setHeight(Common.DipToCurrent(200));
_img.setGravity(Common.Gravity.FILL);
// The description label is placed below the title and image. Example: a 30 dip title and a 200 dip
// image give 20 + 5 + 5 + 200 + 30 = 260 dip.
_lwd.setTop(Common.DipToCurrent(20)+Common.DipToCurrent(5)+Common.DipToCurrent(5)+_img.getHeight()+_lwt.getHeight());
_lwd.setLeft(Common.DipToCurrent(25));
_lwd.setWidth(_cust.getWidth()-Common.DipToCurrent(50));
_lwd.setHeight(Common.DipToCurrent(250));
_lwd.setGravity(Common.Gravity.CENTER_HORIZONTAL);
_lwd.setColor(Colors.ARGB(255,169,234,168));
// The card is added at the running offset _yy before its final height is known; setHeight below
// grows it in place.
mostCurrent._rssscroll.getPanel().AddView(_cust.getObject(),Common.DipToCurrent(15),_yy,_cust.getWidth(),_cust.getHeight());
// The title label shows the item's publication date, not its title.
_lwt.setText(BA.ObjectToCharSequence(_rss.pubdate));
_rss.description = _rss.description.replace("","\n");
_rss.description = _rss.description.replace("","\n");
_rss.description = _rss.description.replace("","\n");
_rss.description = _rss.description.replace("","\n");
_lwd.setText(BA.ObjectToCharSequence(_rss.description));
// The label height is measured from the wrapped text, so long descriptions are not clipped.
_lwd.setHeight(mostCurrent._stringutils.MeasureMultilineTextHeight(_lwd.getObject(),BA.ObjectToCharSequence(_lwd.getText())));
// Card height is 15 dip plus the image plus the description plus 20 dip. Example: a 200 dip image
// and a 100 dip description give 335 dip.
_cust.setHeight(Common.DipToCurrent(5)+Common.DipToCurrent(5)+Common.DipToCurrent(5)+_img.getHeight()+_lwd.getHeight()+Common.DipToCurrent(10)+Common.DipToCurrent(10));
// Leaves a 15 dip gap before the next card. The inner panel height tracks _yy, so the scroll range
// covers every card added so far.
_yy = _cust.getHeight()+_yy+Common.DipToCurrent(15);
mostCurrent._rssscroll.getPanel().setHeight(_yy);
mostCurrent._rssscroll.getPanel().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._rssscroll.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._rssscroll.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// singlepanelrss_click splits this tag and uses part 0 as the article link and part 1 as its
// title.
_cust.setTag(_rss.link+"*#*"+_rss.title);
_urls.Put(_img.getObject(),_rss.urlX);
 }
// One delayed call passes the whole map of image views to URLs; DownloadImg_completed is the sub
// named for the results.
Common.CallSubDelayed3(processBA,downloaderimage.getObject(),"DownloadImg",_urls,"DownloadImg_completed");
return "";
}
/**
 * Accepts relative links, which have no scheme and no authority. An absolute link passes only with
 * http or https (any case) and a host equal to the fixed news host, ignoring case. Text that
 * cannot be parsed as a URI returns false. Example: "/calcio/a.shtml" is true, the host without
 * its www prefix is false, and an ftp link is false.
 */
private static boolean _isgazzettalink(String _link) {
try {
java.net.URI _u = new java.net.URI(_link.trim());
if (_u.getScheme() == null && _u.getRawAuthority() == null) {
return true;}
return ("http".equalsIgnoreCase(_u.getScheme()) || "https".equalsIgnoreCase(_u.getScheme())) && "www.gazzetta.it".equalsIgnoreCase(_u.getHost());
} catch (java.net.URISyntaxException e) {
return false;
}
}
/**
 * Runs through the "globals" event before activity_create. It gives each instance fresh view
 * wrappers and helpers, resets _pagestate and _rotation to 0, and fills the two four-slot link
 * arrays with empty strings.
 */
public static String  _globals() throws Exception{
mostCurrent._stringutils = new StringUtils();
mostCurrent._progressdialog = new simpleprogressdialog();
_blinkon = false;
_rss_title = "";
mostCurrent._rssitems = new List();
mostCurrent._currentdoc = new _rssdoc();
mostCurrent._rssscroll = new ScrollViewWrapper();
mostCurrent._titlelabel = new ListViewWrapper();
mostCurrent._actionbar = new StdActionBar();
mostCurrent._actionbarhelper = new ActionBarHelper();
mostCurrent._materialmenu = new MSMaterialMenu();
mostCurrent._slidemenu = new slidemenu();
mostCurrent._translator = new ahatranslate();
mostCurrent._mainbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._thumbbitmap = new CanvasWrapper.BitmapWrapper();
_links_ret = new String[4];
Arrays.fill(_links_ret,"");
_links_ret_quota = new String[4];
Arrays.fill(_links_ret_quota,"");
mostCurrent._pal_avv_quote = new EditTextWrapper();
mostCurrent._layoutvalues = new LayoutValues();
mostCurrent._webscroll = new ScrollViewWrapper();
mostCurrent._webb = new WebViewWrapper();
mostCurrent._lbl_webb = new LabelWrapper();
mostCurrent._img_webb = new ImageViewWrapper();
mostCurrent._back_webb = new ButtonWrapper();
mostCurrent._adview = new AdViewWrapper();
_pagestate = 0;
mostCurrent._webviewextras = new WebViewExtras();
mostCurrent._jsinterface = new DefaultJavascriptInterface();
mostCurrent._reflection = new Reflection();
_rotation = 0;
mostCurrent._panellist = new PanelWrapper();
mostCurrent._feedurls = new List();
mostCurrent._rsspanel = new PanelWrapper();
mostCurrent._rtitle = new LabelWrapper();
mostCurrent._mainpanel = new PanelWrapper();
return "";
}
/**
 * A fresh EditText serves as the map key, with the tag on it, and the feed URL as the value; the
 * request is queued to the imagedownloader module together with _links_ret_quota.
 */
public static String  _load_rss(int _tag,String _rssurl) throws Exception{
Map _myarg = new Map();
mostCurrent._progressdialog._showprogress();
_myarg.Initialize();
// The first two slots are blanked and then refilled below, so each request carries the current
// callback names.
_links_ret_quota[0] = "";
_links_ret_quota[1] = "";
mostCurrent._pal_avv_quote.Initialize(mostCurrent.activityBA,"");
mostCurrent._pal_avv_quote.setTag(_tag);
_myarg.Put(mostCurrent._pal_avv_quote.getObject(),_rssurl);
// module and subs called back when the download ends
_links_ret_quota[0] = "RssReader";
_links_ret_quota[1] = "downloadRSS_Complete";
_links_ret_quota[2] = "downloadRSS_Error";
Common.CallSubDelayed3(processBA,imagedownloader.getObject(),"Download",_myarg,_links_ret_quota);
return "";
}
public static String  _setupmaterialmenu() throws Exception{
// Icon drawn at scale 2 with stroke 2 in black, installed as the action bar icon, then animated
// over 1000 ms to the arrow state.
mostCurrent._materialmenu.setScaleAndStroke(processBA,2,2);
mostCurrent._materialmenu.setColor(Colors.Black);
mostCurrent._actionbarhelper.setIcon(mostCurrent._materialmenu.getDrawable());
mostCurrent._materialmenu.setTransformationDuration(1000);
mostCurrent._materialmenu.animatePressedState("ARROW");
return "";
}
public static String  _setupactionbar() throws Exception{
// The title is the translated "indietro" text in light gray, with the standard navigation mode.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._translator._translate("indietro")));
mostCurrent._actionbar.setNavigationMode(StdActionBar.NAVIGATION_MODE_STANDARD);
mostCurrent._activity.setTitleColor(Colors.LightGray);
return "";
}
/**
 * Opens the feed selector. The header panel becomes a full-width overlay at the top, the list is
 * shown 40 dip down with 40 dip rows and a height of screen height minus 50 dip, and the card list
 * is hidden until a feed is chosen.
 */
public static String  _panellist_click() throws Exception{
mostCurrent._titlelabel.getSingleLineLayout().Label.setTextColor(Colors.Black);
mostCurrent._titlelabel.getSingleLineLayout().Label.setGravity(Common.Gravity.CENTER);
mostCurrent._panellist.setEnabled(true);
mostCurrent._panellist.setVisible(true);
mostCurrent._rsspanel.setVisible(true);
mostCurrent._panellist.setLeft(0);
mostCurrent._panellist.setTop(0);
mostCurrent._panellist.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._panellist.BringToFront();
mostCurrent._rsspanel.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._titlelabel.setVisible(true);
mostCurrent._titlelabel.setHeight(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(50));
mostCurrent._titlelabel.setTop(Common.DipToCurrent(40));
mostCurrent._titlelabel.getSingleLineLayout().setItemHeight(Common.DipToCurrent(40));
mostCurrent._titlelabel.setColor(Colors.ARGB(255,169,234,168));
mostCurrent._titlelabel.BringToFront();
// The header panel height is matched to the list height so that the list inside it is not clipped.
mostCurrent._panellist.setHeight(mostCurrent._titlelabel.getHeight());
mostCurrent._rssscroll.setVisible(false);
return "";
}
/**
 * Process-level state: a new feed map and the refresh timer, which activity_create initializes
 * with the "ptime" event.
 */
public static String  _process_globals() throws Exception{
_rssmap = new Map();
_refreshtimer = new Timer();
_k_k = BA.__b(new byte[]{}, 353023);
return "";
}
/**
 * Alternates on each tick. On: the placeholder is shown on top for 15 s. Off: the banner is
 * brought back for 300 s. Example: 5 s after create the placeholder appears, after 15 s more it
 * hides, and it returns 5 minutes later.
 */
public static String  _ptime_tick() throws Exception{
_blinkon = Common.Not(_blinkon);
if (_blinkon) { 
mostCurrent._mainpanel.setVisible(true);
mostCurrent._mainpanel.BringToFront();
_refreshtimer.setInterval(15000L);
 }else {
mostCurrent._mainpanel.setVisible(false);
mostCurrent._adview.BringToFront();
_refreshtimer.setInterval(300000L);
 }
return "";
}
/**
 * Calls Bitmap.createScaledBitmap by reflection with filtering on and returns the new bitmap in a
 * wrapper. It replaces the shared _reflection object with a new instance.
 */
public static CanvasWrapper.BitmapWrapper  _scalebitmap(CanvasWrapper.BitmapWrapper _bmp,int _scaledwidth,int _scaledheight) throws Exception{
mostCurrent._reflection = new Reflection();
CanvasWrapper.BitmapWrapper _nbmp = new CanvasWrapper.BitmapWrapper();
_nbmp.setObject((Bitmap) mostCurrent._reflection.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{_bmp.getObject(),_scaledwidth,_scaledheight,true},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"}));
return _nbmp;
}
/**
 * The empty handler takes clicks on the panel so that nothing happens.
 */
public static String  _rsspanel_click() throws Exception{
return "";
}
/**
 * Tapping the header title opens the feed selector, the same as tapping its panel.
 */
public static String  _rtitle_click() throws Exception{
_panellist_click();
return "";
}
/**
 * The tapped card is the event sender. Its tag is split into link and title, and the article view
 * replaces the list. An absolute news-host link is loaded as is, and one containing "gazzetta"
 * that fails the host check falls to the else branch. Any other link, including a relative one, is
 * appended to the site root. The card's already downloaded image is copied into the article image.
 */
public static String  _singlepanelrss_click() throws Exception{
mostCurrent._progressdialog._showprogress();
PanelWrapper _ps = new PanelWrapper();
String[] _urlt = new String[0];
Arrays.fill(_urlt,"");
mostCurrent._panellist.setVisible(false);
mostCurrent._titlelabel.setVisible(false);
_ps.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
mostCurrent._webscroll.setVisible(true);
_urlt = Regex.Split("",BA.ObjectToString(_ps.getTag()));
if (_urlt[0].contains("gazzetta") && _isgazzettalink(_urlt[0])) { 
// the page talks to the app's JavaScript interface, so it is loaded over https only
mostCurrent._webb.LoadUrl(_urlt[0].trim().replaceFirst("^(?i)http:","https:"));
 }else {
// Example: "calcio/a.shtml" fails the contains test and is loaded as the site root followed by
// "calcio/a.shtml".
mostCurrent._webb.LoadUrl("https://www.gazzetta.it/"+_urlt[0]);
 }
mostCurrent._lbl_webb.setText(BA.ObjectToCharSequence(""));
mostCurrent._webscroll.setScrollPosition(1);
_rss_title = _urlt[1];
// makes webb_PageFinished run the text extraction script
_pagestate = 1;
mostCurrent._webscroll.BringToFront();
mostCurrent._rssscroll.setVisible(false);
mostCurrent._back_webb.setVisible(true);
mostCurrent._back_webb.BringToFront();
mostCurrent._adview.BringToFront();
ImageViewWrapper _img = new ImageViewWrapper();
// Walks the card's children from last to first; each ImageView found is copied into the article
// image.
for (int _ii = _ps.getNumberOfViews()-1; _ii >= 0; _ii--) {
ConcreteViewWrapper _v = _ps.GetView(_ii);
if (_v.getObjectOrNull() instanceof ImageView) { 
_img.setObject((ImageView) _v.getObject());
mostCurrent._img_webb.setBitmap(_img.getBitmap());
mostCurrent._img_webb.Invalidate();
mostCurrent._img_webb.setVisible(true);
 }
 }
// The title is cleared and the menu icon hidden while an article is open; _back_webb_click
// restores both.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._materialmenu.setVisible(false);
return "";
}
/**
 * Collapses the list back to the 40 dip header, shows the tapped name as the title, and opens the
 * URL at the same position in _feedurls.
 */
public static String  _titlelabel_itemclick(int _position,Object _value) throws Exception{
mostCurrent._panellist.setEnabled(true);
mostCurrent._panellist.setVisible(true);
mostCurrent._rsspanel.setVisible(true);
mostCurrent._titlelabel.setVisible(false);
mostCurrent._titlelabel.setHeight(0);
mostCurrent._titlelabel.setTop(Common.DipToCurrent(0));
mostCurrent._panellist.setHeight(Common.DipToCurrent(40));
mostCurrent._panellist.setVisible(true);
mostCurrent._panellist.BringToFront();
mostCurrent._titlelabel.GetItem(_position);
mostCurrent._rtitle.setText(BA.ObjectToCharSequence(mostCurrent._titlelabel.GetItem(_position)));
_openfeed(BA.ObjectToString(mostCurrent._feedurls.Get(_position)));
return "";
}
/**
 * Hides the progress dialog on every page finish. The extraction script from the assets runs only
 * in state 1, and the switch to 100 stops later finish events of the same load from running it
 * again.
 */
public static String  _webb_pagefinished(String _url) throws Exception{
mostCurrent._progressdialog._hideprogress();
if (_pagestate==1) { 
String _rstxt = File.ReadString(File.getDirAssets(),"get_RssText.txt");
mostCurrent._webviewextras.ExecuteJavascript(_rstxt);
_pagestate = 100;
 }
return "";
}
}
