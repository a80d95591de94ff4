/*
 * An Android activity, running on the B4A runtime, for browsing football matches by nation and
 * championship and assigning a chosen match to one of the slots in compila_sistema._items. Android
 * lifecycle callbacks go through processBA, which raises the lowercase event subs below, and
 * onCreate waits for the first layout before _globals and _activity_create run. Match data comes
 * as JSON pages fetched by the imagedownloader service; seven nation pages are cached in
 * main._nationpages, while a single day's page is downloaded on demand. Parsed pages fill
 * _championships[nation][championship] and _matches[nation][championship][match], which the two
 * list clicks turn into rows of _listincontri. Tapping a row opens the _listsistema overlay, built
 * in _activity_resume, and tapping a slot there copies the match into that slot.
 */
package sistemi.scommesse.Ridotti;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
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

/**
 * Static subs reach this activity's views only through mostCurrent, so they must run while an
 * instance is current.
 */
public class ricerca_squadre extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub below reads its views
	 * through this reference.
	 */
	public static ricerca_squadre mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout more than once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as _firsttime, then cleared, so only the first creation in the
	 * process resets the data arrays.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created once and kept across activity recreations; events and
	 * hooks are raised through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds a paused instance that was not finishing, so that the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key event, then whether the keypress sub exists, so
     * the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Process-level timer created in _process_globals; its ticks call _ptime_tick, which
     * alternates the two ad views.
     */
    public static Timer ptimer = null;
public Common __c = null;
public PanelWrapper _adpanel = null;
public AdViewWrapper _admob = null;
public Reflection _r = null;
/**
 * Flipped on each _ptime_tick; true means the image panel is in front and false means the banner
 * is.
 */
public static boolean _blinkstate = false;
public static String _k1_k = "";
/**
 * Display rotation read in activity_create; 0 selects the portrait sizes and any other value
 * selects the alternative sizes and right-aligned button text.
 */
public static int _screenrotation = 0;
/**
 * Three strings passed to the downloader with every request: the module to call back, the success
 * sub and the error sub.
 */
public static String[] _links_ret = null;
/**
 * Seven views used as the download map keys, tagged 0 to 6; _xnations_downloaded reads the fetched
 * page back from their text.
 */
public EditTextWrapper[] _nationtext = null;
/**
 * Download key for the single-day page; _changedata_return parses its text.
 */
public EditTextWrapper _url_set = null;
public simpleprogressdialog _pd = null;
public static boolean _nationexpanded = false;
public static boolean _campionatiexpanded = false;
public ActionBarHelper _ab = null;
public StdActionBar _actionbar = null;
public MSMaterialMenu _materialmenu = null;
public slidemenu _slidingmenu = null;
public PanelWrapper _panel2 = null;
public customlistview _listcampionati = null;
public ScrollViewWrapper _listincontri = null;
public customlistview _listnation = null;
/**
 * Seven nations, indexed the same way as the nation list, _nationtext and main._nationpages.
 */
public _natio[] _nations = null;
/**
 * Championships per nation, [7][40]; a slot with an empty Snm or IsInitialized false ends the
 * list.
 */
public _campio[][] _championships = null;
/**
 * Matches per nation and championship. It is allocated [18][132][252], but the loops below use
 * only the first 7, 40 and 50 indexes.
 */
public _partite[][][] _matches = null;
/**
 * Index of the selected nation; it picks the first dimension of _championships and _matches.
 */
public static int _sel_listnation = 0;
public static int _sel_listcampionati = 0;
public ButtonWrapper _but1 = null;
public ButtonWrapper _okbtn = null;
public PanelWrapper _panel1 = null;
public ScrollViewWrapper _listsistema = null;
public static String _tzoffset = "";
/**
 * Per-nation count of stages written by _list_football_home_url, used as the next championship
 * slot.
 */
public static int[] _championshipcounts = null;
/**
 * Per-nation count of events in the stage being parsed, used as the next match slot.
 */
public static int[] _matchcounts = null;
/**
 * The match last tapped in the match list; _plistsistema_click copies it into a slot.
 */
public _partite _incontro_scelto = null;
/**
 * The row panel of the tapped match, kept so that its labels can be tinted once the match is
 * assigned.
 */
public PanelWrapper _incontro_sceltopan = null;
public PanelWrapper _p_incontri = null;
public LabelWrapper _lbltitle = null;
public CanvasWrapper.BitmapWrapper _todayicon = null;
public CanvasWrapper.BitmapWrapper _refreshicon = null;
public LabelWrapper _datecl = null;
public ahatranslate _translator = null;
public LayoutValues _lv = null;
public main _main = null;
public pronostico _pronostico = null;
public rssreader _rssreader = null;
public ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public crea_bollette _crea_bollette = null;
public compila_sistema _compila_sistema = null;
public downloaderimage _downloaderimage = null;
public imagedownloader _imagedownloader = null;
public sviluppo_sistema _sviluppo_sistema = null;
public firebasemessaging _firebasemessaging = null;
public goplaystore _goplaystore = null;
public starter _starter = null;
public sviluppo_bollette _sviluppo_bollette = null;
public statemanager _statemanager = null;
public size _size = null;
public httputils2service _httputils2service = null;

