/*
 * Stand-in for the B4A runtime's Common (anywheresoftware.b4a.keywords.Common): the keywords that
 * compiled B4A code calls statically (True, DipToCurrent, CallSub, StartActivity, Msgbox, ...) and
 * the keyword objects (File, Colors, Gravity, Regex, DateTime, Bit, Typeface, Application).
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The display's scale: 1 on a 160 dpi screen, 2 on a 320 dpi one. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final Bit Bit = new Bit();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final B4AApplication Application = new B4AApplication();

    /** The answers of modal dialogs: the Android button that was pressed (cancel is the neutral one). */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        /**
         * This stub defines no NEGATIVE constant, which B4A has; a negative button still returns
         * DialogInterface.BUTTON_NEGATIVE from Msgbox2.
         */
        public static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
    }

    /** A library view that the layout loader can make on a designer place. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    // ---- numbers, text and logging

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Percent of the width of the BA's activity (of the display before the activity has a size). */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * screenSize(ba)[0]);
    }

    /** Percent of the height of the BA's activity (of the display before the activity has a size). */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * screenSize(ba)[1]);
    }

    private static int[] screenSize(BA ba) {
        View vg = ba.vg;
        if (vg != null) {
            int w = vg.getWidth() > 0 ? vg.getWidth() : vg.getLayoutParams() == null ? 0 : vg.getLayoutParams().width;
            int h = vg.getHeight() > 0 ? vg.getHeight() : vg.getLayoutParams() == null ? 0 : vg.getLayoutParams().height;
            if (w > 0 && h > 0) return new int[]{w, h};
        }
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static void LogImpl(String logId, String message, int color) {
        // The log id and the color are ignored here; the B4A runtime passes the color on to the
        // IDE's log.
        Log.i("B4A", message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int unicode) {
        return (char) unicode;
    }

    public static double Floor(double number) {
        return Math.floor(number);
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    /** True for a plain decimal number such as "12", "-3.5" or "1e3". */
    public static boolean IsNumber(String text) {
        return text != null && text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    /** The number with at least minimumIntegers digits, at most maximumFractions decimals (rounded half up) and grouping. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setGroupingUsed(true);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(number);
    }

    public static String BytesToString(byte[] data, int startOffset, int length, String charset)
            throws UnsupportedEncodingException {
        return new String(data, startOffset, length, charset);
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        return BA.ObjectToCharSequence(value);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ---- modal dialogs

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog with the non-empty buttons and returns the DialogResponse of the one pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = (dialog, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        anywheresoftware.b4a.Msgbox.showAndWait(b.create());
        return result[0];
    }

    // ---- subs of other modules

    /** The module class of a component: a Class, a module name, or a module's object. */
    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class) return (Class<?>) component;
        if (component instanceof String) {
            try {
                return Class.forName(BA.applicationContext.getPackageName() + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Module not found: " + component, e);
            }
        }
        return component.getClass();
    }

    /** The BA whose subs a component's subs are: a class instance's own, else the module's processBA. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        try {
            return (BA) moduleClass(component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** A module whose process has not started, or a paused activity or stopped service, takes no calls. */
    private static boolean isReachable(BA target) {
        return target != null && (target.eventsTarget != null || !target.isActivityPaused());
    }

    private static Object callSub(BA mine, Object component, String sub, Object... args) {
        BA target = targetBA(component);
        if (!isReachable(target)) return "";
        // The caller (a class instance) is the sender, which is what a Wait For on it filters by.
        Object sender = mine == null ? null : mine.eventsTarget;
        Object result = target.raiseEvent2(sender, true, sub, false, args);
        return result == null ? "" : result;
    }

    public static boolean SubExists(BA mine, Object component, String sub) {
        BA target = targetBA(component);
        return isReachable(target) && target.subExists(sub);
    }

    public static Object CallSubNew(BA mine, Object component, String sub) {
        return callSub(mine, component, sub);
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) {
        return callSub(mine, component, sub, argument);
    }

    public static void CallSubDelayed3(BA mine, Object component, String sub, Object argument1, Object argument2) {
        callSubDelayed(mine, component, sub, argument1, argument2);
    }

    /** Posts the call; a service that is not running is started and the call runs once it has started. */
    private static void callSubDelayed(final BA mine, final Object component, final String sub, final Object... args) {
        Runnable call = () -> callSub(mine, component, sub, args);
        if (!(component instanceof B4AClass)) {
            Class<?> cls = moduleClass(component);
            if (Service.class.isAssignableFrom(cls)) {
                BA target = targetBA(component);
                if (target == null || target.service == null) {
                    ServiceHelper.StarterHelper.addPendingCall(cls, call);
                    mine.context.startService(new Intent(mine.context, cls));
                    return;
                }
            }
        }
        BA.handler.post(call);
    }

    /** The resumable sub goes on when the event is next raised (by senderFilter, when given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub resumableSub, Object senderFilter) {
        synchronized (BA.waiting) {
            BA.waiting.add(new Object[]{event.toLowerCase(BA.cul), ba, resumableSub, senderFilter});
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- activities and services

    /** Starts an activity given as a module Class, a module name, an Intent or an IntentWrapper. */
    public static void StartActivity(BA mine, Object activity) {
        Intent intent;
        if (activity instanceof Intent) intent = (Intent) activity;
        else if (activity instanceof IntentWrapper) intent = ((IntentWrapper) activity).getObject();
        else intent = new Intent(mine.context, moduleClass(activity));
        Context context = mine.activityInFront();
        if (context == null) {
            context = mine.context;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void StopService(BA mine, Object service) {
        mine.context.stopService(new Intent(mine.context, moduleClass(service)));
    }
}
