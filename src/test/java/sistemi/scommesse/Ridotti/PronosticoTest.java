/*
 * Robolectric tests of the pronostico screen. It downloads data.example/pronostico from the local
 * host, fills a title list whose picks show one row's card, and cycles a house ad between shown
 * and hidden. open serves an optional body, builds the activity, and polls BA.waiting until the
 * resumable download sub is no longer parked there, which marks the end of the download. Before
 * each test, the statics and any waiting entries of that sub left by an earlier test are cleared.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import sistemi.scommesse.Ridotti.testhost.DataHosts;

@RunWith(RobolectricTestRunner.class)
public class PronosticoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freshProcess() {
        pronostico.processBA = null;
        pronostico.mostCurrent = null;
        // BA.waiting is locked while a leftover ResumableSub_get_pronostico_mimmo is removed;
        // without this, waitingForJob would see the stale entry and never report the end.
        synchronized (BA.waiting) {
            // Index 2 of an entry holds the paused sub object.
            BA.waiting.removeIf(w -> w[2] instanceof pronostico.ResumableSub_get_pronostico_mimmo);
        }
    }

    /** Serves the folder (with data.example/pronostico when body is not null), opens the screen and waits for its download. */
    private pronostico open(String body) throws Exception {
        File root = tmp.newFolder("hosts");
        if (body != null) {
            new File(root, "data.example").mkdirs();
            Files.write(new File(root, "data.example/pronostico").toPath(), body.getBytes("UTF-8"));
        }
        DataHosts.start(root);
        pronostico a = Robolectric.buildActivity(pronostico.class).setup().get();
        // 50 ms of looper time lets activity_create run before _rtitle is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue("activity_create ran", a._rtitle.IsInitialized());
        // Up to 1000 polls of about 10 ms each. The download is over once no waiting entry holds
        // the download sub.
        for (int i = 0; i < 1000 && waitingForJob(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse("download ended", waitingForJob());
        return a;
    }

    private static boolean waitingForJob() {
        synchronized (BA.waiting) {
            for (Object[] w : BA.waiting) if (w[2] instanceof pronostico.ResumableSub_get_pronostico_mimmo) return true;
        }
        return false;
    }

    @Test
    public void screenDownloadsAndEndsOnTheErrorPathOfTheHiddenKey() throws Exception {
        // The screen cannot turn this body into rows, so it ends on its error branch: the error is
        // logged, the heading is set, and no titles are listed.
        pronostico a = open("U29tZSBzZXJ2ZWQgZGF0YSBmb3IgdGhlIHNjcmVlbi4=");
        assertEquals("Indietro", a.getTitle().toString());
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("ERROR get pronostico di Bruno")));
        assertEquals("SCEGLI QUI IL PRONOSTICO", a._rtitle.getText());
        assertEquals(0, a._titlelabel.getSize());
    }

    @Test
    public void failedDownloadLeavesTheListAsItWas() throws Exception {
        // With nothing served the download fails, so neither the heading nor the titles are set.
        pronostico a = open(null);
        assertEquals(0, a._titlelabel.getSize());
        assertEquals("", a._rtitle.getText());
    }

    @Test
    public void cipherTextThatDoesNotDecryptGivesEmptyText() throws Exception {
        // processBA is set directly so _aes_decrypt can run without the activity being opened.
        pronostico.processBA = new BA(org.robolectric.RuntimeEnvironment.getApplication(), null, null,
                "sistemi.scommesse.Ridotti", "sistemi.scommesse.Ridotti.pronostico");
        // 32 bytes: whole blocks, bad padding; 20 bytes: not whole blocks
        assertEquals("", pronostico._aes_decrypt("AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=", "0123456789abcdef"));
        assertEquals("", pronostico._aes_decrypt("AAECAwQFBgcICQoLDA0ODxAREhM=", "0123456789abcdef"));
    }

    @Test
    public void houseAdShowsFor15sHidesFor5minAndItsTapOpensTheBrowser() throws Exception {
        pronostico a = open(null);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        assertFalse(a._admypubb.getVisible());
        // The first timer tick shows the ad within 6 s of looper time (600 steps of 10 ms).
        for (int i = 0; i < 600 && !a._admypubb.getVisible(); i++) looper.idleFor(Duration.ofMillis(10));
        assertTrue("shown by the first tick", a._admypubb.getVisible());
        // 14980 ms and then 30 more bracket the 15 s mark: the ad is still shown just before it
        // and hidden just after.
        looper.idleFor(Duration.ofMillis(14980));
        assertTrue(a._admypubb.getVisible());
        looper.idleFor(Duration.ofMillis(30));
        assertFalse("hidden after 15 s", a._admypubb.getVisible());
        // 299960 ms and then 50 more bracket the 5 minute hidden span the same way.
        looper.idleFor(Duration.ofMillis(299960));
        assertFalse(a._admypubb.getVisible());
        looper.idleFor(Duration.ofMillis(50));
        assertTrue("shown again after 5 min", a._admypubb.getVisible());

        // A tap opens the download link with ACTION_VIEW.
        a._admypubb.getObject().performClick();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://download.example/android", browser.getDataString());
    }

    @Test
    public void pickingATitleShowsThatRowsCard() throws Exception {
        pronostico a = open(null);
        // Rows are filled directly. Cell 1 is the title, shown uppercased on the card, and cell 2
        // is text the card includes.
        pronostico._datatable[0] = row("0", "Inter - Roma", "1");
        pronostico._datatable[1] = row("1", "Juve - Milan", "X2");
        pronostico._itemcount = 2;
        // Builds the title list from the two rows just set.
        pronostico._populatetitles(2);
        assertEquals(2, a._titlelabel.getSize());
        ListView list = a._titlelabel.getObject();
        // Picking item 1 builds a single card for the second row and hides the title list.
        list.performItemClick(null, 1, 1);
        android.view.ViewGroup panel = a._rssscroll.getPanel().getObject();
        assertEquals(1, panel.getChildCount());
        android.view.ViewGroup card = (android.view.ViewGroup) panel.getChildAt(0);
        assertEquals("JUVE - MILAN", ((TextView) card.getChildAt(0)).getText().toString());
        assertTrue(((TextView) card.getChildAt(1)).getText().toString().contains("X2"));
        assertFalse(a._titlelabel.getVisible());
    }

    private static String[] row(String... cells) {
        // Padding to 100 cells makes every column that was not given an empty string rather than
        // null.
        String[] r = new String[100];
        Arrays.fill(r, "");
        System.arraycopy(cells, 0, r, 0, cells.length);
        return r;
    }
}