public static Class<?> getObject() {
		return ricerca_squadre.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
         if (processBA == null) {
		     // Built only once per process; the subs of this class are loaded here and the device
		     // density is recorded for scaling.
		     processBA = new BA(this.getApplicationContext(), null, null, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.ricerca_squadre");
			 processBA.loadHtSubs(this.getClass());
			 float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			 BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ricerca_squadre).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Clears the previous activity context so that nothing reaches the old views before the
		// new one exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl; when it returns true, the layout poll is scheduled here
        // after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, fixes the layout params to the
	 * measured size, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, then raises globals, activity_create and activity_resume in
	 * that order, because _globals allocates the wrappers that _activity_create initializes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.ricerca_squadre");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the layout about to be loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and the wrapper is rebuilt for
        // it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.ricerca_squadre", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run through main's class, looked up by reflection.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ricerca_squadre) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// _activity_create can finish the activity or open a dialog, and a pause clears
		// mostCurrent; the resume event is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ricerca_squadre) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that the items added in _setupactionbar during
        // activity_create appear.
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
        // A hook that returns true takes over building the menu.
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
			// The event name is lowercased, so "Refreshi" raises refreshi_click and
			// "ShowDateDialog" raises showdatedialog_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick instead of the default navigation.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always reports the click as
	 * handled.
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
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
    /**
     * Asks activity_keypress about the key; a null or true answer consumes it, and a false answer
     * for Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // _activity_keypress returns true for Back after finishing the activity itself, so
		    // finish() here runs only for false answers.
		    if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);	
	}
 @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later reads of getIntent see it.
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
        BA.LogInfo("** Activity (ricerca_squadre) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so that the next onCreate can close it.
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
		// Makes this instance current again. Before the first layout, activityBA is null and
		// afterFirstLayout raises the resume event itself.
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
     * Posted from onResume; it raises activity_resume only if the same activity is still current
     * when the message runs.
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
            BA.LogInfo("** Activity (ricerca_squadre) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the runtime; the hook gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and reallocates every per-activity wrapper and
	 * array.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Calls main.initializeProcessGlobals by reflection; any failure is rethrown unchecked and stops
 * the activity's start.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Closes the screen only when the slot overlay is hidden, and clears main._menu_eventi on the way
 * out.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
		if (!mostCurrent._listsistema.getVisible()) {
			main._menu_eventi = false;
			mostCurrent._activity.Finish();
			}
		return "";
	}
/**
 * Loads the layout, reads the rotation, sizes the slot overlay, sets up the ad and menus, computes
 * the time zone offset, then fills the lists from the cached pages or from a download for the
 * selected day.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.LoadLayout("set_squadre",mostCurrent.activityBA);
		// Reflection chain from the activity to its WindowManager, then its default Display, then
		// getRotation.
		mostCurrent._r.Target = mostCurrent._r.GetActivity(processBA);
		mostCurrent._r.Target = mostCurrent._r.RunMethod("getWindowManager");
		mostCurrent._r.Target = mostCurrent._r.RunMethod("getDefaultDisplay");
		_screenrotation = (int)(BA.ObjectToNumber(mostCurrent._r.RunMethod("getRotation")));
		mostCurrent._translator._initialize(processBA);
		mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
		// The overlay is 15% narrower than the screen and centered, starts at 15% of the height
		// and leaves 106 dip at the bottom; on a 1080 px wide screen it is 918 px wide at left 81.
		mostCurrent._listsistema.setWidth(mostCurrent._lv.Width-Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
		mostCurrent._listsistema.setLeft((int)((mostCurrent._lv.Width-mostCurrent._listsistema.getWidth())/2.0));
		mostCurrent._listsistema.setTop(Common.PerYToCurrent(15.0F,mostCurrent.activityBA));
		mostCurrent._listsistema.setHeight(mostCurrent._lv.Height-mostCurrent._listsistema.getTop()-Common.DipToCurrent(106));
		// In event mode the OK button shows the "fine" text; otherwise it shows the
		// "Compila_sistema" text.
		if (main._menu_eventi) {
			mostCurrent._okbtn.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("fine")));
			}
		else {
			mostCurrent._okbtn.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("Compila_sistema")));
			}
		mostCurrent._admob = _admod_see(mostCurrent._admob);
		mostCurrent._actionbar.Initialize("NavigationBar",mostCurrent.activityBA);
		mostCurrent._ab.Initialize(mostCurrent.activityBA);
		mostCurrent._materialmenu.Initialize(processBA,"MaterialMenu");
		// The sliding menu is 75% of the screen width.
		mostCurrent._slidingmenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlidingMenu",0,Common.PerXToCurrent(75.0F,mostCurrent.activityBA));
		_setupactionbar();
		_setupmaterialmenu();
		_setupplaceholder();
		mostCurrent._pd._initialize(processBA,mostCurrent._activity);
		_tzoffset = BA.NumberToString(_computetzoffset());
		// Only the first creation clears every championship, match and the chosen match.
		if (_firsttime) {
			_init_var();
			}
		// Temporary height; _add_incontri_layout sets the real height from the number of rows.
		mostCurrent._listincontri.getPanel().setHeight(Common.DipToCurrent(2500));
		_init_load_nation();
		mostCurrent._datecl.setGravity(Gravity.CENTER);
		mostCurrent._datecl.setTextSize(12.0F);
		mostCurrent._datecl.setText(BA.ObjectToCharSequence(main._selecteddate));
		String _vtitle[] = new String[3];
		Arrays.fill(_vtitle,"");
		// An empty date is treated as the multi-day mode.
		if (main._selecteddate.equals("")) {
			main._selecteddate = mostCurrent._translator._translate("Piugiorni");
			}
		// Multi-day mode works on the seven cached pages: some empty ones bring a warning dialog,
		// and all seven empty start a full download and leave at once, which also skips the timer
		// setup at the end.
		if (main._selecteddate.equals(mostCurrent._translator._translate("Piugiorni"))) {
			int _emptycount = 0;
			for (int _n = 0; _n <= 6; _n++) {
				if (main._nationpages[_n].length()==0) {
					Common.LogImpl("","" + BA.NumberToString(_n),0);
					_emptycount = _emptycount+1;
					}
				}
			if (_emptycount>0 && _emptycount<7) {
				Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._translator._translate("msg2")), BA.ObjectToCharSequence(mostCurrent._translator._translate("msg22")),mostCurrent.activityBA);
				}
			if (_emptycount==7) {
				_refreshi_click();
				return "";
				}
			// Championships are reset before the cached pages are parsed again, so that stale
			// names do not remain in the list.
			for (int _n = 0; _n <= 6; _n++) {
				for (int _c = 0; _c <= 39; _c++) {
					mostCurrent._championships[_n][_c].Initialize();
					}
				}
			_nations_downloaded_post(1);
			}
		else {
			// The selected date is stored as year-month-day; the label shows the three parts in
			// reverse order.
			String[] _sdata = Regex.Split("-",main._selecteddate);
			mostCurrent._datecl.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("eventiVisual")+_sdata[2]+"-"+_sdata[1]+"-"+_sdata[0]));
			for (int _n = 0; _n <= 6; _n++) {
				for (int _c = 0; _c <= 39; _c++) {
					mostCurrent._championships[_n][_c].Initialize();
					}
				}
			// Mode 2 parses the cached pages without refreshing the lists; _downloaddaynow then
			// fetches the day, and its callback _changedata_return refreshes them.
			_nations_downloaded_post(2);
			_downloaddaynow();
			}
		if (!main._quotesnote.equals("")) {
			// A toast shows the text before the marker only when the marker is past position 0;
			// substring(0, pos-1) also drops the character just before it, so with the marker at
			// 10 the toast shows characters 0 to 8.
			int _vposiz = main._quotesnote.indexOf("quote calcio orizzontale");
			if (_vposiz>0) {
				Common.ToastMessageShow(BA.ObjectToCharSequence("     Validità delle QUOTE "+main._quotesnote.substring(0,_vposiz-1)),true);
				}
			}
		// The blink timer starts disabled with a 20 s interval; _ptime_tick runs only once
		// something enables it.
		ptimer.Initialize(processBA,"ptime",20000L);
		ptimer.setEnabled(false);
		return "";
	}
/**
 * Back hides the progress dialog, finishes the activity and clears event mode, and returns true so
 * that HandleKeyDelayed does not finish the activity a second time.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
		if (_keycode==KeyCodes.KEYCODE_BACK) {
			mostCurrent._pd._hideprogress();
			mostCurrent._activity.Finish();
			main._menu_eventi = false;
			return true;
			}
		return false;
	}
/**
 * Stops the downloader service on every pause; outside event mode it also hides the overlay,
 * re-enables the main panel and pauses the banner.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
		Common.CallSubNew(processBA,imagedownloader.getObject(),"Service_Destroy");
		Common.StopService(processBA,imagedownloader.getObject());
		if (!main._menu_eventi) {
			mostCurrent._panel2.setVisible(false);
			mostCurrent._panel1.setEnabled(true);
			mostCurrent._panel1.setEnabled(true);
			mostCurrent._admob.Pause();
			}
		return "";
	}
/**
 * Records this screen as the last one shown and hides the overlay. Outside event mode it adds one
 * panel per filled slot of compila_sistema._items to _listsistema.
 */
public static String  _activity_resume() throws Exception{
		starter._lastscreen = "ricerca_squadre";
		mostCurrent._listsistema.setVisible(false);
		if (_screenrotation==0) {
			mostCurrent._okbtn.setGravity(Gravity.CENTER);
			}
		else {
			mostCurrent._okbtn.setGravity(Gravity.RIGHT);
			}
		mostCurrent._admob.Resume();
		if (!main._menu_eventi) {
			if (mostCurrent._listsistema.IsInitialized()) {
				mostCurrent._listsistema.setEnabled(false);
				mostCurrent._listsistema.setVisible(false);
				mostCurrent._listsistema.setColor(Colors.White);
				mostCurrent._listsistema.getPanel().setColor(Colors.White);
				mostCurrent._listsistema.BringToFront();
				// Setting _vch to the array length ends the loop at the first "endgame1" entry.
				final int limit17 = compila_sistema._items.length-1;
				for (int _vch = 0; _vch <= limit17; _vch++) {
					if (compila_sistema._items[_vch].P1.equals("endgame1")) {
						// "endgame1" marks the end of the filled entries
						_vch = compila_sistema._items.length;
						}
					else {
						final PanelWrapper _panel_ls = new PanelWrapper();
						final LabelWrapper _lblp1 = new LabelWrapper();
						final LabelWrapper _lblp2 = new LabelWrapper();
						final LabelWrapper _lbleid = new LabelWrapper();
						final LabelWrapper _lblda = new LabelWrapper();
						final LabelWrapper _lblpindex = new LabelWrapper();
						try {
							_panel_ls.Initialize(mostCurrent.activityBA,"PListSistema");
							_panel_ls.setColor(Colors.Green);
							_lblp1.Initialize(mostCurrent.activityBA,"");
							_lblp2.Initialize(mostCurrent.activityBA,"");
							_lblp1.setGravity(Gravity.CENTER);
							_lblp2.setGravity(Gravity.CENTER);
							_lblp1.setColor(Colors.ARGB(255,169,211,168));
							_lblp2.setColor(Colors.ARGB(255,169,211,168));
							_lbleid.Initialize(mostCurrent.activityBA,"");
							_lbleid.setVisible(false);
							_lblda.Initialize(mostCurrent.activityBA,"");
							_lblda.setVisible(false);
							_lblpindex.Initialize(mostCurrent.activityBA,"");
							_lblpindex.setVisible(false);
							int _width = mostCurrent._listsistema.getWidth();
							// Each slot is 80 dip tall and placed every 83 dip from 2 dip down, so
							// slot 3 starts at 251 dip.
							mostCurrent._listsistema.getPanel().AddView(_panel_ls.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(2)+Common.DipToCurrent(83)*_vch,_width,Common.DipToCurrent(80));
							// The content height becomes the panel height times (slot + 1) plus 70
							// dip, which leaves room under the last slot.
							mostCurrent._listsistema.getPanel().setHeight(_panel_ls.getHeight()*_vch+_panel_ls.getHeight()+Common.DipToCurrent(70));
							_panel_ls.AddView(_lblp1.getObject(),0,0,_width,Common.DipToCurrent(40));
							_panel_ls.AddView(_lblp2.getObject(),0,Common.DipToCurrent(40),_width,Common.DipToCurrent(40));
							// Hidden children 2, 3 and 4 hold Eid, dat and Pindex;
							// _plistsistema_click writes children 2 and 3 in the same order.
							_panel_ls.AddView(_lbleid.getObject(),0,0,10,10);
							_panel_ls.AddView(_lblda.getObject(),0,0,10,10);
							_panel_ls.AddView(_lblpindex.getObject(),0,0,10,10);
							_lblp1.setTextColor(Colors.Black);
							_lblp2.setTextColor(Colors.Black);
							_lblp1.setGravity(Gravity.CENTER);
							_lblp2.setGravity(Gravity.CENTER);
							_lblp1.setText(BA.ObjectToCharSequence(compila_sistema._items[_vch].P1));
							_lblp2.setText(BA.ObjectToCharSequence(compila_sistema._items[_vch].P2));
							_lbleid.setText(BA.ObjectToCharSequence(compila_sistema._items[_vch].Eid));
							_lblda.setText(BA.ObjectToCharSequence(compila_sistema._items[_vch].dat));
							_lblpindex.setText(BA.ObjectToCharSequence(compila_sistema._items[_vch].Pindex));
							// Fields are joined with "///" and the slot index comes last, as
							// element 4 that _plistsistema_click reads after splitting.
							_panel_ls.setTag(_lblp1.getText()+"///"+_lblp2.getText()+"///"+_lbleid.getText()+"///"+_lblda.getText()+"///"+BA.NumberToString(_vch));
							} 
						catch (Exception e93) {
							processBA.setLastException(e93); Common.LogImpl("","error resume",0);
							}
						}
					}
				}
			else {
				Common.LogImpl("","Resume in ricerca_squadre, ListSistema NON inizializzato",0);
				}
			}
		return "";
	}
/**
 * Rebuilds the match rows of the selected nation and championship. It stops at the first
 * initialized entry with an empty P1, which is either the empty entry that _list_home_url writes
 * after each match or an entry left empty by Initialize.
 */
public static String  _add_incontri_layout() throws Exception{
		mostCurrent._listincontri.getPanel().RemoveAllViews();
		mostCurrent._listincontri.getPanel().setColor(Colors.ARGB(255,169,211,168));
		String _meseshort[] = new String[0];
		Arrays.fill(_meseshort,"");
		_meseshort = mostCurrent._translator.translatelist("mesi_abbreviati");
		for (int _vr = 0; _vr <= 49; _vr++) {
			if (mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].IsInitialized && 
			mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].P1.equals("")) {
				// Setting _vr to 50 ends the loop.
				_vr = 50;
				}
			else {
				mostCurrent._p_incontri = new PanelWrapper();
				final LabelWrapper _lblp1 = new LabelWrapper();
				final LabelWrapper _lblp2 = new LabelWrapper();
				final LabelWrapper _lblda = new LabelWrapper();
				final LabelWrapper _lbleid = new LabelWrapper();
				// Each row is tagged with its match index, and its children are added as P1, P2,
				// date and Eid at positions 0 to 3; _listincontrip_click reads them by those
				// positions.
				mostCurrent._p_incontri.Initialize(mostCurrent.activityBA,"ListIncontriP");
				_lblp1.Initialize(mostCurrent.activityBA,"");
				_lblp2.Initialize(mostCurrent.activityBA,"");
				_lblda.Initialize(mostCurrent.activityBA,"");
				_lbleid.Initialize(mostCurrent.activityBA,"");
				_lblp1.setGravity(Gravity.CENTER);
				_lblp2.setGravity(Gravity.CENTER);
				mostCurrent._p_incontri.setTag(_vr);
				_lblp1.setText(BA.ObjectToCharSequence(mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].P1));
				_lblp2.setText(BA.ObjectToCharSequence(mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].P2));
				_lbleid.setText(BA.ObjectToCharSequence(mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].Eid));
				String _vd = mostCurrent._matches[_sel_listnation][_sel_listcampionati][_vr].dat;
				// A null date stops the rebuild and keeps the rows added so far.
				if (_vd== null) {
					return "";
					}
				String _hour = "";
				String _minute = "";
				String _day = "";
				// 13 means no month available
				String _monthindex = "13";
				// The date string is read at fixed positions: characters 4-5 are the month, 6-7
				// the day, 8-9 the hour and 10-11 the minute.
				if (_vd.length()>=8) {
					_day = _vd.substring(6,8);
					_monthindex = _vd.substring(4,6);
					_hour = _vd.substring(8,10);
					_minute = _vd.substring(10,12);
					}
				_lblda.setTextSize(12.0F);
				int _month = (int) (Double.parseDouble(_monthindex));
				// The month is 1-based, so "03" takes element 2 of the abbreviated month list; the
				// value 13 gives the no-date text instead.
				if (_month<13) {
					_month--;
					_lblda.setText(BA.ObjectToCharSequence(_day+"\n"+_meseshort[_month]+"\n"+_hour+":"+_minute));
					}
				else {
					_lblda.setText(BA.ObjectToCharSequence(" no \ndisp."));
					}
				// Row _vr sits at 83 dip × _vr, and the content height grows to 83 dip × (_vr +
				// 1); for row 4 that is a top of 332 dip and a height of 415 dip.
				mostCurrent._listincontri.getPanel().AddView(mostCurrent._p_incontri.getObject(),0,Common.DipToCurrent(83)*_vr,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(80));
				mostCurrent._listincontri.getPanel().setHeight(Common.DipToCurrent(83)*_vr+Common.DipToCurrent(83));
				mostCurrent._p_incontri.setColor(Colors.ARGB(255,169,211,168));
				mostCurrent._p_incontri.AddView(_lblp1.getObject(),Common.DipToCurrent(2),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.DipToCurrent(40));
				mostCurrent._p_incontri.AddView(_lblp2.getObject(),Common.DipToCurrent(2),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.DipToCurrent(40));
				// In portrait the date label is 10% of the width and 10% of the height; in other
				// rotations it is 15% and 20%.
				if (_screenrotation==0) {
					mostCurrent._p_incontri.AddView(_lblda.getObject(),0,Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
					}
				else {
					mostCurrent._p_incontri.AddView(_lblda.getObject(),0,Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
					}
				mostCurrent._p_incontri.AddView(_lbleid.getObject(),0,0,0,0);
				mostCurrent._p_incontri.setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
				mostCurrent._p_incontri.setHeight(Common.DipToCurrent(86));
				_lblda.setLeft(0);
				if (_screenrotation==0) {
					_lblda.setHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
					_lblda.setWidth(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
					}
				else {
					_lblda.setHeight(Common.PerYToCurrent(15.0F,mostCurrent.activityBA));
					_lblda.setWidth(Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
					}
				// The date label is centered in the 86 dip row: its top is half the row height
				// minus half its own height.
				_lblda.setTop((int) (mostCurrent._p_incontri.getHeight()/2.0-_lblda.getHeight()/2.0));
				_lblda.setColor(Colors.ARGB(255,169,234,168));
				_lblda.setColor(Colors.ARGB(255,169,255,168));
				_lblda.setGravity(Gravity.CENTER);
				_lblp1.setTop(Common.DipToCurrent(0));
				// The two name labels sit right of the date label, 2 dip apart, stacked 40 dip
				// each, and fill the rest of the row width.
				_lblp1.setLeft(_lblda.getWidth()+Common.DipToCurrent(2));
				_lblp1.setWidth(mostCurrent._p_incontri.getWidth()-_lblp1.getLeft()-Common.DipToCurrent(2));
				_lblp1.setHeight(Common.DipToCurrent(40));
				_lblp1.setColor(Colors.ARGB(255,169,234,168));
				_lblp1.setGravity(Gravity.CENTER);
				_lblp2.setLeft(_lblda.getWidth()+Common.DipToCurrent(2));
				_lblp2.setTop(_lblp1.getHeight());
				_lblp2.setHeight(Common.DipToCurrent(40));
				_lblp2.setWidth(mostCurrent._p_incontri.getWidth()-_lblp1.getLeft()-Common.DipToCurrent(2));
				_lblp2.setColor(Colors.ARGB(255,169,234,168));
				_lblp2.setGravity(Gravity.CENTER);
				}
			}
		return "";
	}
/**
 * Creates the image panel from the asset bitmap. The first call adds the 320×50 dip banner plus
 * the hidden image panel 50 dip above it; later calls only move the banner. It returns the same
 * wrapper it was given.
 */
public static AdViewWrapper  _admod_see(AdViewWrapper _vab) throws Exception{
		mostCurrent._adpanel.Initialize(mostCurrent.activityBA,"");
		BitmapDrawable _img = new BitmapDrawable();
		_img.Initialize(Common.LoadBitmap(File.getDirAssets(),"pubblicita.png").getObject());
		mostCurrent._adpanel.setBackground(_img.getObject());
		int _curx;
		int _cury;
		// In portrait the banner is centered: on a 1080 px screen at density 3, 320 dip is 960 px,
		// so x is 60. In other rotations x is 1; the banner sits 50 dip above the bottom in both
		// cases.
		if (_screenrotation==0) {
			_curx = (int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/2.0);
			_cury = mostCurrent._activity.getHeight()-Common.DipToCurrent(50);
			mostCurrent._okbtn.setGravity(Gravity.CENTER);
			}
		else {
			mostCurrent._okbtn.setGravity(Gravity.RIGHT);
			_cury = mostCurrent._activity.getHeight()-Common.DipToCurrent(50);
			_curx = 1;
			}
		if (!_vab.IsInitialized()) {
			_vab.Initialize(mostCurrent.activityBA,"banner_SistRidotti","");
			mostCurrent._activity.AddView(_vab.getObject(),_curx,_cury,Common.DipToCurrent(320),Common.DipToCurrent(50));
			_vab.LoadAd();
			mostCurrent._activity.AddView(mostCurrent._adpanel.getObject(),_curx,_cury-Common.DipToCurrent(50),Common.DipToCurrent(320),Common.DipToCurrent(50));
			mostCurrent._adpanel.setVisible(false);
			}
		else {
			_vab.setLeft(_curx);
			_vab.setTop(_cury);
			}
		return _vab;
	}
/**
 * Opens a fixed web page in the browser.
 */
public static String  _admypubb_click() throws Exception{
		Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://mp3downapp.en.uptodown.com/android"));
		return "";
	}
/**
 * The close button hides the slot overlay and gives control back to the main panel.
 */
public static String  _but1_click() throws Exception{
		mostCurrent._listsistema.setVisible(false);
		mostCurrent._panel2.setVisible(false);
		mostCurrent._panel1.setEnabled(true);
		mostCurrent._panel1.setVisible(true);
		return "";
	}
/**
 * Success callback of the single-day download: it resets the first 7×40×50 matches, parses the
 * downloaded text and refreshes the lists in mode 0. Failures are recorded, and the progress
 * dialog is hidden in every case.
 */
public static String  _changedata_return(int _index) throws Exception{
		for (int _n = 0; _n <= 6; _n++) {
			for (int _c = 0; _c <= 39; _c++) {
				for (int _m = 0; _m <= 49; _m++) {
					mostCurrent._matches[_n][_c][_m].Initialize();
					}
				}
			}
		try {
			_list_home_url(mostCurrent._url_set.getText());
			_nations_downloaded_post(0);
			} 
		catch (Exception e12) {
			processBA.setLastException(e12);}
		mostCurrent._pd._hideprogress();
		return "";
	}
/**
 * Error callback of both downloads; it only hides the progress dialog.
 */
public static String  _error_download() throws Exception{
		mostCurrent._pd._hideprogress();
		return "";
	}
/**
 * Stops any running download, then asks the downloader for the selected day's page with _url_set
 * as the key; the address carries the date and _tzoffset twice, and the reply goes to
 * ChangeData_Return or Error_Download.
 */
public static String  _downloaddaynow() throws Exception{
		Common.CallSubNew(processBA,imagedownloader.getObject(),"Service_Destroy");
		Map _map_fd = new Map();
		_map_fd.Initialize();
		mostCurrent._url_set.Initialize(mostCurrent.activityBA,"");
		String _data = main._selecteddate;
		String _myurlff = "http://api.Livescore.com/~~/app2-category/soccer/"+_data+""+_tzoffset+".0&tzout="+_tzoffset+".0";
		mostCurrent._url_set.setTag(0);
		_map_fd.Put(mostCurrent._url_set.getObject(),_myurlff);
		_links_ret[0] = "ricerca_squadre";
		_links_ret[1] = "ChangeData_Return";
		_links_ret[2] = "Error_Download";
		Common.CallSubDelayed3(processBA,imagedownloader.getObject(),"Download",_map_fd,_links_ret);
		mostCurrent._pd._showprogress();
		return "";
	}
public static int  _computetzoffset() throws Exception{
		// local time printed and parsed back as GMT gives the offset in hours
		String _oldformat = DateTime.getDateFormat();
		DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss");
		long _now = DateTime.getNow();
		String _datestr = DateTime.Date(_now)+" GMT";
		DateTime.setDateFormat("MM/dd/yyyy HH:mm:ss z");
		final int _result = (int) -Common.Round((_now-DateTime.DateParse(_datestr))/3.6E06);
		DateTime.setDateFormat(_oldformat);
		return _result;
	}
/**
 * Runs on every afterFirstLayout and reallocates every wrapper and array, so data that was parsed
 * earlier is kept only in main._nationpages and compila_sistema._items.
 */
public static String  _globals() throws Exception{
		_blinkstate = false;
		mostCurrent._adpanel = new PanelWrapper();
		mostCurrent._admob = new AdViewWrapper();
		mostCurrent._r = new Reflection();
		_screenrotation = 0;
		_links_ret = new String[3];
		Arrays.fill(_links_ret,"");
		mostCurrent._nationtext = new EditTextWrapper[7];
		for (int _i = 0; _i < mostCurrent._nationtext.length; _i++) {
			mostCurrent._nationtext[_i] = new EditTextWrapper();
			}
		mostCurrent._url_set = new EditTextWrapper();
		mostCurrent._pd = new simpleprogressdialog();
		_nationexpanded = false;
		_campionatiexpanded = false;
		mostCurrent._actionbar = new StdActionBar();
		mostCurrent._ab = new ActionBarHelper();
		mostCurrent._materialmenu = new MSMaterialMenu();
		mostCurrent._slidingmenu = new slidemenu();
		mostCurrent._panel2 = new PanelWrapper();
		mostCurrent._listcampionati = new customlistview();
		mostCurrent._listincontri = new ScrollViewWrapper();
		mostCurrent._listnation = new customlistview();
		mostCurrent._nations = new _natio[7];
		for (int _i = 0; _i < mostCurrent._nations.length; _i++) {
			mostCurrent._nations[_i] = new _natio();
			}
		mostCurrent._championships = new _campio[7][];
		for (int _i = 0; _i < mostCurrent._championships.length; _i++) {
			mostCurrent._championships[_i] = new _campio[40];
			for (int _j = 0; _j < 40; _j++) {
				mostCurrent._championships[_i][_j] = new _campio();
				}
			}
		// This nesting creates 18×132×252 = 598,752 match objects per call.
		mostCurrent._matches = new _partite[18][][];
		for (int _i = 0; _i < mostCurrent._matches.length; _i++) {
			mostCurrent._matches[_i] = new _partite[132][];
			for (int _j = 0; _j < 132; _j++) {
				mostCurrent._matches[_i][_j] = new _partite[252];
				for (int _k = 0; _k < 252; _k++) {
					mostCurrent._matches[_i][_j][_k] = new _partite();
					}
				}
			}
		_sel_listnation = 0;
		_sel_listcampionati = 0;
		mostCurrent._but1 = new ButtonWrapper();
		mostCurrent._okbtn = new ButtonWrapper();
		mostCurrent._panel1 = new PanelWrapper();
		mostCurrent._listsistema = new ScrollViewWrapper();
		_tzoffset = "";
		_championshipcounts = new int[16];
		_matchcounts = new int[50];
		mostCurrent._incontro_scelto = new _partite();
		mostCurrent._incontro_sceltopan = new PanelWrapper();
		mostCurrent._p_incontri = new PanelWrapper();
		mostCurrent._lbltitle = new LabelWrapper();
		mostCurrent._todayicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._refreshicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._datecl = new LabelWrapper();
		mostCurrent._translator = new ahatranslate();
		mostCurrent._lv = new LayoutValues();
		return "";
	}
/**
 * Sets the list colors and adds the seven fixed nations. Each index equals its Nid and the order
 * of the download keys in _load_nation, so a list position addresses the same nation everywhere.
 */
public static String  _init_load_nation() throws Exception{
		mostCurrent._listnation.textcolor = Colors.Black;
		mostCurrent._listnation.textSize = 15;
		mostCurrent._listnation.setitemcolor(Colors.ARGB(255,169,211,168));
		mostCurrent._listnation.selectedcolor = Colors.ARGB(255,169,234,168);
		mostCurrent._listcampionati.textcolor = Colors.Black;
		mostCurrent._listcampionati.textSize = 15;
		mostCurrent._listcampionati.setitemcolor(Colors.ARGB(255,169,211,168));
		mostCurrent._listcampionati.selectedcolor = Colors.ARGB(255,169,234,168);
		mostCurrent._nations[0].nation = "Italy";
		mostCurrent._nations[0].Nid = 0;
		mostCurrent._listnation.add(mostCurrent._nations[0].nation,mostCurrent._nations[0].nation);
		mostCurrent._nations[1].nation = "England";
		mostCurrent._nations[1].Nid = 1;
		mostCurrent._listnation.add(mostCurrent._nations[1].nation,mostCurrent._nations[1].nation);
		mostCurrent._nations[2].nation = "Spain";
		mostCurrent._nations[2].Nid = 2;
		mostCurrent._listnation.add(mostCurrent._nations[2].nation,mostCurrent._nations[2].nation);
		mostCurrent._nations[3].nation = "Germany";
		mostCurrent._nations[3].Nid = 3;
		mostCurrent._listnation.add(mostCurrent._nations[3].nation,mostCurrent._nations[3].nation);
		mostCurrent._nations[4].nation = "France";
		mostCurrent._nations[4].Nid = 4;
		mostCurrent._listnation.add(mostCurrent._nations[4].nation,mostCurrent._nations[4].nation);
		mostCurrent._nations[5].nation = "Champions League";
		mostCurrent._nations[5].Nid = 5;
		mostCurrent._listnation.add(mostCurrent._nations[5].nation,mostCurrent._nations[5].nation);
		mostCurrent._nations[6].nation = "Europa League";
		mostCurrent._nations[6].Nid = 6;
		mostCurrent._listnation.add(mostCurrent._nations[6].nation,mostCurrent._nations[6].nation);
		_sel_listnation = 0;
		mostCurrent._listnation.setselectedindex(_sel_listnation);
		return "";
	}
/**
 * Marks the first 7×40 championships and 7×40×50 matches, plus the chosen match, as initialized
 * and empty.
 */
public static String  _init_var() throws Exception{
		for (int _n = 0; _n <= 6; _n++) {
			for (int _c = 0; _c <= 39; _c++) {
				mostCurrent._championships[_n][_c].Initialize();
				}
			}
		for (int _n = 0; _n <= 6; _n++) {
			for (int _c = 0; _c <= 39; _c++) {
				for (int _m = 0; _m <= 49; _m++) {
					mostCurrent._matches[_n][_c][_m].Initialize();
					}
				}
			}
		mostCurrent._incontro_scelto.Initialize();
		return "";
	}
/**
 * Parses one nation's page into _championships[_idn] and _matches[_idn]: every stage takes the
 * next championship slot and each of its events the next match slot. An empty page shows a toast
 * and hides the progress dialog instead.
 */
public static String  _list_football_home_url(String _jsondata,int _idn) throws Exception{
		JSONParser _parser = new JSONParser();
		if (_jsondata.length()==0) {
			Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._translator._translate("msg6")),false);
			mostCurrent._pd._hideprogress();
			}
		else {
			_parser.Initialize(_jsondata);
			Map _map_partite = _parser.NextObject();
			List _mescore = new List();
			_mescore.setObject((java.util.List)(_map_partite.Get("Stages")));
			// Resetting the counter makes a reparse overwrite the nation's slots from 0.
			_championshipcounts[_idn] = 0;
			if (!Common.Not(_mescore.IsInitialized())) {
				try {
					Map _stage = new Map();
					int _stagecount = _mescore.getSize();
					for (int _i = 0; _i < _stagecount; _i++) {
						_stage.setObject((Map.MyMap)(_mescore.Get(_i)));
						String _stagename = BA.ObjectToString(_stage.Get(""));
						String _countryname = BA.ObjectToString(_stage.Get(""));
						_campio _cp = new _campio();
						_cp.Initialize();
						_cp.Cnm = _countryname.replace("#","");
						_cp.Snm = _stagename.replace("#","");
						_cp.Snm = _cp.Snm.replace("::","");
						_cp.id = _championshipcounts[_idn];
						mostCurrent._championships[_idn][_championshipcounts[_idn]] = _cp;
						_matchcounts[_idn] = 0;
						List _matimatch = new List();
						_matimatch.setObject((java.util.List)(_stage.Get("Events")));
						Map _event = new Map();
						int _eventcount = _matimatch.getSize();
						for (int _ix = 0; _ix < _eventcount; _ix++) {
							_event.setObject((Map.MyMap)(_matimatch.Get(_ix)));
							String _eid = BA.ObjectToString(_event.Get(""));
							String _dat = BA.ObjectToString(_event.Get(""));
							List _p1list = new List();
							_p1list.setObject((java.util.List)(_event.Get("")));
							Map _p1maps = new Map();
							int _p1grandi = _p1list.getSize();
							String _p1 = "";
							// The participant list is walked to its end, so the value of the last
							// element is kept.
							for (int _ixx = 0;_ixx<_p1grandi ;_ixx++ ) {
								_p1maps.setObject((Map.MyMap)(_p1list.Get(_ixx)));
								_p1 = BA.ObjectToString(_p1maps.Get(""));
								}
							List _p2list = new List();
							_p2list.setObject((java.util.List)(_event.Get("")));
							Map _p2maps = new Map();
							int _p2grandi = _p2list.getSize();
							String _p2 = "";
							for (int _ixx = 0;_ixx<_p2grandi ;_ixx++ ) {
								_p2maps.setObject((Map.MyMap)(_p2list.Get(_ixx)));
								_p2 = BA.ObjectToString(_p2maps.Get(""));
								}
							_partite _ps = new _partite();
							_ps.Initialize();
							_ps.P1 = _p1.replace("#","");
							_ps.P2 = _p2.replace("#","");
							_ps.id = _idn;
							_ps.Eid = _eid;
							_ps.dat = "";
							_ps.dat = _dat;
							mostCurrent._matches[_idn][_championshipcounts[_idn]][_matchcounts[_idn]] = _ps;
							_matchcounts[_idn] = _matchcounts[_idn]+1;
							}
						_championshipcounts[_idn] = _championshipcounts[_idn]+1;
						}
					} 
				catch (Exception e41) {
					processBA.setLastException(e41); Common.LogImpl("","error 4",0);
					}
				}
			}
		return "";
	}
