/*
 * Stand-in for the B4A runtime's CanvasWrapper: a B4A Canvas that draws on a bitmap which becomes
 * the view's background; BitmapWrapper is B4A's Bitmap object.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Bitmap bitmap;

    /** Makes a bitmap of the view's size holding its current background, and puts it as the background. */
    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = view.getWidth() > 0 || lp == null || lp.width < 0 ? view.getWidth() : lp.width;
        int height = view.getHeight() > 0 || lp == null || lp.height < 0 ? view.getHeight() : lp.height;
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            background.draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    /** B4A's Bitmap: an android Bitmap loaded from a file. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IOException("Error loading bitmap: " + fileName);
                setObject(b);
            }
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }
    }
}
