/*
 * Runs an Android service that downloads images from URLs, caches each bitmap by URL and sets it
 * as the background of the image views that asked for it. A caller passes a map from image views
 * to URLs into _downloadimg. That method records which URL each view wants, applies cached bitmaps
 * at once, skips URLs already being fetched and starts an httpjob for the rest. When a job
 * finishes, _jobdone clears the pending mark, caches the bitmap and updates every view still
 * mapped to that URL, or sets a placeholder on failure, then may call a named sub on the rssreader
 * module. The three static maps are shared state and must be initialized by service_create before
 * any download starts.
 */
package sistemi.scommesse.Ridotti;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class downloaderimage extends  android.app.Service{
	/**
	 * Passes a broadcast on to the service, attaching the received intent as an extra so the start
	 * path can receive it.
	 */
	public static class downloaderimage_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (downloaderimage) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, downloaderimage.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Refers to the running instance between onCreate and onDestroy; _jobdone reaches the
     * rssreader module through it.
     */
    static downloaderimage mostCurrent;
	/**
	 * Kept static so a service that is created again in the same process reuses it along with its
	 * loaded subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return downloaderimage.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // One-time setup per process; any failure of the reflective call to main is rethrown
        // unchecked, which aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.downloaderimage");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart later searches for a service_start sub.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.downloaderimage", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand defers both the create and the start events.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloaderimage) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the helper returns false, the queued runnable raises service_create before
        // handleStart, so the maps are initialized before any start event.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
            // the starter service is not ready yet, so creation and start are deferred
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloaderimage) Create **");
                    processBA.raiseEvent(null, "service_create");
             		handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, the system does not restart the service after killing the
		// process.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises the start event only if a service_start sub was loaded; because _service_start takes
     * a parameter, the intent is first converted to an IntentWrapper.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloaderimage) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloaderimage) Destroy **");
        // The event is raised before the service reference is cleared, so service_destroy still
        // runs with the service attached.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public sistemi.scommesse.Ridotti.main _main = null;
public sistemi.scommesse.Ridotti.pronostico _pronostico = null;
public sistemi.scommesse.Ridotti.rssreader _rssreader = null;
public sistemi.scommesse.Ridotti.ricerca_squadre _ricerca_squadre = null;
public sistemi.scommesse.Ridotti.ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public sistemi.scommesse.Ridotti.crea_bollette _crea_bollette = null;
public sistemi.scommesse.Ridotti.compila_sistema _compila_sistema = null;
public sistemi.scommesse.Ridotti.imagedownloader _imagedownloader = null;
public sistemi.scommesse.Ridotti.sviluppo_sistema _sviluppo_sistema = null;
public sistemi.scommesse.Ridotti.firebasemessaging _firebasemessaging = null;
public sistemi.scommesse.Ridotti.goplaystore _goplaystore = null;
public sistemi.scommesse.Ridotti.starter _starter = null;
public sistemi.scommesse.Ridotti.sviluppo_bollette _sviluppo_bollette = null;
public sistemi.scommesse.Ridotti.statemanager _statemanager = null;
public sistemi.scommesse.Ridotti.size _size = null;
public sistemi.scommesse.Ridotti.httputils2service _httputils2service = null;
// url -> downloaded bitmap
public static anywheresoftware.b4a.objects.collections.Map _imagecache = null;
// image view -> url of the image it should show
public static anywheresoftware.b4a.objects.collections.Map _imageviewurls = null;
// urls whose download is still running
public static anywheresoftware.b4a.objects.collections.Map _pendingrequests = null;
/**
 * Forgets which view wants which URL, so downloads finishing later update no views; cached bitmaps
 * and pending marks are kept.
 */
public static String  _clearimageviewurls() throws Exception{
_imageviewurls.Clear();
return "";
}
/**
 * Keys are ImageViews and values are URLs. For example, given {ivA: "u1", ivB: "u1"} with an empty
 * cache, ivA registers, marks u1 pending and starts a job; ivB finds u1 pending and only
 * registers, and _jobdone later sets both. An empty map does nothing.
 */
public static String  _downloadimg(anywheresoftware.b4a.objects.collections.Map _imageviewimageurl,String _callback) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String _url = "";
sistemi.scommesse.Ridotti.httpjob _job = null;
{
final int step2 = 1;
// The step is fixed at 1, so the loop walks indices 0 to size-1 and does not run when the size is
// 0.
final int limit2 = _imageviewimageurl.getSize()-1;
for (_i = 0; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = (0 + _i + step2) ) {
// Registration comes before the cache check and overwrites any earlier URL for the same view, so a
// late download for the old URL leaves this view alone.
_imageviewurls.Put(_imageviewimageurl.GetKeyAt(_i),_imageviewimageurl.GetValueAt(_i));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_url = BA.ObjectToString(_imageviewimageurl.GetValueAt(_i));
if (_imagecache.ContainsKey((Object)(_url))) { 
_iv.setObject((android.widget.ImageView)(_imageviewimageurl.GetKeyAt(_i)));
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(_imagecache.Get((Object)(_url))));
 }else if(_pendingrequests.ContainsKey((Object)(_url))) { 
// a download for this url is already running
if (true) continue;
 }else {
_pendingrequests.Put((Object)(_url),(Object)(""));
_job = new sistemi.scommesse.Ridotti.httpjob();
// An empty URL starts no job.
if ((_url).equals("") == false) { 
_job._initialize(processBA,_url,(Object)(sistemi.scommesse.Ridotti.downloaderimage.getObject()));
_job._download /*String*/ (_url);
// The callback name is read only in _jobdone, which runs after the download completes.
_job.callback /*String*/  = _callback;
 };
 };
 }
};
return "";
}
public static String  _jobdone(sistemi.scommesse.Ridotti.httpjob _job) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _default = null;
// Removing the pending mark first lets a later _downloadimg call for the same URL hit the cache
// after success or try again after failure.
_pendingrequests.Remove(_job.url /*String*/ );
if (_job.success /*boolean*/ ) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _job.getBitmap();
// Stored as a raw Bitmap, the same type _downloadimg casts to on a cache hit.
_imagecache.Put((Object)(_job.url /*String*/ ),(Object)(_bmp.getObject()));
if (_imageviewurls.IsInitialized()) { 
{
final int step9 = 1;
final int limit9 = _imageviewurls.getSize()-1;
for (_i = 0; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = (0 + _i + step9) ) {
// Checks every registered view, so one download can update several views that share a URL.
if (BA.ObjectToString(_imageviewurls.GetValueAt(_i)).equals(_job.url /*String*/ )) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_imageviewurls.GetKeyAt(_i)));
_iv.SetBackgroundImageNew(_bmp.getObject());
// The callback runs once for each matching view and receives that view, but only if a name was
// given and the rssreader module has such a sub.
if ((_job.callback /*String*/ ).equals("") == false && anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._rssreader.getObject()),BA.ObjectToString(_job.callback /*String*/ ))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._rssreader.getObject()),BA.ObjectToString(_job.callback /*String*/ ),(Object)(_iv));
 };
 };
 }
};
 };
 }else {
// The log entry carries both the URL and the job's error message.
anywheresoftware.b4a.keywords.Common.LogImpl("228770326","Error downloading image: "+_job.url /*String*/ +"\n"+_job.errorMessage /*String*/ ,0);
// On failure, views change only when a callback name is given and that sub exists; otherwise they
// keep their current background.
if (_imageviewurls.IsInitialized() && (_job.callback /*String*/ ).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._rssreader.getObject()),BA.ObjectToString(_job.callback /*String*/ ))) { 
{
final int step22 = 1;
final int limit22 = _imageviewurls.getSize()-1;
for (_i = 0; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = (0 + _i + step22) ) {
if (BA.ObjectToString(_imageviewurls.GetValueAt(_i)).equals(_job.url /*String*/ )) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_imageviewurls.GetKeyAt(_i)));
// failed downloads show the placeholder image from the assets
_default = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The placeholder is loaded again from the assets for each matching view.
_default.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_image.png");
_iv.SetBackgroundImageNew(_default.getObject());
if ((_job.callback /*String*/ ).equals("") == false && anywheresoftware.b4a.keywords.Common.SubExists(processBA,(Object)(mostCurrent._rssreader.getObject()),BA.ObjectToString(_job.callback /*String*/ ))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._rssreader.getObject()),BA.ObjectToString(_job.callback /*String*/ ),(Object)(_iv));
 };
 };
 }
};
 };
 };
 };
// The job is released on both paths, after all views have been updated.
_job._release /*String*/ ();
return "";
}
public static String  _process_globals() throws Exception{
// These only create the map objects; _service_create must initialize them before _downloadimg or
// _jobdone uses them.
_imagecache = new anywheresoftware.b4a.objects.collections.Map();
_imageviewurls = new anywheresoftware.b4a.objects.collections.Map();
_pendingrequests = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
// Reached through the service_create event, either from onCreate or from the deferred runnable in
// onStartCommand.
_imageviewurls.Initialize();
_imagecache.Initialize();
_pendingrequests.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Receives the wrapped start intent from handleStart but takes no action.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