/**
 * Parses a page that covers every country. A stage is stored only when its country matches one of
 * the seven nations and its name matches a championship that nation already holds; its events then
 * overwrite that championship's matches from slot 0.
 */
public static String  _list_home_url(String _jsondata) throws Exception{
		JSONParser _parser = new JSONParser();
		_parser.Initialize(_jsondata);
		int[] _championshipcontatore = new int[10];
		int[] _matchcontatore = new int[10];
		for (int _vt = 0; _vt <= 9; _vt++) {
			_championshipcontatore[_vt] = 0;
			_matchcontatore[_vt] = 0;
			}
		int _nation_idx = 0;
		Map _map_partite = _parser.NextObject();
		List _mescore = new List();
		_mescore.setObject((java.util.List)(_map_partite.Get("Stages")));
		if (!Common.Not(_mescore.IsInitialized())) {
			try {
				Map _stage = new Map();
				int _stagecount = _mescore.getSize();
				for (int _i = 0; _i < _stagecount; _i++) {
					_stage.setObject((Map.MyMap)(_mescore.Get(_i)));
					String _stagename = BA.ObjectToString(_stage.Get(""));
					String _countryname = BA.ObjectToString(_stage.Get(""));
					// The names are normalized before comparing: line feeds, carriage returns and
					// "#" are removed and double spaces become single.
					String _nome_campionato_compare = _countryname.replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))),"").replace("#","").replace("  "," ");
					String _campionato_compare = _stagename.replace("#"," ").replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))),"").replace("  "," ").replace("::","");
					boolean _trova = false;
					int _vt;
					int _next;
					// _vt ends past 7 only when the championship of the found nation was matched
					for (_vt = 0; _vt <= 6; _vt = _next) {
						// The nation name is compared with hyphens replaced by spaces.
						if (mostCurrent._nations[_vt].nation.replace("-"," ").equals(_nome_campionato_compare)) {
							_next = _vt;
							for (int _vc = 0; _vc <= 39; _vc++) {
								_nome_campionato_compare = mostCurrent._championships[_vt][_vc].Snm.replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))),"");
								if (_nome_campionato_compare.equals(_campionato_compare)) {
									_championshipcontatore[_vt] = _vc;
									// Setting _next to 8 leaves _vt at 9 after the increment; if
									// the nation matched but no championship did, the loop runs
									// out with _vt at 7.
									_next = 8;
									_vc = 50;
									}
								}
							_trova = true;
							_nation_idx = _vt;
							}
						else {
							_next = _vt;
							}
						_next++;
						}
					if (_trova && _vt!=7) {
						List _matimatch = new List();
						_matimatch.setObject((java.util.List)(_stage.Get("Events")));
						_campio _cp = new _campio();
						_cp.Initialize();
						_cp.Cnm = _countryname.replace("#","");
						_cp.Snm = _stagename.replace("#","");
						_cp.Snm = _cp.Snm.replace("::","");
						_cp.id = _championshipcontatore[_nation_idx];
						_matchcontatore[_nation_idx] = 0;
						Map _event = new Map();
						int _eventcount = _matimatch.getSize();
						for (int _ix = 0; _ix < _eventcount; _ix++) {
							_event.setObject((Map.MyMap)(_matimatch.Get(_ix)));
							String _eid = BA.ObjectToString(_event.Get(""));
							String _dat = BA.ObjectToString(_event.Get(""));
							List _p1list = new List();
							_p1list.setObject((java.util.List)(_event.Get("")));
							Map _p1maps = new Map();
							int _p1grandi = _p1list.getSize();
							String _p1 = "";
							for (int _ixx = 0;_ixx<_p1grandi ;_ixx++ ) {
								_p1maps.setObject((Map.MyMap)(_p1list.Get(_ixx)));
								_p1 = BA.ObjectToString(_p1maps.Get(""));
								}
							List _p2list = new List();
							_p2list.setObject((java.util.List)(_event.Get("")));
							Map _p2maps = new Map();
							int _p2grandi = _p2list.getSize();
							String _p2 = "";
							for (int _ixx = 0;_ixx<_p2grandi ;_ixx++ ) {
								_p2maps.setObject((Map.MyMap)(_p2list.Get(_ixx)));
								_p2 = BA.ObjectToString(_p2maps.Get(""));
								}
							_partite _ps = new _partite();
							_partite _psvoid = new _partite();
							_ps.Initialize();
							_ps.P1 = _p1.replace("#","");
							_ps.P2 = _p2.replace("#","");
							_ps.id = _nation_idx;
							_ps.Eid = _eid;
							_ps.dat = "";
							_ps.dat = _dat;
							// Each match is followed by an empty entry in the next slot, which
							// stops _add_incontri_layout; the next event overwrites it.
							mostCurrent._matches[_nation_idx][_championshipcontatore[_nation_idx]][_matchcontatore[_nation_idx]] = _ps;
							_psvoid.Initialize();
							_psvoid.P1 = "";
							_psvoid.P2 = "";
							_psvoid.dat = "";
							_psvoid.Eid = _eid;
							// A non-numeric event id throws here and ends the whole parse through
							// the catch below.
							_psvoid.id = (int) (Double.parseDouble(_eid));
							int _matchcountvoid = _matchcontatore[_nation_idx]+1;
							mostCurrent._matches[_nation_idx][_championshipcontatore[_nation_idx]][_matchcountvoid] = _psvoid;
							_matchcontatore[_nation_idx]++;
							}
						}
					}
				} 
			catch (Exception e80) {
				processBA.setLastException(e80);
				}
			}
		return "";
	}
