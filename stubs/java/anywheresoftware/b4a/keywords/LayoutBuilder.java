/*
 * Stand-in for the B4A runtime's LayoutBuilder: loads a designer layout. Here a layout is the app's
 * Android XML res/layout/<name>.xml, each view's id its B4A name. The views are moved into the
 * parent as BALayout children at their XML places (plain FrameLayouts and Views become BALayout
 * panels), each is bound to the module's field _<name> through a wrapper of the field's type
 * (custom views are made on their place), and the layout's designer script
 * designerscripts.LS_<name>.LS_general then places them for the actual size.
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    /** Designer size that the XML layouts are drawn for, in dip. */
    private static final int DESIGN_WIDTH = 320;
    private static final int DESIGN_HEIGHT = 480;
    /** The loading screen's size in dip against the design size (1 for a 320 x 480 dip screen). */
    private static double screenToDesign = 1;
    private static double autoScale = 1;

    /** A view of the loaded layout as its designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw;

        public ViewWrapperAndAnchor(ConcreteViewWrapper vw) {
            this.vw = vw;
        }
    }

    /** A view whose text size a designer script can set. */
    public interface DesignerTextSizeMethod {
        float getTextSize();

        void setTextSize(float size);
    }

    /** The designer scripts' wrapper: the view's geometry, and the text size of text views. */
    private static class DesignerViewWrapper extends ConcreteViewWrapper implements DesignerTextSizeMethod {
        @Override
        public float getTextSize() {
            View v = getObject();
            return v instanceof TextView ? ((TextView) v).getTextSize() / v.getResources().getDisplayMetrics().scaledDensity : 0;
        }

        @Override
        public void setTextSize(float size) {
            View v = getObject();
            if (v instanceof TextView) ((TextView) v).setTextSize(size);
        }
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = ba.context;
        String lname = name.toLowerCase(BA.cul);
        int id = context.getResources().getIdentifier(lname, "layout", context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null, false);

        // Where the fields are: a class instance, or the module class (static fields, or the
        // instance fields of its current activity object).
        Object target = ba.eventsTarget;
        Class<?> moduleClass = target != null ? target.getClass() : Class.forName(ba.className);
        if (target == null) {
            try {
                target = moduleClass.getField("mostCurrent").get(null);
            } catch (NoSuchFieldException e) {
                target = null;
            }
        }
        Object callback = ba.eventsTarget != null ? ba.eventsTarget : moduleClass;

        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        moveChildren(root, parent, ba, moduleClass, target, callback, views);

        int[] size = sizeOf(parent);
        float scale = context.getResources().getDisplayMetrics().density;
        LayoutValues lv = new LayoutValues();
        lv.Width = size[0];
        lv.Height = size[1];
        lv.Scale = scale;
        runScript(lname, views, size[0], size[1], scale);
        return lv;
    }

    private static void moveChildren(ViewGroup from, ViewGroup to, BA ba, Class<?> moduleClass, Object target,
            Object callback, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < from.getChildCount(); i++) children.add(from.getChildAt(i));
        from.removeAllViews();
        for (View v : children) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int left = 0, top = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
                top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
            }
            View placed = v;
            if (v.getClass() == FrameLayout.class || v.getClass() == View.class) {
                placed = new BALayout(v.getContext());
                placed.setId(v.getId());
                placed.setVisibility(v.getVisibility());
                placed.setEnabled(v.isEnabled());
                placed.setBackground(v.getBackground());
            }
            to.addView(placed, new BALayout.LayoutParams(left, top, lp.width, lp.height));
            if (placed != v) moveChildren((ViewGroup) v, (ViewGroup) placed, ba, moduleClass, target, callback, views);
            if (placed.getId() == View.NO_ID) continue;
            String viewName = placed.getResources().getResourceEntryName(placed.getId()).toLowerCase(BA.cul);
            bind(placed, viewName, ba, moduleClass, target, callback);
            ConcreteViewWrapper vw = new DesignerViewWrapper();
            vw.setObject(placed);
            views.put(viewName, new ViewWrapperAndAnchor(vw));
        }
    }

    /** Puts the view's wrapper (or the custom view made on it) into the module's field _name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View view, String name, BA ba, Class<?> moduleClass, Object target, Object callback)
            throws Exception {
        Field field = findField(moduleClass, "_" + name);
        Class<?> type = field == null ? ConcreteViewWrapper.class : field.getType();
        Object value;
        if (Common.DesignerCustomView.class.isAssignableFrom(type)) {
            Common.DesignerCustomView cv = (Common.DesignerCustomView) type.getDeclaredConstructor().newInstance();
            cv._initialize(ba, callback, name);
            cv.DesignerCreateView(basePanel(view), designerLabel(view, ba), newProps());
            value = cv;
        } else if (ViewWrapper.class.isAssignableFrom(type)) {
            ViewWrapper w = (ViewWrapper) type.getDeclaredConstructor().newInstance();
            w.setObject(view);
            w.innerInitialize(ba, name, true);
            value = w;
        } else {
            // A B4A class used as a custom view: made with its initialize, then given its place.
            value = type.getDeclaredConstructor().newInstance();
            try {
                findMethod(type, "_initialize").invoke(value, ba, callback, name);
                findMethod(type, "_designercreateview").invoke(value, basePanel(view), designerLabel(view, ba), newProps());
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        if (field == null) return;
        boolean isStatic = java.lang.reflect.Modifier.isStatic(field.getModifiers());
        if (!isStatic && target == null) throw new RuntimeException("No module object for field " + field.getName());
        field.set(isStatic ? null : target, value);
    }

    private static PanelWrapper basePanel(View view) {
        PanelWrapper base = new PanelWrapper();
        base.setObject((ViewGroup) view);
        return base;
    }

    /** The designer's label of a custom view: no text, the place's size. */
    private static LabelWrapper designerLabel(View place, BA ba) {
        // The label has no text or font here; the B4A runtime gives it the text and font set in
        // the designer.
        LabelWrapper lw = new LabelWrapper();
        lw.Initialize(ba, "");
        BALayout.LayoutParams p = (BALayout.LayoutParams) place.getLayoutParams();
        lw.getObject().setLayoutParams(new BALayout.LayoutParams(p.left, p.top, p.width, p.height));
        return lw;
    }

    /**
     * Always empty here; the B4A runtime fills it with the custom properties set in the designer.
     */
    private static Map newProps() {
        Map props = new Map();
        props.Initialize();
        return props;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> cls, String name) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name)) return m;
        }
        throw new RuntimeException("Custom view " + cls.getName() + " has no " + name);
    }

    /** The parent's size, or the display's before the parent has been laid out. */
    private static int[] sizeOf(View parent) {
        int w = parent.getWidth(), h = parent.getHeight();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        if (w <= 0 && lp != null) w = lp.width;
        if (h <= 0 && lp != null) h = lp.height;
        if (w <= 0) w = parent.getResources().getDisplayMetrics().widthPixels;
        if (h <= 0) h = parent.getResources().getDisplayMetrics().heightPixels;
        return new int[]{w, h};
    }

    private static void runScript(String lname, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
            int height, float scale) throws Exception {
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        // The screen's size in dip against the design size gives the factor that scaleAll applies,
        // tempered by the script's scale rate.
        screenToDesign = (width + height) / scale / (DESIGN_WIDTH + DESIGN_HEIGHT);
        autoScale = 1;
        try {
            // Only LS_general runs here; the B4A runtime also runs the script of the chosen layout
            // variant.
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, scale);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Sets how strongly scaleAll follows the screen size: 0 not at all, 1 fully. */
    public static void setScaleRate(double rate) {
        autoScale = 1 + rate * (screenToDesign - 1);
    }

    /** Scales every view's place, size and text size by the current auto scale factor. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (autoScale == 1) return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ConcreteViewWrapper w = v.vw;
            w.setLeft((int) (w.getLeft() * autoScale));
            w.setTop((int) (w.getTop() * autoScale));
            if (w.getWidth() > 0) w.setWidth((int) (w.getWidth() * autoScale));
            if (w.getHeight() > 0) w.setHeight((int) (w.getHeight() * autoScale));
            if (w instanceof DesignerTextSizeMethod && w.getObject() instanceof TextView) {
                DesignerTextSizeMethod t = (DesignerTextSizeMethod) w;
                t.setTextSize((float) (t.getTextSize() * autoScale));
            }
        }
    }
}
