/*
 * Stand-in for the B4A runtime's PanelWrapper: a B4A Panel, a BALayout that holds views at absolute
 * positions and raises <eventName>_touch(action, x, y) (ACTION_DOWN 0, UP 1, MOVE 2).
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The touch listener is set only when the _touch sub exists, and it consumes each touch unless the
 * sub returns False.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObjectOrNull() == null) setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_touch")) {
            getObject().setOnTouchListener((v, event) -> {
                Object r = ba.raiseEvent(v, eventName + "_touch", event.getAction(), event.getX(), event.getY());
                return !(r instanceof Boolean) || (Boolean) r;
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