/**
 * The first tap grows the championship list by the selected index × 40 dip, so index 3 adds 120
 * dip. The next tap shrinks it by the same formula, selects the tapped position and rebuilds the
 * match rows; the nation list is folded back to 50 dip on every tap.
 */
public static String  _listcampionati_itemclick(int _position,Object _value) throws Exception{
		mostCurrent._listnation.setHeight(BA.NumberToString(Common.DipToCurrent(50)));
		mostCurrent._listnation.setselectedindex(_sel_listnation);
		_nationexpanded = false;
		int _ii = mostCurrent._listcampionati.getselectedindex();
		if (!_campionatiexpanded) {
			_campionatiexpanded = true;
			int _height = mostCurrent._listcampionati.getHeight();
			mostCurrent._listcampionati.setHeight(BA.NumberToString(_ii*Common.DipToCurrent(40)+_height));
			mostCurrent._listcampionati.setitemcolor(Colors.White);
			}
		else {
			mostCurrent._listcampionati.setHeight(BA.NumberToString(mostCurrent._listcampionati.getHeight()-_ii*Common.DipToCurrent(40)));
			_campionatiexpanded = false;
			mostCurrent._listcampionati.setitemcolor(Colors.ARGB(255,169,234,168));
			mostCurrent._listcampionati.setselectedindex(_position);
			_sel_listcampionati = _position;
			mostCurrent._pd._showprogress();
			_add_incontri_layout();
			mostCurrent._pd._hideprogress();
			}
		return "";
	}
