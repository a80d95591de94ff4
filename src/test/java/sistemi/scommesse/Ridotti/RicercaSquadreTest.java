/*
 * Robolectric tests of the ricerca_squadre screen. It lists seven nations, their championships and
 * their matches from JSON pages, lets the user pick a day through a date dialog, and assigns a
 * picked match to one of compila_sistema's system slots. setUp resets the globals of main and
 * compila_sistema, writes one small page per nation into a temp folder, and starts DataHosts on
 * it, so the app's downloads are answered locally. Tests either open with empty pages, so the
 * screen asks imagedownloader to fetch them, or fill main._nationpages first through
 * openWithPages. The timezone offset, customlistview and ahatranslate are tested too.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import sistemi.scommesse.Ridotti.testhost.DataHosts;

@RunWith(RobolectricTestRunner.class)
public class RicercaSquadreTest {
    /**
     * Order matters: index n of main._nationpages holds the page of PAGES[n], so nation row 3 is
     * Germany.
     */
    static final String[] PAGES = {"Italy", "England", "Spain", "Germany", "France", "Champions-League", "Europa-League"};
    File soccer;
    ServiceController<imagedownloader> downloader;

    static String page(String name) {
        // One stage with one event: the given country, league Serie A, event id 77, start time
        // 20240503204500 in the form yyyyMMddHHmmss, and teams Inter and Milan.
        return "{\"Stages\":[{\"Cnm\":\"" + name + "\",\"Snm\":\"Serie A\",\"Events\":[{\"Eid\":\"77\","
                + "\"Esd\":20240503204500,\"T1\":[{\"Nm\":\"Inter\"}],\"T2\":[{\"Nm\":\"Milan\"}]}]}]}";
    }

    @Before
    public void setUp() throws Exception {
        // Runs main's process globals so the statics the screen reads exist, then sets the ones
        // these tests check to known values.
        main.initializeProcessGlobals();
        compila_sistema._process_globals();
        main._selecteddate = "";
        main._menu_eventi = false;
        main._quotesnote = "";
        // Cleared so that pages left by an earlier test do not carry over.
        Arrays.fill(main._nationpages, "");
        ricerca_squadre.isFirst = true;
        File dir = Files.createTempDirectory("rs").toFile();
        // The request path of the nation pages under the host folder; each page is a file named
        // after its nation.
        soccer = new File(dir, "api.livescore.com/~~/app2-category/soccer");
        soccer.mkdirs();
        for (String p : PAGES) Files.writeString(new File(soccer, p).toPath(), page(p));
        DataHosts.start(dir);
    }

    @After
    public void tearDown() {
        // Destroys the service only if a test started it.
        if (downloader != null) downloader.destroy();
    }

    /** Plays Android starting the service that the app asked for. */
    void startDownloader() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The downloader must be the service that was asked for.
        assertEquals(imagedownloader.class.getName(), intent.getComponent().getClassName());
        downloader = Robolectric.buildService(imagedownloader.class, intent).create().startCommand(0, 1);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of about 10 ms, roughly five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    ricerca_squadre openWithPages() {
        // Pages set before the build let the lists fill at once with no download started, which
        // the date test relies on when it asserts no started service.
        for (int n = 0; n < 7; n++) main._nationpages[n] = page(PAGES[n]);
        ricerca_squadre a = Robolectric.buildActivity(ricerca_squadre.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static ViewGroup rows(ricerca_squadre a, int id) {
        // The rows sit in the first child of the first child of the view with that id.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getChildAt(0);
    }

    static String text(ViewGroup panel, int i) {
        return ((TextView) panel.getChildAt(i)).getText().toString();
    }

    @Test
    public void firstOpenDownloadsTheSevenNationPagesAndParsesThem() throws Exception {
        ricerca_squadre a = Robolectric.buildActivity(ricerca_squadre.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The seven nation rows exist before any page arrives, while the championship list stays
        // empty until the downloads end.
        assertEquals(7, rows(a, R.id.listnation).getChildCount());
        assertEquals("Italy", text(rows(a, R.id.listnation), 0));
        // A first open with no date chosen sets the selection to Più giorni.
        assertEquals("Più giorni", main._selecteddate);
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertEquals("Aggiorna", menu.getItem(0).getTitle().toString());
        assertEquals("Ricerca per data", menu.getItem(1).getTitle().toString());
        assertNotNull(menu.getItem(0).getIcon());
        assertNotNull(menu.getItem(1).getIcon());
        assertEquals(0, rows(a, R.id.listcampionati).getChildCount());
        // Kept so the test can show that parsing replaces Germany's first championship entry with
        // a new object.
        ricerca_squadre._campio before = a._championships[3][0];

        startDownloader();
        // _downloadcount reaches 7 once every nation page has come back.
        idleUntil(() -> main._downloadcount == 7);
        for (int n = 0; n < 7; n++) assertEquals(page(PAGES[n]), main._nationpages[n]);
        assertNotSame(before, a._championships[3][0]);
        // the one parsed stage is listed (its hidden name key gives "null"), not the 39 empty slots
        assertEquals(1, rows(a, R.id.listcampionati).getChildCount());
        // The match list has no rows until a championship is picked.
        assertEquals(0, ((ViewGroup) a._listincontri.getPanel().getObject()).getChildCount());

        // Back finishes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nationListExpandsOnATapThenCollapsesAndSelectsOnTheNext() {
        ricerca_squadre a = openWithPages();
        ViewGroup nations = rows(a, R.id.listnation);
        int height = a._listnation.getHeight();
        // The first tap on a nation only expands the list and keeps the old selection 0. A second
        // tap on the same row collapses the list, selects that row and lists the nation's
        // championships.
        nations.getChildAt(3).performClick();
        assertTrue(ricerca_squadre._nationexpanded);
        assertTrue(a._listnation.getHeight() > height);
        assertEquals(0, ricerca_squadre._sel_listnation);
        a._championships[3][0].Snm = "Bundesliga"; // as if the names had been parsed
        a._championships[3][1].Snm = "2. Bundesliga";
        nations.getChildAt(3).performClick();
        assertFalse(ricerca_squadre._nationexpanded);
        assertEquals(height, a._listnation.getHeight());
        assertEquals(3, ricerca_squadre._sel_listnation);
        assertEquals(3, a._listnation.getselectedindex());
        ViewGroup championships = rows(a, R.id.listcampionati);
        // Only the two named entries are listed; empty slots are left out.
        assertEquals(2, championships.getChildCount());
        assertEquals("2. Bundesliga", text(championships, 1));
    }

    @Test
    public void dateDialogCancelsLoadsOneDayOrGoesBackToMoreDays() throws Exception {
        ricerca_squadre a = openWithPages();
        String tz = ricerca_squadre._tzoffset;
        // The file name matches the one-day path the screen requests: the date, the offset and
        // ".0&tzout=", then the offset and ".0". With an offset of 2 this gives
        // 2024-5-32.0&tzout=2.0.
        Files.writeString(new File(soccer, "2024-5-3" + tz + ".0&tzout=" + tz + ".0").toPath(), page("day"));
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);

        // Cancel keeps Più giorni and starts no download.
        answer(menu, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Più giorni", main._selecteddate);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Marks a stored match, so seeing it cleared shows that the day's load has run.
        a._matches[0][0][0].P1 = "X";
        // OK with 3 May 2024 stores 2024-5-3 and shows the date day first.
        answer(menu, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024-5-3", main._selecteddate);
        assertEquals("Partite del 3-5-2024", a._datecl.getText());
        startDownloader();
        idleUntil(() -> a._matches[0][0][0].P1.isEmpty()); // ChangeData_Return
        // The day's raw page ends up in _url_set.
        assertEquals(page("day"), a._url_set.getText());

        // The neutral button returns to several days, asks for the nation pages again, and the
        // test waits for all seven.
        answer(menu, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Più giorni", main._selecteddate);
        assertEquals("Più giorni", a._datecl.getText());
        assertEquals("Xnations_downloaded", ricerca_squadre._links_ret[1]);
        idleUntil(() -> main._downloadcount == 7);
    }

    /** Taps the date menu item with the button press posted to answer the dialog it opens. */
    static void answer(RoboMenu menu, int button) {
        ((RoboMenuItem) menu.getItem(1)).click();
        // Posting the press puts it behind any work the click queued, so the dialog exists when
        // the press runs during the idle below.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 4 is May.
            find(d.getWindow().getDecorView()).updateDate(2024, 4, 3);
            d.getButton(button).performClick();
        });
        ShadowLooper.idleMainLooper();
    }

    static DatePicker find(View v) {
        // Depth-first search of the dialog's views for its DatePicker, returning null when there
        // is none.
        if (v instanceof DatePicker) return (DatePicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void tzOffsetIsTheZonesHoursAndTheDateFormatIsKept() throws Exception {
        // The default zone and the B4A date format are global, so both are saved here and restored
        // in finally to keep them from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        String format = DateTime.getDateFormat();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
            DateTime.setDateFormat("yyyy-MM-dd");
            // GMT+03:00 gives 3 hours, and computing the offset leaves the date format as it was.
            assertEquals(3, ricerca_squadre._computetzoffset());
            assertEquals("yyyy-MM-dd", DateTime.getDateFormat());
        } finally {
            TimeZone.setDefault(zone);
            DateTime.setDateFormat(format);
        }
    }

    @Test
    public void pickedMatchFillsThePickedSystemSlot() {
        ricerca_squadre a = openWithPages();
        ricerca_squadre._partite m = a._matches[0][0][0]; // a match as parsing would store it
        m.P1 = "Inter";
        m.P2 = "Milan";
        m.Eid = "77";
        // dat is in the form yyyyMMddHHmm, so 202405032045 is shown as 03, Mag and 20:45 on three
        // lines.
        m.dat = "202405032045";
        ViewGroup championships = rows(a, R.id.listcampionati);
        // Two taps: the first expands the championship list, and the second selects championship 0
        // and lists its matches.
        championships.getChildAt(0).performClick();
        championships.getChildAt(0).performClick();
        ViewGroup match = (ViewGroup) ((ViewGroup) a._listincontri.getPanel().getObject()).getChildAt(0);
        // In a match row, child 1 holds the second team and child 2 the date.
        assertEquals("Milan", text(match, 1));
        assertEquals("03\nMag\n20:45", text(match, 2));
        match.performClick();
        assertTrue(a._listsistema.getVisible());
        assertEquals("Assegna la partita a un evento del sistema", a._lbltitle.getText());
        ViewGroup slots = (ViewGroup) a._listsistema.getPanel().getObject();
        // Tapping a match offers 14 system slots.
        assertEquals(14, slots.getChildCount());
        // Picking slot 2 copies the match into compila_sistema._items[2], with the date in its
        // shown form and Pindex 2, puts the home team on the slot row and closes the list.
        slots.getChildAt(2).performClick();
        ricerca_squadre._partite slot = compila_sistema._items[2];
        assertEquals("Inter|Milan|77|03\nMag\n20:45|2", slot.P1 + "|" + slot.P2 + "|" + slot.Eid + "|" + slot.dat + "|" + slot.Pindex);
        assertEquals("Inter", text((ViewGroup) slots.getChildAt(2), 0));
        assertFalse(a._listsistema.getVisible());
    }

    @Test
    public void customListViewAddsClearsSelectsAndRaisesItemClick() {
        ricerca_squadre a = openWithPages();
        customlistview list = a._listcampionati;
        ViewGroup rows = rows(a, R.id.listcampionati);
        // After clear there are no rows and the selected index is -1. setselectedindex colours
        // only the chosen row, and, as with nations, a first tap only expands the list while a
        // second selects.
        list.clear();
        assertEquals(0, rows.getChildCount());
        assertEquals(-1, list.getselectedindex());
        list.add("A", 10);
        list.add("B", 11);
        assertEquals("B", text(rows, 1));
        list.setselectedindex(0);
        assertEquals(list.selectedcolor, ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
        assertNotEquals(list.selectedcolor, ((ColorDrawable) rows.getChildAt(1).getBackground()).getColor());
        rows.getChildAt(1).performClick();
        assertTrue(ricerca_squadre._campionatiexpanded);
        rows.getChildAt(1).performClick();
        assertFalse(ricerca_squadre._campionatiexpanded);
        assertEquals(1, ricerca_squadre._sel_listcampionati);
        assertEquals(1, list.getselectedindex());
    }

    @Test
    public void translatorGivesTheTextOrTheUnknownKeyBack() throws Exception {
        ahatranslate t = new ahatranslate();
        t._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "sistemi.scommesse.Ridotti",
                "sistemi.scommesse.Ridotti.main"));
        // translate returns the text for a known key and the key itself for an unknown one.
        // translatelist gives a named list's entries, where month abbreviation 4 is Mag, and a
        // one-element array holding the name when the name is unknown.
        assertEquals("Più giorni", t._translate("Piugiorni"));
        assertEquals("nessuna", t._translate("nessuna"));
        assertEquals("Mag", t.translatelist("mesi_abbreviati")[4]);
        assertArrayEquals(new String[] {"nessuna"}, t.translatelist("nessuna"));
    }
}
