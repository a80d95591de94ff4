/*
 * Runs an Android service that fetches a batch of URLs through a fixed pool of 50 HTTP jobs and
 * writes each result into the EditText it was requested for. _download takes a map from EditText
 * to URL and a three-name callback array. It gives each URL a free job and records in
 * _edittexttargets the slot-prefixed tag that names it. _jobdone later matches the finished job's
 * tag against that map, unpacks or saves the body, sets the text and calls the success or error
 * sub. A slot counts as free only while its tag is empty, and _jobdone clears the tag when it
 * hands a result or error back.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.BA;

import com.briberel.livescore.LiveScore;

public class imagedownloader extends  android.app.Service{
	/**
	 * Starts the service from a broadcast; when an intent was received, it rides along as the
	 * b4a_internal_intent extra of the new start intent.
	 */
	public static class imagedownloader_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
	        BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance of the
     * service exists.
     */
    static imagedownloader mostCurrent;
	/**
	 * Shared by all static subs and built once per process. onDestroy does not null it, so a later
	 * onCreate reuses it and skips the setup block.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;

    public static Class<?> getObject() {
        return imagedownloader.class;
    }
    
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.imagedownloader");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The process globals of the package's main class are set up by reflection; any
                // failure is rethrown as a RuntimeException and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name, which handleStart relies on to find
            // service_start.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "sistemi.scommesse.Ridotti.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// When the starter helper allows it, service_create is raised here; otherwise
		// onStartCommand's queued runnable raises it before the first start.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
	        BA.LogInfo("*** Service (imagedownloader) Create ***");
	        processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // Delegates to onStartCommand with flags and start id both 0.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper cannot run the start now, the runnable below raises service_create and
    	// then the start handler, and ends the wait afterwards.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when service_start declares a parameter; _service_start
    		// below takes one, so here it always gets an IntentWrapper.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (imagedownloader) Destroy **");
		// Raised before processBA.service and mostCurrent are cleared, so destroy handlers still
		// see the running service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _pendingrequests = null;
public static anywheresoftware.b4a.objects.collections.Map _edittexttargets = null;
/**
 * Pool of 50 reusable jobs; the slot index is also the two-digit prefix of each job's tag.
 */
public static httpjob[] _httpjobs = null;
public sistemi.scommesse.Ridotti.main _main = null;
public sistemi.scommesse.Ridotti.pronostico _pronostico = null;
public sistemi.scommesse.Ridotti.rssreader _rssreader = null;
public sistemi.scommesse.Ridotti.ricerca_squadre _ricerca_squadre = null;
public sistemi.scommesse.Ridotti.ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public sistemi.scommesse.Ridotti.crea_bollette _crea_bollette = null;
public sistemi.scommesse.Ridotti.compila_sistema _compila_sistema = null;
public sistemi.scommesse.Ridotti.downloaderimage _downloaderimage = null;
public sistemi.scommesse.Ridotti.sviluppo_sistema _sviluppo_sistema = null;
public sistemi.scommesse.Ridotti.firebasemessaging _firebasemessaging = null;
public sistemi.scommesse.Ridotti.goplaystore _goplaystore = null;
public sistemi.scommesse.Ridotti.starter _starter = null;
public sistemi.scommesse.Ridotti.sviluppo_bollette _sviluppo_bollette = null;
public sistemi.scommesse.Ridotti.statemanager _statemanager = null;
public sistemi.scommesse.Ridotti.size _size = null;
public sistemi.scommesse.Ridotti.httputils2service _httputils2service = null;
/**
 * A job that finishes after this call finds no matching entry, so no EditText is updated and no
 * success sub is called for it.
 */
