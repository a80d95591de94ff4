/*
 * Robolectric tests for slidemenu, simpleprogressdialog, size, wheel and the LS_rss designer
 * script. setUp makes a 300x150 BALayout the activity's content and links a process BA to an
 * activity BA. It also gives Owner its own process BA, whose static subs record the events the
 * classes raise on Owner. Tests drive touches, scrolls and calls, idle the main looper until
 * animations finish, and then check positions, visibility and the recorded event strings.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import sistemi.scommesse.Ridotti.designerscripts.LS_rss;

/** slidemenu, simpleprogressdialog, size and wheel on an activity, as the app's activities use them. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    /** A module of the caller's app: gets the classes' events. */
    public static class Owner {
        /**
         * Rebuilt in each setUp with Owner's subs loaded, so SlidingMenu and Wheel events raised
         * toward Owner land in the methods below.
         */
        public static BA processBA;
        static final ArrayList<String> events = new ArrayList<>();

        public static void _slidingmenu_click(Object value) { events.add("click " + value); }
        public static void _wheel_roll(Object item) { events.add("roll " + item); }
        /**
         * The index arrives as an Object and is joined as a string, so a double shows as "3.0" in
         * the wheel test.
         */
        public static void _wheel_scrollchanged(Object index) { events.add("changed " + index); }

        /**
         * Throws if no event has been recorded yet.
         */
        static String last() { return events.get(events.size() - 1); }
    }

    static final String PKG = "sistemi.scommesse.Ridotti";
    Activity act;
    BALayout layout;
    BA aba;
    ActivityWrapper activity;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(act);
        layout = new BALayout(act);
        // The 300x150 size here is the activity size the progress and scaling checks compute from.
        frame.addView(layout, new FrameLayout.LayoutParams(300, 150));
        act.setContentView(frame);
        BA pba = new BA(act.getApplicationContext(), null, null, PKG, "test");
        aba = new BA(act, layout, pba, PKG, "test");
        // Gives the process BA a weak reference to the activity BA, so the process side can reach
        // the activity without keeping it alive.
        pba.sharedProcessBA.activityBA = new WeakReference<>(aba);
        pba.setActivityPaused(false);
        activity = new ActivityWrapper(aba, "activity");
        Owner.processBA = new BA(act.getApplicationContext(), null, null, PKG, Owner.class.getName());
        Owner.processBA.loadHtSubs(Owner.class);
        Owner.processBA.setActivityPaused(false);
        Owner.events.clear();
        // Lets a layout pass run so views have their sizes before a test reads them.
        idle(10);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    slidemenu menu() throws Exception {
        slidemenu m = new slidemenu();
        // The menu is 75% of the activity's width, 225 px on the 300-wide layout.
        m._initialize(aba, activity, Owner.class, "SlidingMenu", 0, Common.PerXToCurrent(75, aba));
        m._addmenuitem("Pronostico", new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), "p");
        // The first item has an uninitialised bitmap and the second one loaded from the assets.
        // The values "p" and "n" are what a click reports.
        m._addmenuitem("News", Common.LoadBitmap(Common.File.getDirAssets(), "icon.png"), "n");
        return m;
    }

    @Test
    public void slideMenuPickHidesItAndRaisesOwnerClick() throws Exception {
        slidemenu m = menu();
        m._showmenu();
        // 300 ms lets the slide-in finish, leaving the slide panel at left 0.
        idle(300);
        assertTrue(m._ismenuvisible());
        assertEquals(0, m._mslidepanel.getLeft());
        ((ListView) m._mlistview.getObject()).performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("click n"), Owner.events);
        assertTrue(m._ismenuvisible());
        idle(300);
        assertFalse(m._ismenuvisible());
        assertEquals(-m._mbackpanel.getWidth(), m._mbackpanel.getLeft());
    }

    @Test
    public void slideMenuShownTwiceStaysBehindNewerViewsAndBackPanelTapClosesIt() throws Exception {
        slidemenu m = menu();
        m._hidemenu();
        // Hiding a menu that was never shown leaves the slide panel where it was.
        assertEquals(0, m._mslidepanel.getLeft());
        m._showmenu();
        View later = new View(act);
        layout.addView(later);
        m._showmenu();
        // The second _showmenu does not move the menu in front: the view added later is still the
        // last child.
        assertSame(later, layout.getChildAt(layout.getChildCount() - 1));
        View back = m._mbackpanel.getObject();
        long t = SystemClock.uptimeMillis();
        back.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(300);
        assertTrue(m._ismenuvisible());
        // ACTION_DOWN alone leaves the menu open, only the matching ACTION_UP closes it, and Owner
        // gets no click event.
        back.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(300);
        assertFalse(m._ismenuvisible());
        assertTrue(Owner.events.isEmpty());
    }

    @Test
    public void progressCircleCentredHiddenThenShownAndHidden() throws Exception {
        simpleprogressdialog pd = new simpleprogressdialog();
        pd._initialize(aba, activity);
        View circle = pd._p1.getObject();
        assertSame(layout, circle.getParent());
        // The 60 dip circle is centred: at density 1, (300 - 60) / 2 = 120 and (150 - 60) / 2 =
        // 45.
        assertEquals((300 - Common.DipToCurrent(60)) / 2, pd._p1.getLeft());
        assertEquals((150 - Common.DipToCurrent(60)) / 2, pd._p1.getTop());
        // The circle starts hidden and disabled; show makes it visible and enabled, and hide
        // reverses both.
        assertFalse(circle.isShown() || circle.isEnabled());
        pd._showprogress();
        assertTrue(circle.isShown() && circle.isEnabled());
        pd._hideprogress();
        assertFalse(circle.isShown() || circle.isEnabled());
    }

    /** On a w x h activity: a panel (10, 20, 30, 40) holding a label (1, 2, 3, 4), then scaled. */
    String scaled(int w, int h, int designW, int designH) throws Exception {
        // The new size takes effect only after the idle's layout pass, which _initscaling then
        // reads.
        layout.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        idle(10);
        PanelWrapper p = new PanelWrapper();
        p.Initialize(aba, "");
        activity.AddView(p.getObject(), 10, 20, 30, 40);
        p.AddView(new View(act), 1, 2, 3, 4);
        // Scales every view on the activity, including children inside panels.
        size._initscaling(aba, activity, designW, designH);
        View c = p.GetView(0).getObject();
        // Returns "left,top,width,height" for the panel, then for its child.
        return box(p.getObject()) + " " + box(c);
    }

    static String box(View v) {
        BALayout.LayoutParams l = (BALayout.LayoutParams) v.getLayoutParams();
        return l.left + "," + l.top + "," + l.width + "," + l.height;
    }

    @Test
    public void sizeScalesViewsAndTheirChildrenFromTheDesign() throws Exception {
        // landscape 300 x 150: x by 300 / 150, y by 150 / (100 - 50)
        assertEquals("20,60,60,120 2,6,6,12", scaled(300, 150, 150, 100));
    }

    @Test
    public void sizePortraitSwapsTheDesignAxes() throws Exception {
        // portrait 200 x 450: x by 200 / 100, y by 450 / (200 - 50)
        assertEquals("20,60,60,120 2,6,6,12", scaled(200, 450, 200, 100));
    }

    @Test
    public void rssLayoutPutsTheMessageUnderTheTitleAndDataPanels() throws Exception {
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // Each view is 100 wide with the height beside its name.
        String[] names = {"panel1", "imaget", "pnl_title", "pnl_data", "lbl_title", "lbl_data", "pnl_msg", "lbl_msg"};
        int[] heights = {200, 100, 30, 50, 30, 50, 40, 40};
        for (int i = 0; i < names.length; i++) {
            ConcreteViewWrapper v = new ConcreteViewWrapper();
            v.setObject(new View(act));
            activity.AddView(v.getObject(), 0, 0, 100, heights[i]);
            views.put(names[i], new LayoutBuilder.ViewWrapperAndAnchor(v));
        }
        LS_rss.LS_general(views, 300, 150, 1);
        int title = views.get("pnl_title").vw.getHeight(), data = views.get("pnl_data").vw.getHeight();
        // The heights are read after the script ran, so the check holds whatever heights the
        // script set.
        assertEquals(15 + views.get("imaget").vw.getHeight() + title + data, views.get("pnl_msg").vw.getTop());
    }

    wheel codeWheel(boolean duplicates, Object items) throws Exception {
        wheel w = new wheel();
        w._initialize(aba, Owner.class, "Wheel");
        w._configure(50, duplicates, items);
        // In a 150-high view with 50 per row, the scroll panel is rows * 50 plus 150 - 50, so 4
        // rows give 300.
        activity.AddView(w.getView().getObject(), 0, 0, 100, 150);
        idle(10);
        return w;
    }

    @Test
    public void wheelScrollsToItemAndSnapsAfterAScroll() throws Exception {
        wheel w = codeWheel(false, new String[]{"a", "b", "c", "d"});
        ScrollView sv = w._sv.getObject();
        assertEquals(300, w._sv.getPanel().getHeight());
        w._scrolltoitem("c");
        idle(1100);
        // "c" is row 2, so scrollY is 2 * 50 = 100.
        assertEquals(100, sv.getScrollY());
        assertEquals(2, w._getselectedindex());
        assertEquals("c", w._getselecteditem());
        assertEquals("roll c", Owner.last());
        sv.scrollTo(0, 130);
        // 130 / 50 = 2.6 rounds to row 3. After the snap, scrollY is 3 * 50 = 150 and "d" rolls.
        assertEquals("changed 3.0", Owner.last());
        idle(1100);
        assertEquals(150, sv.getScrollY());
        assertEquals("roll d", Owner.last());
    }

    @Test
    public void wheelItemsFromRangeListOrArrayWithEndDuplicates() throws Exception {
        // A two-element String array is taken as a numeric range, 1 to 3. With duplicates the last
        // item is put first and the first item last, while lists are used as given.
        assertArrayEquals(new String[]{"3", "1", "2", "3", "1"}, codeWheel(true, new String[]{"1", "3"})._items);
        assertArrayEquals(new String[]{"1", "2", "3"}, codeWheel(false, new String[]{"1", "3"})._items);
        assertArrayEquals(new String[]{"y", "x", "y", "x"}, codeWheel(true, Arrays.asList("x", "y"))._items);
        assertArrayEquals(new String[]{"x", "y"}, codeWheel(false, new ArrayList<>(Arrays.asList("x", "y")))._items);
    }

    @Test
    public void wheelWithDuplicatesWrapsAtEitherEnd() throws Exception {
        wheel w = codeWheel(true, new String[]{"a", "b", "c"});
        ScrollView sv = w._sv.getObject();
        // Rows are c, a, b, c, a. Scrolling to 200 (the trailing "a") jumps to 50, the real "a".
        // Scrolling to 10 (the leading "c") reports index 3 and snaps to 150, the real "c".
        sv.scrollTo(0, 200);
        assertEquals(50, sv.getScrollY());
        assertEquals("a", w._getselecteditem());
        sv.scrollTo(0, 10);
        assertEquals(3, w._getselectedindex());
        idle(1100);
        assertEquals(150, sv.getScrollY());
        assertEquals("roll c", Owner.last());
    }

    @Test
    public void wheelFromDesignerTakesTheLabelsSettings() throws Exception {
        wheel w = new wheel();
        w._initialize(aba, Owner.class, "Wheel");
        PanelWrapper base = new PanelWrapper();
        base.Initialize(aba, "");
        activity.AddView(base.getObject(), 0, 0, 100, 120);
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(aba, "");
        lbl.SetLayout(0, 0, 100, 120);
        lbl.setText("40,false");
        lbl.setTextSize(20);
        lbl.setTextColor(Color.RED);
        lbl.setColor(Color.GREEN);
        // The label's text "40,false" gives a row height of 40 and no duplicates, and its size,
        // colours and text settings carry over to the rows.
        w._designercreateview(base, lbl, new Map());
        w._loaditems(new String[]{"x", "y", "z"});
        // 3 * 40 + (120 - 40) = 200. The first row's top is (120 - 40) / 2 = 40, and its width is
        // the base's 100.
        assertEquals(200, w._sv.getPanel().getHeight());
        TextView first = (TextView) w._sv.getPanel().GetView(0).getObject();
        assertEquals("x", first.getText().toString());
        idle(10);
        assertEquals(Arrays.asList(40, 100), Arrays.asList(first.getTop(), first.getWidth()));
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.GREEN, ((android.graphics.drawable.ColorDrawable) first.getBackground()).getColor());
        // The view added second to base sits 2 dip above base's top.
        assertEquals(-Common.DipToCurrent(2), base.GetView(1).getTop());
    }
}