/**
 * Outside event mode, it copies the tapped row into _incontro_scelto, taking child 2 (the
 * formatted date label) as dat and child 3 as Eid. It then opens the slot overlay with a title 50
 * dip above it and the close button over its bottom 50 dip.
 */
public static String  _listincontrip_click() throws Exception{
		if (!main._menu_eventi) {
			PanelWrapper _pptr = new PanelWrapper();
			LabelWrapper _lblt = new LabelWrapper();
			_pptr.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
			mostCurrent._incontro_sceltopan = _pptr;
			// Pindex and id both receive the row's match index from its tag.
			mostCurrent._incontro_scelto.Pindex = (int) (BA.ObjectToNumber(_pptr.getTag()));
			mostCurrent._incontro_scelto.id = (int) (BA.ObjectToNumber(_pptr.getTag()));
			_lblt.setObject((TextView)(_pptr.GetView(0).getObject()));
			mostCurrent._incontro_scelto.P1 = _lblt.getText();
			_lblt.setObject((TextView)(_pptr.GetView(1).getObject()));
			mostCurrent._incontro_scelto.P2 = _lblt.getText();
			_lblt.setObject((TextView)(_pptr.GetView(2).getObject()));
			mostCurrent._incontro_scelto.dat = _lblt.getText();
			_lblt.setObject((TextView)(_pptr.GetView(3).getObject()));
			mostCurrent._incontro_scelto.Eid = _lblt.getText();
			mostCurrent._listsistema.setVisible(true);
			mostCurrent._listsistema.getPanel().setVisible(true);
			mostCurrent._panel2.setVisible(true);
			mostCurrent._panel1.setVisible(true);
			mostCurrent._panel1.setEnabled(false);
			mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("AssegnaEventiSistema")));
			mostCurrent._lbltitle.setGravity(Gravity.CENTER);
			mostCurrent._lbltitle.setHeight(Common.DipToCurrent(50));
			mostCurrent._lbltitle.setTextSize(15.0F);
			mostCurrent._lbltitle.setTextColor(Colors.Black);
			mostCurrent._lbltitle.setWidth(mostCurrent._listsistema.getWidth());
			mostCurrent._lbltitle.setLeft(mostCurrent._listsistema.getLeft());
			mostCurrent._lbltitle.setTop(mostCurrent._listsistema.getTop()-Common.DipToCurrent(50));
			mostCurrent._lbltitle.BringToFront();
			mostCurrent._lbltitle.setColor(Colors.LightGray);
			mostCurrent._but1.setTop(mostCurrent._listsistema.getTop()+mostCurrent._listsistema.getHeight()-Common.DipToCurrent(50));
			mostCurrent._but1.setLeft(mostCurrent._listsistema.getLeft());
			mostCurrent._but1.setHeight(Common.DipToCurrent(50));
			mostCurrent._but1.setWidth(mostCurrent._listsistema.getWidth());
			mostCurrent._but1.BringToFront();
			mostCurrent._but1.setVisible(true);
			mostCurrent._but1.setColor(Colors.LightGray);
			mostCurrent._but1.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("chiud_i")));
			}
		return "";
	}