public static String  _clearedittargets() throws Exception{
_edittexttargets.Clear();
return "";
}
/**
 * _callbacktodo holds the module to call, the success sub and the error sub, at indexes 0, 1 and
 * 2. _targets maps each EditText to the URL to fetch.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _targets,String[] _callbacktodo) throws Exception{
int _i = 0;
String _urlindex = "";
int _l = 0;
int _slot = 0;
_l = 0;
// pick the first job slot whose tag is free
{
final int step = 1;
// The limit of 49 must match the 50 jobs created in _process_globals. If every tag is non-empty,
// _i stays at 0, which is busy, and the loop below stops.
final int limit = 49;
for (_l = 0 ; (step > 0 && _l <= limit) || (step < 0 && _l >= limit); _l = (0 + _l + step) ) {
if (_httpjobs[_l].tag.equals("")) { 
_i = _l;
if (true) break;
 };
 }
};
{
final int step = 1;
// An empty target map gives a limit of -1, so no job is started.
final int limit = _targets.getSize()-1;
for (_l = 0 ; (step > 0 && _l <= limit) || (step < 0 && _l >= limit); _l = (0 + _l + step) ) {
// no free slot left: the remaining targets go to the error sub instead of taking a busy job
if (!_httpjobs[_i].tag.equals("")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_callbacktodo[0],_callbacktodo[2]);
break;
 };
// The slot index is padded to two digits; for example slot 7 gives "07", and the tag becomes "07"
// followed by the URL.
_urlindex = anywheresoftware.b4a.keywords.Common.NumberFormat(_i,2,0);
// The map value equals the job tag set below, which is how _jobdone finds the EditText for a
// finished job. A repeated EditText key overwrites its earlier URL.
_edittexttargets.Put(_targets.GetKeyAt(_l),(Object)(_urlindex+BA.ObjectToString(_targets.GetValueAt(_l))));
final String _url = BA.ObjectToString(_targets.GetValueAt(_l));
_httpjobs[_i]._initialize(processBA,_url,imagedownloader.getObject());
_httpjobs[_i].tag = _urlindex+_url;
_httpjobs[_i]._download(_url);
// URLs containing either of the two host fragments get a browser-style user agent; all others get
// gzip and an app-style user agent.
if (_url.contains("examplefeed") || _url.contains("passionescommessa")) { 
_httpjobs[_i].GetRequest().SetHeader("Accept-Encoding","gzip, deflate, sdch");
_httpjobs[_i].GetRequest().SetHeader("User-Agent","Mozilla/5.0");
 }else {
_httpjobs[_i].GetRequest().SetHeader("Accept-Encoding","gzip");
_httpjobs[_i].GetRequest().SetHeader("user-agent","LiveScore_Android_App/2.0.5");
 };
// For example target 3 with module "m", success "ok" and error "err" gives "3///ok///m///err",
// which _jobdone splits back into indexes 0 to 3.
_httpjobs[_i].CallbackInfo = BA.NumberToString(_l)+"///"+_callbacktodo[1]+"///"+_callbacktodo[0]+"///"+_callbacktodo[2];
// move on to the next free job slot
{
// This search starts at the slot just used, so it only finds a new slot if the current job's tag
// was set above. If no slot from _i to 49 is free, _i stays unchanged and the check at the top of
// the loop stops there.
final int slotStep = 1;
final int slotLimit = 49;
for (_slot = _i ; (slotStep > 0 && _slot <= slotLimit) || (slotStep < 0 && _slot >= slotLimit); _slot = (0 + _slot + slotStep) ) {
if (_httpjobs[_slot].tag.equals("")) { 
_i = _slot;
if (true) break;
 };
 }
};
 }
};
return "";
}
/**
 * Called when a pool job completes. It picks how to read the body from the job's tag, then
 * delivers the text to the matching EditText or reports the failure.
 */
