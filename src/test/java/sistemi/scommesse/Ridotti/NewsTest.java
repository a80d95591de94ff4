/*
 * Robolectric tests of the news screen rssreader and the imagedownloader service it starts.
 * DataHosts answers requests from a temporary folder laid out as host/path, so each test writes
 * the responses it wants with serve before the app asks. Robolectric only records start requests
 * for services, so startServices builds and starts each one, and await pumps the main looper until
 * a condition holds. The tests check what lands in the app's SistemiRidotti folder, the texts
 * written into target EditTexts, and the slot table imagedownloader._httpjobs.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import sistemi.scommesse.Ridotti.testhost.DataHosts;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The news screen (rssreader) and the imagedownloader service. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the folder DataHosts serves; it is set anew in each test because TemporaryFolder
     * makes a new folder every time.
     */
    static File served;
    /**
     * Every service controller started during a test, kept so stopServices can destroy them all.
     */
    static final ArrayList<ServiceController<?>> services = new ArrayList<>();
    /**
     * Passed as the second argument of every imagedownloader._download call in these tests.
     */
    static final String[] CALLBACK = {"RssReader", "downloadRSS_Complete", "downloadRSS_Error"};

    @Before
    public void fresh() throws Exception {
        served = tmp.newFolder();
        DataHosts.start(served);
        main.isFirst = true;
        rssreader.isFirst = true;
        // Re-running the two download modules' process globals replaces the static state an
        // earlier test left behind.
        imagedownloader._process_globals();
        downloaderimage._process_globals();
    }

    @After
    public void stopServices() throws Exception {
        // Any service still requested is started first so that its controller is in the list; then
        // all are destroyed, so none runs on into the next test.
        startServices();
        for (ServiceController<?> s : services) s.destroy();
        services.clear();
    }

    static void serve(String url, byte[] body) throws Exception {
        java.net.URI u = new java.net.URI(url);
        File f = new File(served, u.getHost().toLowerCase() + u.getPath());
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body);
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] gzip(byte[] b) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the gzip trailer before the bytes are
        // taken.
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(b);
        }
        return out.toByteArray();
    }

    /** The app opened from its launcher, then the news screen picked. */
    static rssreader openNews() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        rssreader a = Robolectric.buildActivity(rssreader.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The same, once its first feed's download has ended. */
    static rssreader openNewsSettled() throws Exception {
        rssreader a = openNews();
        startServices();
        // The progress panel _p1 is hidden when the download ends, after both success and failure,
        // as the first two tests show.
        await(() -> !a._progressdialog._p1.getVisible());
        return a;
    }

    /** Plays Android for the services the app asked to start. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        Intent i;
        // Drains the queue of start requests, including any that are added while an earlier
        // service is starting.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<android.app.Service> c = (Class<android.app.Service>) Class.forName(i.getComponent().getClassName());
            // Passes no flags and start id 1 to onStartCommand.
            services.add(Robolectric.buildService(c, i).create().startCommand(0, 1));
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of about 10 ms give the downloads roughly ten seconds of real time,
        // and each round runs any queued main-thread work.
        for (int n = 0; n < 1000 && !done.getAsBoolean(); n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Fails the test if the condition never became true.
        assertTrue(done.getAsBoolean());
    }

    static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A missing or unreadable file gives null, which never equals an expected text.
            return null;
        }
    }

    static File appFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "SistemiRidotti/" + name);
    }

    static EditText target(int tag) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setTag(tag);
        return e;
    }

    static Map map(Object... viewsAndUrls) {
        Map m = new Map();
        m.Initialize();
        // Arguments alternate view and URL (pairs 0-1, 2-3, and so on); an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < viewsAndUrls.length; i += 2) m.Put(viewsAndUrls[i], viewsAndUrls[i + 1]);
        return m;
    }

    @Test
    public void newsOpensTheFirstFeedAsRssXmlThenThePickedOne() throws Exception {
        String feed = "<rss><channel><item><title>Gol</title></item></channel></rss>";
        serve("http://www.gazzetta.it/rss/calcio.xml", utf8(feed));
        serve("http://www.gazzetta.it/rss/Squadre/Inter.xml", utf8("<rss>inter</rss>"));
        rssreader a = openNews();
        // The title list offers 25 feeds, and the screen starts on the general calcio feed with
        // the progress shown.
        assertEquals(25, a._titlelabel.getSize());
        assertEquals("News sul Calcio >", a._rtitle.getText());
        assertTrue(a._progressdialog._p1.getVisible());
        startServices();
        await(() -> !a._progressdialog._p1.getVisible());
        assertEquals(feed, read(appFile("rss.xml")));
        assertEquals("Ho salvato il risultato nel file rss.xml", a._pal_avv_quote.getText());
        // _populatersslist reads back through hidden strings: its error is logged and the list stays empty
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("rssreader.downloadrss_complete")));
        assertEquals(0, a._rssscroll.getPanel().getNumberOfViews());

        // Item 13 of the title list is the Inter feed. Picking it changes the heading and queues a
        // new download, which overwrites rss.xml.
        a._titlelabel.getObject().performItemClick(null, 13, 13);
        assertEquals("News sul Inter >", a._rtitle.getText());
        startServices();
        await(() -> "<rss>inter</rss>".equals(read(appFile("rss.xml"))));
    }

    @Test
    public void aFailedDownloadCallsTheErrorSubAndEachTagKindHasItsBranch() throws Exception {
        // nothing served: the first feed fails and downloadRSS_Error hides the progress
        rssreader a = openNewsSettled();
        assertFalse(appFile("rss.xml").exists());
        assertEquals("", a._pal_avv_quote.getText());
        // An empty tag marks a free slot, so slot 0 is free again after the failed job.
        assertEquals("", imagedownloader._httpjobs[0].tag);

        // The prefix is 4 + 12 + 19 = 35 characters long, so "#%z" starts at index 35.
        String live = "::: " + "x".repeat(12) + "1".repeat(19) + "#%z";
        serve("https://data.example/examplefeed", utf8("feed"));
        serve("https://data.example/wp-content/uploads/c.pdf", utf8("%PDF-1"));
        serve("https://data.example/other", utf8("plain"));
        serve("https://data.example/live", utf8(live));
        EditText feed = target(1), pdf = target(2), other = target(3), enc = target(4);
        // Four targets are fetched in one call, each reaching a different branch: a feed, a PDF
        // under wp-content/uploads, a plain page, and the live text.
        imagedownloader._download(map(feed, "https://data.example/examplefeed",
                pdf, "https://data.example/wp-content/uploads/c.pdf",
                other, "https://data.example/other", enc, "https://data.example/live"), CALLBACK);
        await(() -> enc.getText().length() > 0 && other.getText().length() > 0
                && pdf.getText().length() > 0 && feed.getText().length() > 0);
        // the body as it came (gzip, as asked), not unpacked
        assertEquals(new String(gzip(utf8("feed")), StandardCharsets.UTF_8), feed.getText().toString());
        assertEquals("Ho salvato il risultato nel file calcio.pdf", pdf.getText().toString());
        // The PDF's bytes are saved to calcio.pdf as received, still gzipped, and the target only
        // gets the saved-file message.
        assertArrayEquals(gzip(utf8("%PDF-1")), Files.readAllBytes(appFile("calcio.pdf").toPath()));
        assertEquals("plain", other.getText().toString());
        // LiveScore.decrypt of the text from index 35 with the key of the digits at 16..36 (14)
        assertEquals("k #", enc.getText().toString());
        // All slots end free once every job has finished.
        for (httpjob j : imagedownloader._httpjobs) assertEquals("", j.tag);
    }

    @Test
    public void theFiftySlotsAreUsedToTheLastAndThenTheFirstIsReused() throws Exception {
        openNewsSettled();
        // Marking slots 0 to 48 busy leaves 49 as the only free one.
        for (int k = 0; k < 49; k++) imagedownloader._httpjobs[k].tag = "busy";
        serve("https://data.example/a", utf8("A"));
        serve("https://data.example/b", utf8("B"));
        EditText a = target(1), b = target(2);
        imagedownloader._download(map(a, "https://data.example/a"), CALLBACK);
        // Freeing slot 0 before the second call shows that the next search starts again from slot
        // 0.
        imagedownloader._httpjobs[0].tag = "";
        imagedownloader._download(map(b, "https://data.example/b"), CALLBACK);
        // Each target maps to a two-digit slot number followed by its URL, so slot 49 gives "49…"
        // and slot 0 gives "00…".
        assertEquals("49https://data.example/a", imagedownloader._edittexttargets.Get(a));
        assertEquals("00https://data.example/b", imagedownloader._edittexttargets.Get(b));
        await(() -> a.getText().length() > 0 && b.getText().length() > 0);
        assertEquals("A", a.getText().toString());
        assertEquals("B", b.getText().toString());
        // Slot 49 is released when job a ends, so its tag is empty again.
        assertEquals("", imagedownloader._httpjobs[49].tag);
    }

    @Test
    public void theArticleViewRunsTheScriptAndShowsTheTextItHandsBack() throws Exception {
        rssreader a = openNewsSettled();
        // a card as _populatersslist makes them, with its image
        PanelWrapper card = new PanelWrapper();
        card.Initialize(a.activityBA, "SinglePanelRss");
        ImageViewWrapper img = new ImageViewWrapper();
        img.Initialize(a.activityBA, "");
        img.setBitmap(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        card.AddView(img.getObject(), 0, 0, 3, 2);
        // The tag joins the article URL and title with *#*; the click copies the card's 3×2 image,
        // which is checked by its width of 3.
        card.setTag("https://www.gazzetta.it/x*#*Titolo");
        card.getObject().performClick();
        assertEquals(3, a._img_webb.getBitmap().getWidth());

        WebView web = a._webb.getObject();
        // The shadow WebView loads no page, so the test calls onPageFinished itself; the screen
        // then evaluates the asset get_RssText.txt in the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.gazzetta.it/x");
        String script = new String(a.getAssets().open("get_RssText.txt").readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(script, shadowOf(web).getLastEvaluatedJavascript());
        // the script's call, as the page makes it
        ((DefaultJavascriptInterface) shadowOf(web).getJavascriptInterface("")).CallSub("From_JS_Get_RssText", true, "Articolo");
        ShadowLooper.idleMainLooper();
        // Spaces are stripped before the check; the label ends with two line breaks and then the
        // article text.
        String shown = a._lbl_webb.getText().replace(" ", "");
        assertTrue(shown, shown.endsWith("\n\nArticolo"));
        assertTrue(a._img_webb.getVisible());
    }
}
