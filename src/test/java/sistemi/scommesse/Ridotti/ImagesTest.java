/*
 * Tests the downloaderimage service through NewsTest's fixture: its temporary folder, services,
 * served URLs, map and await helpers. Before each test, generated PNGs of 4x3 and 2x5 are served
 * at A and B, and MISSING is not served. A downloaded image ends up as the view's background, and
 * the callback sets a 180-wide drawable. Tests check both, plus the pending-request table and the
 * cache.
 */
package sistemi.scommesse.Ridotti;

import static org.junit.Assert.*;
import static sistemi.scommesse.Ridotti.NewsTest.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.Common;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sistemi.scommesse.Ridotti.testhost.DataHosts;

/** The downloaderimage service, asked by the news screen. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Reuses NewsTest's setup; its tmp is replaced with this class's rule before fresh() runs.
     */
    final NewsTest news = new NewsTest();
    static final String A = "https://data.example/img/a.png", B = "https://data.example/img/b.png",
            MISSING = "https://data.example/img/none.png";

    @Before
    public void fresh() throws Exception {
        news.tmp = tmp;
        news.fresh();
        serve(A, png(4, 3));
        serve(B, png(2, 5));
    }

    @After
    public void stop() throws Exception {
        news.stopServices();
    }

    static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the width and height of these all-black images matter to the assertions.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    static Bitmap background(ImageView v) {
        // null while no bitmap background has been set.
        return v.getBackground() instanceof BitmapDrawable ? ((BitmapDrawable) v.getBackground()).getBitmap() : null;
    }

    /** The image that rssreader's DownloadImg_completed puts on the view, scaled to 180x160. */
    static boolean calledBack(ImageView v) {
        // A width of 180 tells the callback's image apart from the downloaded ones.
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 180;
    }

    static void downloadImg(Object... viewsAndUrls) throws Exception {
        // Queues a DownloadImg call on the service with the view-to-URL map and the name of the
        // sub to call back; startServices then lets it run.
        Common.CallSubDelayed3(rssreader.processBA, downloaderimage.getObject(), "DownloadImg", map(viewsAndUrls),
                "DownloadImg_completed");
        startServices();
    }

    @Test
    public void downloadImgPutsTheServedImagesOnTheViewsAndCallsBack() throws Exception {
        openNewsSettled();
        ImageView v1 = view(), v2 = view();
        downloadImg(v1, A, v2, B);
        await(() -> calledBack(v1) && calledBack(v2));
        // A is 4x3, so width 4; B is 2x5, so height 5.
        assertEquals(4, background(v1).getWidth());
        assertEquals(5, background(v2).getHeight());
    }

    @Test
    public void oneDownloadAUrlThenTheCacheAndAFailureShowsThePlaceholder() throws Exception {
        openNewsSettled();
        ImageView first = view(), v1 = view(), same = view(), failed = view(), later = view(), cached = view();
        downloadImg(first, B);
        downloaderimage._downloadimg(map(v1, A, same, A, failed, MISSING), "DownloadImg_completed");
        // A is marked pending while its download runs.
        assertTrue(downloaderimage._pendingrequests.ContainsKey(A));
        // asked again while pending: no second job, the running one fills the view
        downloaderimage._downloadimg(map(later, A), "DownloadImg_completed");
        await(() -> calledBack(first) && calledBack(v1) && calledBack(same) && calledBack(later) && calledBack(failed));
        assertEquals(4, background(later).getWidth());
        // The unserved URL leaves a 64-wide placeholder, and all requests are gone once every view
        // has been called back.
        assertEquals(64, background(failed).getWidth());
        assertEquals(0, downloaderimage._pendingrequests.getSize());
        // from the cache, at once
        downloaderimage._downloadimg(map(cached, A), "DownloadImg_completed");
        // Checked with no await, so a cached URL fills the view during the call itself.
        assertEquals(4, background(cached).getWidth());
    }
}