/**
 * The first tap grows the nation list by half the screen height. The next tap shrinks it, selects
 * the nation, refills the championship list up to the first empty slot, selects championship 0 and
 * rebuilds the match rows.
 */
public static String  _listnation_itemclick(int _position,Object _value) throws Exception{
		mostCurrent._listcampionati.setHeight(BA.NumberToString(Common.DipToCurrent(50)));
		mostCurrent._listcampionati.setselectedindex(_sel_listcampionati);
		_campionatiexpanded = false;
		if (!_nationexpanded) {
			_nationexpanded = true;
			mostCurrent._listnation.setHeight(BA.NumberToString(mostCurrent._listnation.getHeight()+Common.PerYToCurrent(50.0F,mostCurrent.activityBA)));
			mostCurrent._listnation.setitemcolor(Colors.White);
			}
		else {
			mostCurrent._listnation.setHeight(BA.NumberToString(mostCurrent._listnation.getHeight()-Common.PerYToCurrent(50.0F,mostCurrent.activityBA)));
			_nationexpanded = false;
			mostCurrent._listnation.setitemcolor(Colors.ARGB(255,169,234,168));
			mostCurrent._listnation.setselectedindex(_position);
			_sel_listnation = _position;
			mostCurrent._listcampionati.clear();
			for (int _xi = 0; _xi <= 39; _xi++) {
				String _campionati = mostCurrent._championships[_sel_listnation][_xi].Snm;
				if (mostCurrent._championships[_sel_listnation][_xi].IsInitialized && !_campionati.equals("")) {
					mostCurrent._listcampionati.add(_campionati,mostCurrent._championships[_sel_listnation][_xi].id);
					}
				else {
					// Setting _xi to 50 ends the loop at the first empty or uninitialized
					// championship.
					_xi = 50;
					}
				}
			_sel_listcampionati = 0;
			mostCurrent._listcampionati.setselectedindex(_sel_listcampionati);
			mostCurrent._pd._showprogress();
			_add_incontri_layout();
			mostCurrent._pd._hideprogress();
			}
		return "";
	}
