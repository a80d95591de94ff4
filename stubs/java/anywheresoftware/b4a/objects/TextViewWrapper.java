/*
 * Stand-in for the B4A runtime's TextViewWrapper: the text members shared by Label, Button and
 * EditText (Text, TextColor, TextSize in sp, Gravity, Typeface).
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }
}
