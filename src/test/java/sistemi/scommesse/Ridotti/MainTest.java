/*
 * Robolectric tests of the launcher activity main. Opening it creates the SistemiRidotti folder on
 * external storage and shows a slide menu of three screens. Picking a row either starts the
 * matching activity or closes the menu, and the home button reopens it. Each test first resets
 * main's static process state, so the activity is built as in a new process.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void freshProcess() {
        // main keeps its BA and current instance in statics that outlive a test. Clearing them and
        // setting isFirst makes the next build take the first-start path again.
        main.processBA = null;
        main.mostCurrent = null;
        main.isFirst = true;
    }

    private static main open() {
        main a = Robolectric.buildActivity(main.class).setup().get();
        // Setup can leave tasks posted on the main looper; idling 500 ms of fake time runs those
        // due in that span before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return a;
    }

    @Test
    public void startShowsTheMenuOfTheThreeScreensAndAPickStartsIt() throws Exception {
        main a = open();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SistemiRidotti").isDirectory());
        assertEquals(7, main._nationpages.length);
        assertTrue(a._slidemenu._ismenuvisible());
        ListView list = (ListView) a._slidemenu._mlistview.getObject();
        String[] rows = new String[list.getChildCount()];
        // Each row is a ViewGroup whose first child is the TextView holding the label.
        for (int i = 0; i < rows.length; i++) rows[i] = ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString();
        assertArrayEquals(new String[]{"Pronostico Calcio", "News sul Calcio", "Ricerca Squadre"}, rows);
        // Row 1 is News sul Calcio, so the next started activity must be rssreader.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(rssreader.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // process globals are set once per process: a later module start keeps what was written
        String date = main._selecteddate;
        main._selecteddate = "2026-12-12";
        pronostico.initializeProcessGlobals();
        assertEquals("2026-12-12", main._selecteddate);
        main._selecteddate = date;
    }

    @Test
    public void pickClosesTheMenuTurningTheIconBackAndTheHomeButtonReopensIt() throws Exception {
        main a = open();
        ListView list = (ListView) a._slidemenu._mlistview.getObject();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Two seconds of looper time let the posted and timed menu work finish before visibility
        // and icon state are checked; the same wait follows the home press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a._slidemenu._ismenuvisible());
        assertEquals("BURGER", a._materialmenu.getState());
        shadowOf(a).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a._slidemenu._ismenuvisible());
        assertEquals("ARROW", a._materialmenu.getState());
    }
}
