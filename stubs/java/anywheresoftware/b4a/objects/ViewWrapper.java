/*
 * Stand-in for the B4A runtime's ViewWrapper: the base of every B4A view object. It places the view
 * through BALayout.LayoutParams (left, top, width, height in pixels) and raises the view's click,
 * long click and touch events as <eventName>_click, _longclick and _touch.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName = "";

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view first (unless keepOldObject and one exists), then call this. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final T view = getObject();
        if (view.getId() == View.NO_ID) view.setId(++lastId);
        if (eventName.length() == 0) return;
        if (!(view instanceof AdapterView)) {
            if (ba.subExists(eventName + "_click")) {
                view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
            }
            if (ba.subExists(eventName + "_longclick")) {
                view.setOnLongClickListener(v -> {
                    ba.raiseEvent(v, eventName + "_longclick");
                    return true;
                });
            }
        }
    }

    /** The view's layout params, made (at 0, 0, size 0) when the view has none yet. */
    protected ViewGroup.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    private void relayout() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        relayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return getObject().getLeft();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        relayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return getObject().getTop();
    }

    public void setWidth(int width) {
        layoutParams().width = width;
        relayout();
    }

    /** The width asked for; once laid out, the laid-out width when it is MATCH_PARENT (-1) or WRAP_CONTENT (-2). */
    public int getWidth() {
        int w = layoutParams().width;
        return w >= 0 || !getObject().isLaidOut() ? w : getObject().getWidth();
    }

    public void setHeight(int height) {
        layoutParams().height = height;
        relayout();
    }

    public int getHeight() {
        int h = layoutParams().height;
        return h >= 0 || !getObject().isLaidOut() ? h : getObject().getHeight();
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = layoutParams();
        lp.width = width;
        lp.height = height;
        setLeft(left);
        setTop(top);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** A solid background colour. */
    public void setColor(int color) {
        // This stub calls setBackgroundColor, which replaces any other background (a
        // GradientDrawable, for one) with a plain ColorDrawable and loses its round corners; B4A's
        // Color instead keeps the round corners of a GradientDrawable or ColorDrawable background.
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View) ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
