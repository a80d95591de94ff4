/*
 * Stand-in for the B4A runtime's ServiceHelper: what a compiled B4A service holds, and its
 * StarterHelper, which lets activities and services start at once (there is no starter service
 * to wait for) and runs the CallSubDelayed calls that waited for a service to start.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    public final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Called once when a service's process BA is made; the stand-in keeps no per-process state. */
    public static void init() {
    }

    public static class StarterHelper {
        /** CallSubDelayed calls waiting for their service to start, by the service's class name. */
        private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<>();
        private static Runnable waitForLayout;

        /** Queues a call to run once the service has been created and started. */
        public static void addPendingCall(Class<?> serviceClass, Runnable call) {
            synchronized (pendingCalls) {
                ArrayList<Runnable> calls = pendingCalls.get(serviceClass.getName());
                if (calls == null) {
                    calls = new ArrayList<>();
                    pendingCalls.put(serviceClass.getName(), calls);
                }
                calls.add(call);
            }
        }

        /** The activity may create itself now (the caller posts its layout wait). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean isService) {
            return true;
        }

        /** The service may raise service_create now. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            return true;
        }

        /** Runs the start, then the calls queued for this service, in the order they came. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            ArrayList<Runnable> calls;
            synchronized (pendingCalls) {
                calls = pendingCalls.remove(processBA.className);
            }
            if (calls != null) {
                for (Runnable call : calls) call.run();
            }
            return true;
        }

        public static void addWaitForLayout(Runnable runnable) {
            waitForLayout = runnable;
            BA.handler.post(runnable);
        }

        public static void removeWaitForLayout() {
            if (waitForLayout != null) BA.handler.removeCallbacks(waitForLayout);
            waitForLayout = null;
        }

        /** The starting intent; the one a receiver passed on when the service came from a receiver. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                Parcelable inner = intent.getParcelableExtra("b4a_internal_intent");
                if (inner instanceof Intent) intent = (Intent) inner;
            }
            iw.setObject(intent);
            return iw;
        }

        /**
         * The foreground flag and baClass are ignored in this stub, which always calls
         * startService; B4A's helper starts a foreground service when foreground is true.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground,
                Class<?> baClass) {
            context.startService(intent);
        }
    }
}