public static String  _jobdone(httpjob _j) throws Exception{
String _textresponse = "";
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
int _l = 0;
anywheresoftware.b4a.randomaccessfile.CompressedStreams _cs = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
LiveScore _ret = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _thisresult = "";
String[] _splits = null;
_textresponse = "";
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_l = 0;
_cs = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_thisresult = "";
_splits = new String[3];
java.util.Arrays.fill(_splits,"");
// Split up front so the failure paths can reach the module name at index 2 and the error sub at
// index 3.
_splits = anywheresoftware.b4a.keywords.Common.Regex.Split("\\/\\/\\/",_j.CallbackInfo /*String*/ );
if (_j.success /*boolean*/ ) { 
_ret = new LiveScore();
_thisresult = _j.tag /*String*/ ;
// Tags containing "rss" are gunzipped and also written to rss.xml under the SistemiRidotti folder
// of external storage; the EditText receives a fixed confirmation message, not the XML.
if (_thisresult.contains("rss")) { 
try {
_in = _cs.WrapInputStream(_j.GetInputStream().getObject(),"gzip");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("229687834","error 999",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_splits[2],_splits[3]);
_j.tag /*String*/  = "";
_j._release();
if (true) return "";
 };
_tr.Initialize(_in.getObject());
_thisresult = _tr.ReadAll();
// WriteString replaces the file, so each rss result overwrites the last one.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SistemiRidotti/","rss.xml",_thisresult);
_textresponse = "Ho salvato il risultato nel file rss.xml";
 }else 
{
if (_thisresult.contains("quote-calcio") || _thisresult.contains("examplefeed")) { 
_thisresult = _j._getstring();
// Any tag not matched by the "rss", feed or PDF checks falls through to the final else, which always
// reads the body as gzip; a body that is not gzip fails here and goes to the error sub.
_textresponse = _thisresult;
 }else {
if (_thisresult.contains("wp-content") && _thisresult.contains("uploads")) { 
// The PDF stream is copied raw, not unzipped, and the file is overwritten. _thisresult keeps the
// tag here, not the body.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SistemiRidotti/","calcio.pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_j.GetInputStream().getObject(),_out.getObject());
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("229687867","--->>saved in "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SistemiRidotti/calcio.pdf",0);
_textresponse = "Ho salvato il risultato nel file calcio.pdf";
 }else {
try {
_in = _cs.WrapInputStream(_j.GetInputStream().getObject(),"gzip");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("229687894","error 99",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_splits[2],_splits[3]);
_j.tag /*String*/  = "";
_j._release();
if (true) return "";
 };
_tr.Initialize(_in.getObject());
_thisresult = _tr.ReadAll();
_textresponse = _thisresult;
 };
 };
 };
// content marked with "::: " is encrypted; the key is derived from characters 16..36
if (_thisresult.contains("::: ")) { 
// Both offsets index into _thisresult (the response text, or the tag itself in the PDF branch),
// so it needs at least 36 characters or substring throws.
_textresponse = _ret.decrypt(_thisresult.substring(35),_ret.getKey(_thisresult.substring(16,36)));
 };
// Each loop pass compares against the original tag, which is reset to "" after the first callback;
// the empty-tag check inside the loop then stops any further matches.
if (_edittexttargets.IsInitialized()) { 
{
final int step = 1;
final int limit = _edittexttargets.getSize()-1;
for (_l = 0 ; (step > 0 && _l <= limit) || (step < 0 && _l >= limit); _l = (0 + _l + step) ) {
_thisresult = "";
_thisresult = BA.ObjectToString(_edittexttargets.GetValueAt(_l));
// Once a success sub has been called the tag is empty, so later entries in the map are not matched
// again.
if (anywheresoftware.b4a.keywords.Common.Not(_j.tag /*String*/ .equals(""))) { 
if ((_thisresult).equals(_j.tag /*String*/ )) { 
_e.setObject((android.widget.EditText)(_edittexttargets.GetKeyAt(_l)));
_e.setText(BA.ObjectToCharSequence(_textresponse));
_splits = new String[3];
java.util.Arrays.fill(_splits,"");
_splits = anywheresoftware.b4a.keywords.Common.Regex.Split("\\/\\/\\/",_j.CallbackInfo /*String*/ );
if ((_j.CallbackInfo /*String*/ ).equals("") == false) { 
// The success sub gets the EditText's own Tag. If that sub does not exist, the text is still set,
// but the job tag stays unchanged.
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,_splits[2],_splits[1])==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,_splits[2],_splits[1],_e.getTag());
_j.tag /*String*/  = "";
 };
 };
 };
 };
 }
};
 };
 }else {
// Failed request: the error sub is called with no argument and no EditText is touched.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_splits[2],_splits[3]);
_j.tag /*String*/  = "";
 };
// Reached on both success and failure; the early returns above release the job themselves.
_j._release();
return "";
}
public static String  _process_globals() throws Exception{
// The pool size of 50 sets the fixed limit of 49 used by the loops in _download and
// _service_destroy.
_httpjobs = new httpjob[50];
for (int i = 0; i < _httpjobs.length; i++) {
_httpjobs[i] = new httpjob();
}
;
// The maps are only created here; _service_create must initialize them before _download or
// _jobdone can use them.
_edittexttargets = new anywheresoftware.b4a.objects.collections.Map();
_pendingrequests = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
_edittexttargets.Initialize();
_pendingrequests.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
int _i = 0;
try {
{
final int step = 1;
final int limit = 49;
for (_i = 0 ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = (0 + _i + step) ) {
// If any Release throws, the remaining jobs in the loop are skipped; the target map is still reset
// after the try/catch.
_httpjobs[_i]._release();
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// Re-initializing empties the target map, so results arriving later match nothing.
_edittexttargets.Initialize();
return "";
}
/**
 * Kept with its parameter so that handleStart builds the IntentWrapper; the body does nothing.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
