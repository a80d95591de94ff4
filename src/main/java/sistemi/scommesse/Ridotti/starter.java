/*
 * Android service that creates the process-wide B4A runtime and passes its lifecycle on to B4A
 * event subs. onCreate builds processBA only when it is still null, then raises service_create.
 * onStartCommand raises service_start through StarterHelper. onDestroy raises service_destroy
 * before it clears the service references.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.BA;

/**
 * The app's starter service: it holds process globals that the screens write (the app title,
 * the last screen and the page shown).
 */
public class starter extends android.app.Service {
    /**
     * Set to the running instance in onCreate and cleared in onDestroy.
     */
    static starter mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so a service created again in the same process reuses it and only
        // rebinds the service and paused flag below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.starter");
            try {
                // Reflectively calls the static initializeProcessGlobals of the class named
                // package + ".main". A missing class or method, or an exception inside it, becomes
                // a RuntimeException and aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs so the raiseEvent calls below can find service_create,
            // service_start and service_destroy by name.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                BA.LogInfo("** Service (starter) Start **");
                processBA.raiseEvent(null, "service_start");
            }
        });
        // START_NOT_STICKY: if Android kills the process, it does not restart this service unless
        // a new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Cleared only after service_destroy was raised, so that sub can still reach the service.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public static String _apptitle = "";
    public static String _lastscreen = "";
    public static String _page = "";

    /**
     * Resets all three globals to empty strings.
     */
    public static String _process_globals() throws Exception {
        _apptitle = "";
        _lastscreen = "";
        _page = "";
        return "";
    }
}
