/*
 * Stand-in for the B4A runtime's ImageViewWrapper: a B4A ImageView. Bitmap is the image shown,
 * scaled by Gravity (FILL stretches it, CENTER keeps its size, others fit it); SetBackgroundImageNew
 * puts a bitmap as the view's background.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObjectOrNull() == null) setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** The bitmap shown: the image's, else the background image's (SetBackgroundImageNew); null if none. */
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        if (!(d instanceof BitmapDrawable)) d = getObject().getBackground();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if ((gravity & Gravity.FILL) == Gravity.FILL) type = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER) type = ImageView.ScaleType.CENTER;
        else type = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(type);
        Drawable background = getObject().getBackground();
        if (background instanceof BitmapDrawable) ((BitmapDrawable) background).setGravity(gravity);
    }

    /** Puts the bitmap as the view's background (stretched to the view) and returns that drawable. */
    public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
        BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
        getObject().setBackground(d);
        return d;
    }
}
