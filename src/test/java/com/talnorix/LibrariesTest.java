/*
 * Robolectric tests that drive the dialog builder, material menu, ripple, circle progress,
 * progress drawable and WebView settings wrappers inside a live Activity. setUp builds a BA on
 * that activity whose event subs are this class's static _mydlg_ methods, and each sub appends
 * what it receives to the shared events list. Tests advance the main looper with idle so
 * animations and posted work run. They then check dialog visibility, the order of events, state
 * names, or pixel colours of views drawn into bitmaps.
 */
package com.talnorix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.*;
import android.os.*;
import android.text.SpannableString;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import com.r0adkll.postoffice.model.Design;
import com.talnorix.materialdialogs.*;
import com.talnorix.materialmenu.MSMaterialMenu;
import com.talnorix.materialripple.MSMaterialRipple;
import de.torviro.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import torvatro.webviewxtended.xtender;

/** The first-commit library classes on their stand-ins; events go to the module's subs below. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibrariesTest {
    /**
     * Static because the subs are static and raised by name; cleared in setUp so each test sees
     * only its own events, in the order they were raised.
     */
    static final ArrayList<Object> events = new ArrayList<>();

    /**
     * Returns true only for BUTTON_POSITIVE (-1). The dialog test relies on this: a negative click
     * (-2) leaves the dialog open and a positive click closes it.
     */
    public static boolean _mydlg_dialogresponse(int which) {
        events.add(which);
        return which == AlertDialog.BUTTON_POSITIVE;
    }

    public static void _mydlg_textaccepted(String text) { events.add(text); }

    public static void _mydlg_itemaccepted(String item) { events.add(item); }

    Activity activity;
    BA ba;

    @Before
    public void setUp() {
        events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The BA's class name is this test class, so loadHtSubs below makes its static subs the
        // targets of events such as MyDlg_DialogResponse.
        ba = new BA(activity, null, null, "com.talnorix", LibrariesTest.class.getName());
        ba.loadHtSubs(LibrariesTest.class);
    }

    /**
     * Advances the main looper clock by ms and runs every task due in that time, which drives
     * animations and delayed callbacks.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    BuilderWrapper builder() {
        BuilderWrapper b = new BuilderWrapper();
        b.Initialize(ba, "MyDlg"); // raises mydlg_...
        return b;
    }

    static AlertDialog shown() {
        // Takes the most recently created AlertDialog and fails the test at once if it is not
        // showing.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return d;
    }

    static List list(Object... items) {
        List l = new List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    /**
     * Assumes the list dialog's content view holds its ListView as the first child; another layout
     * makes this cast throw.
     */
    static ListView listView(AlertDialog d) { return (ListView) ((ViewGroup) shadowOf(d).getView()).getChildAt(0); }

    @Test
    public void dialogsShowAndTheResponseDismissesOnlyWhenTheSubReturnsTrue() {
        new MSDialogs().ShowMessageBox(ba, "Box", "Message", "ev");
        assertEquals("Box", shadowOf(shown()).getTitle());
        new MSDialogs().ShowMaterialMessageBox(ba, "Material", "Message", "ev");
        assertEquals("Material", shadowOf(shown()).getTitle());
        builder().setTitle("T").setMessage("M").setIcon(android.R.drawable.ic_dialog_info)
                .setButton(AlertDialog.BUTTON_NEGATIVE, "No").setButton(AlertDialog.BUTTON_POSITIVE, "Yes").show(ba);
        AlertDialog d = shown();
        // The sub returns false for -2, so the dialog stays open; it returns true for -1 and the
        // dialog closes, leaving events as [-2, -1].
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList(-2, -1), events);

        BuilderWrapper unhandled = new BuilderWrapper();
        // With no matching sub, the positive click below leaves the dialog open, so a missing sub
        // counts as "do not dismiss".
        unhandled.Initialize(ba, "NoSub"); // no nosub_dialogresponse sub
        unhandled.setButton(AlertDialog.BUTTON_POSITIVE, "OK").show(ba);
        AlertDialog u = shown();
        u.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(u.isShowing());
    }

    @Test
    public void editTextAndListStylesRaiseTheirEvents() {
        builder().setEditTextStyle(ba, "typed", "hint", Color.BLACK, Color.GRAY, 1)
                .setButton(AlertDialog.BUTTON_POSITIVE, "OK").show(ba);
        // The typed text "typed" is recorded before -1, so text acceptance is raised ahead of the
        // button response.
        shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        builder().setDesign(1).setListStyle(ba, list("one", "two")).show(ba);
        AlertDialog d = shown();
        // Clicking position 1 picks "two" and closes the dialog without any button press.
        listView(d).performItemClick(null, 1, 1);
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("typed", -1, "two"), events);
    }

    @Test
    public void designCodesPickTheDesignAndOthersLeaveIt() {
        BuilderWrapper b = builder();
        Design[] designs = {Design.HOLO_LIGHT, Design.HOLO_DARK, Design.MATERIAL_DARK, Design.MATERIAL_LIGHT, Design.CUSTOM};
        // Codes map to designs in array order, for example code 3 gives designs[2], MATERIAL_DARK.
        for (int code = 1; code <= 5; code++)
            assertEquals(designs[code - 1], b.setDesign(code).getObject().delivery.getDesign());
        // The loop ends on code 5 (CUSTOM). Codes 0 and 6 then leave it unchanged, so out-of-range
        // codes keep the previous design.
        assertEquals(Design.CUSTOM, b.setDesign(0).setDesign(6).getObject().delivery.getDesign());
    }

    @Test
    public void listItemsThatAreNotStringsFail() {
        builder().setListStyle(ba, list(new SpannableString("span"))).show(ba);
        ListView l = listView(shown());
        // A non-String item is accepted by setListStyle and fails only when clicked, while a
        // non-String in a list built for setListStyle fails at once.
        assertThrows(ClassCastException.class, () -> l.performItemClick(null, 0, 0));
        assertThrows(ClassCastException.class, () -> builder().setListStyle(ba, list("a", 42)));
    }

    @Test
    public void materialMenuMorphsAndUnknownStatesFallBackToBurger() {
        MSMaterialMenu m = new MSMaterialMenu();
        m.Initialize(ba, "Menu");
        m.setState("X");
        m.setState("arrow"); // unknown: ignored
        assertEquals("X", m.getState());
        m.animateState("arrow"); // unknown: BURGER
        assertTrue(m.isAnimating());
        // 1000 ms is enough for the morph to finish, so isAnimating is false afterwards.
        idle(1000);
        assertFalse(m.isAnimating());
        assertEquals("BURGER", m.getState());
        m.animatePressedState("CHECK");
        idle(1000);
        assertEquals("CHECK", m.getState());
        m.setTransformationOffset("unknown", 1); // BURGER_ARROW, at its end
        assertEquals("ARROW", m.getState());
    }

    @Test
    public void rippleSpreadsOverTheContentThenClicksTheChild() {
        MSMaterialRipple r = new MSMaterialRipple();
        r.Initialize(ba);
        r.getPanel().setColor(Color.WHITE);
        r.SetRippleColor(Color.RED);
        r.SetDuration(400);
        r.SetCentered(true);
        r.SetupChildViewEvents(r.getPanel().getObject());
        r.getPanel().getObject().setOnClickListener(v -> events.add("click"));
        ShadowChoreographer.setPaused(true); // one frame per idle, so the ripple is caught midway
        // A 200x200 content area, so the centre is (100, 100).
        activity.setContentView(r.getObject(), new ViewGroup.LayoutParams(200, 200));
        idle(50);
        long t = SystemClock.uptimeMillis();
        // The touch lands near the corner at (5, 5). SetCentered(true) makes the ripple spread
        // from the centre, which the pixel checks below rely on.
        r.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        r.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        // Two 100 ms idles are two frames of the 400 ms ripple, so it is only partly spread when
        // drawn.
        idle(100);
        idle(100);
        Bitmap bmp = draw(r.getObject(), 200);
        int centre = bmp.getPixel(100, 100);
        // The centre is red blended over white (red above 200, green below 240), the corner (2, 2)
        // is still pure white, and no click has been delivered yet.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 240);
        assertEquals(Color.WHITE, bmp.getPixel(2, 2));
        assertTrue(events.isEmpty());
        idle(500);
        // After another 1000 ms the child's click listener has run exactly once, so the click is
        // held until the ripple ends.
        idle(500);
        assertEquals(Arrays.asList("click"), events);
    }

    static Bitmap draw(View v, int size) {
        // Pixels the view does not paint stay 0, fully transparent, which the circle test checks
        // at its centre.
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        return bmp;
    }

    @Test
    public void circleProgressDrawsItsArc() {
        MaterialCircleProgressWrapper p = new MaterialCircleProgressWrapper();
        p.Initialize(ba, "Circle");
        p.setProgress(100);
        p.setProgressColor(Color.BLUE);
        p.setCircleBackgroundEnabled(false);
        p.setInnerRadius(40);
        p.setProgressStrokeWidth(8);
        p.AddToParent(new BALayout(activity), 0, 0, 100, 100);
        p.getObject().layout(0, 0, 100, 100);
        Bitmap bmp = draw(p.getObject(), 100);
        // On a 100x100 view centred at (50, 50), an inner radius of 40 puts the 8-px ring through
        // (50, 10). Progress 100 draws the full arc there in blue, and with the circle background
        // off the centre stays 0.
        assertEquals(Color.BLUE, bmp.getPixel(50, 10));
        assertEquals(0, bmp.getPixel(50, 50));
    }

    @Test
    public void progressFromTheDesignerTakesThePlaceholdersPlace() {
        BALayout parent = new BALayout(activity);
        PanelWrapper placeholder = new PanelWrapper();
        placeholder.Initialize(ba, "");
        // The placeholder sits at left 10, top 20, with a size of 30x40.
        parent.addView(placeholder.getObject(), new BALayout.LayoutParams(10, 20, 30, 40));
        MaterialProgressDrawableWrapper p = new MaterialProgressDrawableWrapper();
        p._initialize(ba, null, "Progress");
        // DesignerCreateView puts the new view in place of the placeholder: the parent still has
        // one child, which is the new view at the placeholder's left and top.
        p.DesignerCreateView(placeholder, new LabelWrapper(), new Map());
        assertEquals(1, parent.getChildCount());
        assertSame(p.getObject(), parent.getChildAt(0));
        assertEquals(10, p.getLeft());
        assertEquals(20, p.getTop());
    }

    @Test
    public void xtenderSettingsReadBack() {
        WebView w = new WebView(activity);
        xtender.setJavaScriptEnabled(w, true);
        xtender.setAcceptCookie(w, false);
        xtender.setPluginState(w, "ON_DEMAND");
        assertTrue(xtender.getJavaScriptEnabled(w));
        assertFalse(xtender.getAcceptCookie(w));
        assertEquals("ON_DEMAND", xtender.getPluginState(w));
        // The plugin state is named as in the enum, so the lowercase "on" is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> xtender.setPluginState(w, "on"));
    }
}
