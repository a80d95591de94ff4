/*
 * Launches the app under Robolectric with native graphics, so drawing the window gives real
 * pixels. The data folder is the app.data property or, when that is unset or empty, a new empty
 * temporary directory. The test asserts nothing, so it fails only on an exception.
 */
package sistemi.scommesse.Ridotti;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sistemi.scommesse.Ridotti.testhost.DataHosts;

/**
 * Starts the app: mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapp.data=FOLDER
 * serves FOLDER through the data hosts' stand-in, launches main, saves target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String data = System.getProperty("app.data", "");
        DataHosts.start(data.isEmpty() ? Files.createTempDirectory("app-data").toFile() : new File(data));
        main a = Robolectric.buildActivity(main.class).setup().get();
        // Polls every 50 ms of simulated time until the slide menu exists and reports itself
        // visible. It gives up after 200 rounds (10 s), and the test goes on even if the menu
        // never shows.
        for (int i = 0; i < 200 && (a._slidemenu == null || !a._slidemenu._ismenuvisible()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a window with zero width or height
        // makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
    }

    private static void print(View v) {
        // A view that is not VISIBLE hides its whole subtree, even children that are VISIBLE
        // themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
