/*
 * Stand-in for the B4A runtime's ScrollViewWrapper: a B4A ScrollView, an android ScrollView holding
 * one panel (getPanel) whose height is the scrolled height; raises <eventName>_scrollchanged(position).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    public void Initialize(BA ba, int height) {
        Initialize2(ba, height, "");
    }

    public void Initialize2(BA ba, int height, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
        getPanel().setHeight(height);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObjectOrNull() == null) setObject(new ScrollView(ba.context));
        super.innerInitialize(ba, eventName, true);
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0) {
            sv.addView(new ScrollPanel(sv.getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        if (eventName.length() > 0) {
            sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, eventName + "_scrollchanged", y));
        }
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }

    /** Scrolls to the position now, and again once laid out if the view has not been laid out yet. */
    public void setScrollPosition(final int position) {
        final ScrollView sv = getObject();
        sv.scrollTo(0, position);
        if (!sv.isLaidOut()) sv.post(() -> sv.scrollTo(0, position));
    }

    public void FullScroll(boolean bottom) {
        getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
    }

    /** The inner panel: as tall as its layout height, whatever room the ScrollView offers. */
    static class ScrollPanel extends BALayout {
        ScrollPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height >= 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