/**
 * Stops the downloader and resets the counter, then queues seven page requests keyed by
 * _nationtext views tagged 0 to 6. Each reply reaches _xnations_downloaded with that tag as its
 * index.
 */
public static String  _load_nation() throws Exception{
		Common.CallSubNew(processBA,imagedownloader.getObject(),"Service_Destroy");
		Common.StopService(processBA,imagedownloader.getObject());
		Common.StopService(processBA,imagedownloader.getObject());
		Map _map_dl = new Map();
		_map_dl.Initialize();
		_links_ret[0] = "";
		_links_ret[1] = "";
		main._downloadcount = 0;
		for (int _n = 0; _n <= 6; _n++) {
			mostCurrent._nationtext[_n].Initialize(mostCurrent.activityBA,"nation");
			}
		mostCurrent._nationtext[0].setTag(0);
		_map_dl.Put(mostCurrent._nationtext[0].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/Italy?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[1].setTag(1);
		_map_dl.Put(mostCurrent._nationtext[1].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/England?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[2].setTag(2);
		_map_dl.Put(mostCurrent._nationtext[2].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/Spain?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[3].setTag(3);
		_map_dl.Put(mostCurrent._nationtext[3].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/Germany?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[4].setTag(4);
		_map_dl.Put(mostCurrent._nationtext[4].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/France?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[5].setTag(5);
		_map_dl.Put(mostCurrent._nationtext[5].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/Champions-League?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		mostCurrent._nationtext[6].setTag(6);
		_map_dl.Put(mostCurrent._nationtext[6].getObject(),"http://api.Livescore.com/~~/app2-category/soccer/Europa-League?tz="+_tzoffset+".0&tzout="+_tzoffset+".0");
		_links_ret[0] = "ricerca_squadre";
		_links_ret[1] = "Xnations_downloaded";
		_links_ret[2] = "Error_Download";
		Common.CallSubDelayed3(processBA,imagedownloader.getObject(),"Download",_map_dl,_links_ret);
		return "";
	}
/**
 * Draws the menu icon in black with scale and stroke 2, sets it as the action bar icon and
 * animates it to the arrow shape over 1000 ms.
 */
public static String  _setupmaterialmenu() throws Exception{
		mostCurrent._materialmenu.setScaleAndStroke(processBA,2,2);
		mostCurrent._materialmenu.setColor(Colors.Black);
		mostCurrent._ab.setIcon(mostCurrent._materialmenu.getDrawable());
		mostCurrent._materialmenu.setTransformationDuration(1000);
		mostCurrent._materialmenu.animatePressedState("ARROW");
		return "";
	}
/**
 * Mode 1 parses all seven cached pages and refreshes the lists, mode 2 only parses, and mode 0
 * only refreshes. The refresh covers only the selected nation, and an error while refreshing ends
 * the loop.
 */
public static String  _nations_downloaded_post(int _amode) throws Exception{
		for (int _vt = 0; _vt <= 6; _vt++) {
			try {
				if (_amode==1 || _amode==2) {
					try {
						String _elenco = main._nationpages[_vt];
						if (_vt<7) {
							_list_football_home_url(_elenco,_vt);
							}
						} 
					catch (Exception e8) {
						processBA.setLastException(e8); Common.LogImpl("","error 3",0);
						}
					}
				if ((_amode==1 || _amode==0) && _vt==_sel_listnation) {
					mostCurrent._listcampionati.clear();
					for (int _vc = 0; _vc <= 39; _vc++) {
						if (mostCurrent._championships[_sel_listnation][_vc].IsInitialized && !mostCurrent._championships[_sel_listnation][_vc].Snm.equals("")) {
							mostCurrent._listcampionati.add(mostCurrent._championships[_sel_listnation][_vc].Snm,mostCurrent._championships[_sel_listnation][_vc].id);
							}
						}
					_sel_listcampionati = 0;
					mostCurrent._listcampionati.setselectedindex(_sel_listcampionati);
					mostCurrent._pd._showprogress();
					_add_incontri_layout();
					mostCurrent._pd._hideprogress();
					}
				} 
			catch (Exception e33) {
				processBA.setLastException(e33); Common.LogImpl("","error For",0);
				break;
				}
			}
		return "";
	}
/**
 * Sets the title and adds two action bar items; their event names lead to _refreshi_click and
 * _showdatedialog_click.
 */
public static String  _setupactionbar() throws Exception{
		mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._translator._translate("tornasistema")));
		mostCurrent._actionbar.setNavigationMode(StdActionBar.NAVIGATION_MODE_STANDARD);
		mostCurrent._todayicon.Initialize(File.getDirAssets(),"ic_action_go_to_today.png");
		mostCurrent._refreshicon.Initialize(File.getDirAssets(),"ic_action_refresh.png");
		mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._translator._translate("AggiornaSistema")),"Refreshi",mostCurrent._refreshicon.getObject(),true);
		mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._translator._translate("RicercaConData")),"ShowDateDialog",mostCurrent._todayicon.getObject(),true);
		mostCurrent._activity.setTitleColor(Colors.LightGray);
		return "";
	}
