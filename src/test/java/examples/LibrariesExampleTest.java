/*
 * Builds one screen from the library wrappers and writes it out as an image. A white BALayout
 * becomes the activity's content, and a BA over it loads this class's subs. Each component is
 * added through ActivityWrapper or AddToParent, and the dialog is shown. With the choreographer
 * paused, a tap on the ripple and timed idles leave the animations partway. The decor view is then
 * drawn into a bitmap, and the dialog's own window is drawn over it.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.*;
import android.os.*;
import android.view.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.ActivityWrapper;
import com.talnorix.materialdialogs.BuilderWrapper;
import com.talnorix.materialmenu.MSMaterialMenu;
import com.talnorix.materialripple.MSMaterialRipple;
import de.torviro.MaterialCircleProgressWrapper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/**
 * The library classes on one activity, called as a B4A app calls them: a material menu icon
 * morphing to an arrow, a circle progress, a ripple panel being tapped and a DialogBuilder dialog.
 * Saves the screen as target/libraries-example.png. Run: mvn test -Dtest=LibrariesExampleTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibrariesExampleTest {
    /** Sub Dlg_DialogResponse(Which As Int) As Boolean: closes the dialog. */
    public static boolean _dlg_dialogresponse(int which) { return true; }

    @Test
    public void showLibraries() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTitle("B4A libraries");
        ShadowChoreographer.setPaused(true); // one frame per idle, so the animations are caught midway
        BALayout root = new BALayout(activity);
        root.setBackgroundColor(Color.WHITE);
        activity.setContentView(root);
        // The BA wraps root, so views added through act land in it. Its class name is this test,
        // so the Dlg event reaches _dlg_dialogresponse, which returns true and lets a click close
        // the dialog.
        BA ba = new BA(activity, root, null, "examples", LibrariesExampleTest.class.getName());
        ba.loadHtSubs(LibrariesExampleTest.class);
        ActivityWrapper act = new ActivityWrapper(ba, "activity");

        MSMaterialMenu menu = new MSMaterialMenu();
        menu.Initialize(ba, "Menu");
        menu.setColor(Color.BLACK);
        // The idles below add up to 100 + 400 + 400 = 900 ms, less than these 2000 ms, so the icon
        // is caught midway to the arrow.
        menu.setTransformationDuration(2000);
        act.AddView(menu.getObject(), 10, 10, 60, 60);
        menu.animateState("ARROW");

        MaterialCircleProgressWrapper circle = new MaterialCircleProgressWrapper();
        circle.Initialize(ba, "Circle");
        circle.setProgress(65);
        circle.setShowArrow(true);
        circle.AddToParent(act.getObject(), 90, 10, 60, 60);

        MSMaterialRipple ripple = new MSMaterialRipple();
        ripple.Initialize(ba);
        ripple.getPanel().setColor(0xFF90CAF9);
        ripple.SetRippleColor(0xFF0D47A1);
        // The 1000 ms ripple outlasts the 800 ms idled after the tap, so it is still spreading
        // when drawn. The tap at (100, 60) is the vertical centre of the 120-high panel.
        ripple.SetDuration(1000);
        act.AddView(ripple.getObject(), 10, 90, 300, 120);

        BuilderWrapper dialog = new BuilderWrapper();
        dialog.Initialize(ba, "Dlg");
        dialog.setTitle("DialogBuilder").setMessage("A PostOffice dialog from B4A.")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel").setButton(DialogInterface.BUTTON_POSITIVE, "OK")
                .setDesign(dialog.DESIGN_MATERIAL_LIGHT);
        dialog.show(ba);

        // The first idle lets layout and a first frame happen before the touch.
        idle(100);
        long t = SystemClock.uptimeMillis();
        ripple.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 60, 0));
        ripple.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 60, 0));
        idle(400);
        idle(400);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas); // then the dialog's window on it, dimmed below
        // 0x66 is 102 of 255, about 40% black, laid over everything drawn so far.
        canvas.drawColor(0x66000000);
        View box = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // Centres the dialog horizontally and puts its bottom 20 px above the screen's bottom, for
        // example x = (480 - 400) / 2 = 40 for a 480-wide screen and a 400-wide box.
        canvas.translate((screen.getWidth() - box.getWidth()) / 2f, screen.getHeight() - box.getHeight() - 20);
        box.draw(canvas);
        // The target directory must exist, or FileOutputStream throws; try-with-resources closes
        // the file after the PNG is written.
        try (FileOutputStream out = new FileOutputStream("target/libraries-example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
}
