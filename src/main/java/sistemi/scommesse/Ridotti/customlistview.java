/*
 * Builds a scrolling list of tappable text rows inside a panel made by the designer.
 * DesignerCreateView must run before add, clear or setselectedindex, because it creates the scroll
 * view and the vertical row container they use. Each call to add appends a row and stores its
 * value at the same index, and the row's click handler raises the event named with the prefix
 * given to _initialize. Selection is one index held in selectedIndex. paint recolours every row
 * from it whenever the selection or the item colour changes.
 */
package sistemi.scommesse.Ridotti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The app's list of rows made by the layout on its base panel: labels 40dip high stacked in a
 * scroll view that fills the base. A tapped row raises <EventName>_ItemClick(position, value) on
 * the module; the selected row has selectedcolor, the others the item colour.
 */
public class customlistview implements Common.DesignerCustomView {
    public int textcolor = 0xFF000000;
    public float textSize = 15;
    public int selectedcolor = 0xFFA9EAA8;
    private int itemcolor = 0xFFFFFFFF;
    private BA ba;
    private String eventName = "";
    private PanelWrapper base;
    private ScrollView scroll;
    private LinearLayout rows;
    /**
     * Values kept in step with the rows: entry i belongs to child view i, so clear must empty both
     * together.
     */
    private final java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();
    /**
     * -1 means no row is selected, and paint then gives every row the item colour.
     */
    private int selectedIndex = -1;

    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        this.base = base;
        ViewGroup parent = base.getObject();
        scroll = new ScrollView(parent.getContext());
        rows = new LinearLayout(parent.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(scroll, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void add(String text, Object value) {
        // The position is read before the value is added, so the first row gets 0, the second 1,
        // and so on; the click listener keeps this fixed number.
        final int position = values.size();
        values.add(value);
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setTextColor(textcolor);
        row.setTextSize(textSize);
        row.setGravity(android.view.Gravity.CENTER);
        // A row added at an index that is already selected starts out selected: after
        // setselectedindex(3), the fourth add paints its row in selectedcolor.
        row.setBackgroundColor(position == selectedIndex ? selectedcolor : itemcolor);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event's two arguments are the row's position and the value that was passed
                // to add for it.
                ba.raiseEvent(customlistview.this, eventName + "_itemclick", position, values.get(position));
            }
        });
        rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(40)));
    }

    public void clear() {
        rows.removeAllViews();
        values.clear();
        selectedIndex = -1;
    }

    public void setitemcolor(int color) {
        itemcolor = color;
        paint();
    }

    /** Marks the row and scrolls it to the top of the list. */
    public void setselectedindex(int index) {
        selectedIndex = index;
        paint();
        // A negative index scrolls to the top; with 40dip rows, index 2 scrolls to 80dip in
        // pixels. Posting the scroll runs it later on the view's message queue, not during this
        // call.
        final int y = Math.max(0, index) * Common.DipToCurrent(40);
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, y);
            }
        });
    }

    public int getselectedindex() {
        return selectedIndex;
    }

    public int getHeight() {
        return base.getHeight();
    }

    public void setHeight(String height) {
        // The height arrives as text, is parsed as a double and then truncated, so "120.7" sets
        // 120.
        base.setHeight((int) Double.parseDouble(height));
    }

    private void paint() {
        // Child index i matches values index i because add is the only method here that appends
        // rows.
        for (int i = 0; i < rows.getChildCount(); i++)
            rows.getChildAt(i).setBackgroundColor(i == selectedIndex ? selectedcolor : itemcolor);
    }
}