/**
 * Leaves the screen and ends event mode.
 */
public static String  _okbtn_click() throws Exception{
		main._menu_eventi = false;
		mostCurrent._activity.Finish();
		return "";
	}
/**
 * Writes _incontro_scelto into the slot whose index is element 4 of the tapped panel's tag and
 * updates that panel's labels. It then tints the chosen match row as assigned and closes the
 * overlay.
 */
public static String  _plistsistema_click() throws Exception{
		PanelWrapper _oo = new PanelWrapper();
		LabelWrapper _lblt = new LabelWrapper();
		mostCurrent._panel2.setVisible(false);
		mostCurrent._panel1.setEnabled(true);
		mostCurrent._panel1.setEnabled(true);
		String _stags[] = new String[0];
		Arrays.fill(_stags,"");
		_oo.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
		_stags = Regex.Split("\\/\\/\\/",BA.ObjectToString(_oo.getTag()));
		_lblt.setObject((TextView)(_oo.GetView(0).getObject()));
		_lblt.setText(BA.ObjectToCharSequence(mostCurrent._incontro_scelto.P1));
		_lblt.setObject((TextView)(_oo.GetView(1).getObject()));
		_lblt.setText(BA.ObjectToCharSequence(mostCurrent._incontro_scelto.P2));
		_lblt.setObject((TextView)(_oo.GetView(2).getObject()));
		_lblt.setText(BA.ObjectToCharSequence(mostCurrent._incontro_scelto.Eid));
		_lblt.setObject((TextView)(_oo.GetView(3).getObject()));
		_lblt.setText(BA.ObjectToCharSequence(mostCurrent._incontro_scelto.dat));
		int _xii = (int) (Double.parseDouble(_stags[4]));
		// The slot gets the row's displayed date text as dat, because that is what
		// _listincontrip_click read.
		compila_sistema._items[_xii].P1 = mostCurrent._incontro_scelto.P1;
		compila_sistema._items[_xii].P2 = mostCurrent._incontro_scelto.P2;
		compila_sistema._items[_xii].Eid = mostCurrent._incontro_scelto.Eid;
		compila_sistema._items[_xii].dat = mostCurrent._incontro_scelto.dat;
		compila_sistema._items[_xii].Pindex = _xii;
		LabelWrapper _l = new LabelWrapper();
		_l.setObject((TextView)(mostCurrent._incontro_sceltopan.GetView(0).getObject()));
		_l.setColor(Colors.ARGB(255,183,211,168));
		_l.setObject((TextView)(mostCurrent._incontro_sceltopan.GetView(1).getObject()));
		_l.setColor(Colors.ARGB(255,183,211,168));
		mostCurrent._panel1.setVisible(true);
		mostCurrent._listsistema.setVisible(false);
		return "";
	}
/**
 * Creates the process-level timer once per process.
 */
public static String  _process_globals() throws Exception{
		ptimer = new Timer();
		_k1_k = BA.__b(new byte[] {},359428);
		return "";
	}
/**
 * Alternates the two ads: the image panel shows for 15 s, then the banner shows for 60 s.
 */
public static String  _ptime_tick() throws Exception{
		_blinkstate = Common.Not(_blinkstate);
		if (_blinkstate) {
			mostCurrent._adpanel.setVisible(true);
			mostCurrent._adpanel.BringToFront();
			ptimer.setInterval(15000L);
			}
		else {
			mostCurrent._adpanel.setVisible(false);
			mostCurrent._admob.BringToFront();
			ptimer.setInterval(60000L);
			}
		return "";
	}
/**
 * Runs after each nation page arrives; only when the count reaches seven are the pages parsed and
 * the lists refreshed.
 */
public static String  _fine_download() throws Exception{
		Common.LogImpl("","Main.fineDownload  ---->"+BA.NumberToString(main._downloadcount),0);
		// all seven nation pages have arrived
		if (main._downloadcount==7) {
			_nations_downloaded_post(1);
			mostCurrent._pd._hideprogress();
			}
		return "";
	}
/**
 * Shows progress and stops any running download. In multi-day mode it fetches all seven nation
 * pages; otherwise it fetches the selected day's page.
 */
public static String  _refreshi_click() throws Exception{
		mostCurrent._pd._showprogress();
		Common.CallSubNew(processBA,imagedownloader.getObject(),"Service_Destroy");
		if (main._selecteddate.equals(mostCurrent._translator._translate("Piugiorni"))) {
			_load_nation();
			main._downloadcount = 0;
			}
		else {
			_downloaddaynow();
			}
		return "";
	}
public static String  _setupplaceholder() throws Exception{
		return "";
	}
/**
 * Opens a date dialog without a calendar, preset to today. The neutral button switches to
 * multi-day mode and reloads all pages; the positive button stores the picked date and downloads
 * that day.
 */
public static String  _showdatedialog_click() throws Exception{
		InputDialog.DateDialog _dd = new InputDialog.DateDialog();
		_dd.setShowCalendar(false);
		_dd.setYear(DateTime.GetYear(DateTime.getNow()));
		_dd.setMonth(DateTime.GetMonth(DateTime.getNow()));
		_dd.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
		int _resy = _dd.Show(mostCurrent._translator._translate("msg3"),mostCurrent._translator._translate("msg33"),mostCurrent._translator._translate(""),mostCurrent._translator._translate("Piugiorni"),mostCurrent._translator._translate(""),mostCurrent.activityBA,mostCurrent._todayicon.getObject());
		if (_resy==Common.DialogResponse.NEUTRAL) {
			main._selecteddate = mostCurrent._translator._translate("Piugiorni");
			_refreshi_click();
			mostCurrent._pd._showprogress();
			Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._translator._translate("mostratiPiuGiorni")),false);
			mostCurrent._datecl.setText(BA.ObjectToCharSequence(main._selecteddate));
			}
		if (_resy==Common.DialogResponse.POSITIVE) {
			// The parts are not zero-padded, so a single-digit month or day is stored with one
			// digit.
			main._selecteddate = BA.NumberToString(_dd.getYear())+"-"+BA.NumberToString(_dd.getMonth())+"-"+BA.NumberToString(_dd.getDayOfMonth());
			_downloaddaynow();
			mostCurrent._pd._showprogress();
			Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._translator._translate("msg4")+" "+BA.NumberToString(_dd.getDayOfMonth())+"/"+BA.NumberToString(_dd.getMonth())+"/"+BA.NumberToString(_dd.getYear())),false);
			mostCurrent._datecl.setText(BA.ObjectToCharSequence(mostCurrent._translator._translate("msg5")+" "+BA.NumberToString(_dd.getDayOfMonth())+"-"+BA.NumberToString(_dd.getMonth())+"-"+BA.NumberToString(_dd.getYear())));
			}
		return "";
	}
/**
 * The index comes from the tag of the key view; the page text is cached in main._nationpages so
 * that a later activity_create can reuse it without downloading.
 */
public static String  _xnations_downloaded(int _index) throws Exception{
		Common.LogImpl("","Xnations_downloaded() index ---> "+BA.NumberToString(_index),0);
		main._downloadcount++;
		main._nationpages[_index] = mostCurrent._nationtext[_index].getText();
		_fine_download();
		return "";
	}
/**
 * A nation entry; IsInitialized stays false until Initialize runs.
 */
public static class _natio{
public boolean IsInitialized;
public String nation;
public int Nid;
public void Initialize() {
IsInitialized = true;
nation = "";
Nid = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
}}
/**
 * A championship entry: Cnm and Snm are the cleaned country and stage names, and id is its slot
 * within the nation.
 */
public static class _campio{
public boolean IsInitialized;
public String Cnm;
public String Snm;
public int id;
public void Initialize() {
IsInitialized = true;
Cnm = "";
Snm = "";
id = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
}}
/**
 * A match entry: P1 and P2 are the names from the two participant lists, Eid is the event id and
 * dat the date text. Pindex is the slot index once the match is assigned.
 */
public static class _partite{
public boolean IsInitialized;
public String P1;
public String P2;
public int id;
public String Eid;
public String dat;
public int Pindex;
public String palin;
public void Initialize() {
IsInitialized = true;
P1 = "";
P2 = "";
id = 0;
Eid = "";
dat = "";
Pindex = 0;
palin = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
}}
}
