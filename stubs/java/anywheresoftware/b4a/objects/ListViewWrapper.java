/*
 * Stand-in for the B4A runtime's ListViewWrapper: a B4A ListView, an android ListView whose rows
 * are built from B4A's item layouts (SingleLineLayout, TwoLinesLayout, TwoLinesAndBitmap). Each
 * item keeps a value; a tap raises <eventName>_itemclick(position, value) and a long tap
 * <eventName>_itemlongclick(position, value).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Keeps the items in a private BaseAdapter that innerInitialize installs once. Each Add call
 * appends an Item holding its layout, texts, bitmap and value, then notifies the list. getView
 * ignores convertView and builds every row afresh by copying the layout's template labels and
 * image, so edits made through getSingleLineLayout or getTwoLinesAndBitmap show on all rows when
 * the list redraws. The click and long-click listeners look up the item's value by position. The
 * long-click listener is set only when its sub exists, and it always consumes the click.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObjectOrNull() == null) setObject(new ListView(ba.context));
        super.innerInitialize(ba, eventName, true);
        ListView lv = getObject();
        if (!(lv.getAdapter() instanceof Adapter)) lv.setAdapter(new Adapter(lv.getContext()));
        if (eventName.length() == 0) return;
        lv.setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(parent, eventName + "_itemclick", position, adapter().items.get(position).value));
        if (ba.subExists(eventName + "_itemlongclick")) {
            lv.setOnItemLongClickListener((parent, view, position, id) -> {
                ba.raiseEvent(parent, eventName + "_itemlongclick", position, adapter().items.get(position).value);
                return true;
            });
        }
    }

    private Adapter adapter() {
        return (Adapter) getObject().getAdapter();
    }

    private void add(SingleLineLayout layout, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        Item item = new Item();
        item.layout = layout;
        item.text1 = text1;
        item.text2 = text2;
        item.bitmap = bitmap;
        item.value = value;
        adapter().items.add(item);
        adapter().notifyDataSetChanged();
    }

    public void AddSingleLine(CharSequence text) {
        AddSingleLine2(text, text);
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        add(adapter().singleLine, text, null, null, value);
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        add(adapter().twoLinesAndBitmap, text1, text2, bitmap, value);
    }

    public Object GetItem(int index) {
        return adapter().items.get(index).value;
    }

    public int getSize() {
        return adapter().items.size();
    }

    /** The single line rows' layout; changes to it apply to all rows at the next layout pass. */
    public SingleLineLayout getSingleLineLayout() {
        adapter().notifyDataSetChanged();
        return adapter().singleLine;
    }

    /** The two lines and bitmap rows' layout; changes to it apply to all rows at the next layout pass. */
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        adapter().notifyDataSetChanged();
        return adapter().twoLinesAndBitmap;
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /** The layout of one kind of row: its height and the template label that every row copies. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        private int itemHeight;

        SingleLineLayout(Context context, int itemHeight) {
            this.itemHeight = itemHeight;
            Label = template(context, 0, 0, itemHeight, 18);
            Label.setLeft(dip(context, 5));
            Label.setGravity(Gravity.CENTER_VERTICAL);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        public int getItemHeight() {
            return itemHeight;
        }
    }

    /** Rows of a bitmap at the left, a label and a second label under it. */
    public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
        public ImageViewWrapper ImageView;

        TwoLinesAndBitmapLayout(Context context) {
            super(context, dip(context, 60));
            Label.SetLayout(dip(context, 60), dip(context, 5), ViewGroup.LayoutParams.MATCH_PARENT, dip(context, 30));
            Label.setGravity(Gravity.TOP);
            SecondLabel = template(context, dip(context, 60), dip(context, 35), dip(context, 20), 14);
            SecondLabel.setTextColor(Color.LTGRAY);
            SecondLabel.setGravity(Gravity.TOP);
            ImageView = new ImageViewWrapper();
            ImageView.setObject(new ImageView(context));
            ImageView.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            ImageView.SetLayout(dip(context, 5), dip(context, 5), dip(context, 50), dip(context, 50));
        }
    }

    private static int dip(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    private static LabelWrapper template(Context context, int left, int top, int height, float textSize) {
        LabelWrapper label = new LabelWrapper();
        label.setObject(new TextView(context));
        label.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height));
        label.setTextSize(textSize);
        label.setTextColor(Color.WHITE);
        return label;
    }

    private static class Item {
        SingleLineLayout layout;
        CharSequence text1, text2;
        Bitmap bitmap;
        Object value;
    }

    /** Builds each row from its layout's templates, so layout changes reach every row. */
    private static class Adapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<>();
        final SingleLineLayout singleLine;
        final TwoLinesAndBitmapLayout twoLinesAndBitmap;

        Adapter(Context context) {
            singleLine = new SingleLineLayout(context, dip(context, 50));
            twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position).value;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            Context context = parent.getContext();
            BALayout row = new BALayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.layout.getItemHeight()));
            row.addView(copy(item.layout.Label, item.text1, context));
            if (item.layout instanceof TwoLinesAndBitmapLayout) {
                TwoLinesAndBitmapLayout layout = (TwoLinesAndBitmapLayout) item.layout;
                row.addView(copy(layout.SecondLabel, item.text2, context));
                ImageView image = new ImageView(context);
                ImageView template = layout.ImageView.getObject();
                image.setScaleType(template.getScaleType());
                image.setVisibility(template.getVisibility());
                image.setImageBitmap(item.bitmap);
                image.setLayoutParams(copyParams(template));
                row.addView(image);
            }
            return row;
        }

        private static TextView copy(LabelWrapper template, CharSequence text, Context context) {
            TextView t = template.getObject();
            TextView v = new TextView(context);
            v.setText(text);
            v.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTextColor(t.getTextColors());
            v.setGravity(t.getGravity());
            v.setTypeface(t.getTypeface());
            v.setVisibility(t.getVisibility());
            Drawable background = t.getBackground();
            if (background != null && background.getConstantState() != null) {
                v.setBackground(background.getConstantState().newDrawable());
            }
            v.setLayoutParams(copyParams(t));
            return v;
        }

        private static BALayout.LayoutParams copyParams(View template) {
            BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
            return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
        }
    }
}
