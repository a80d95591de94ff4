/*
 * Stand-in for the PostOffice dialog library's list style
 * (com.r0adkll.postoffice.styles.ListStyle): a ListView on the given adapter; picking a row hands
 * the row's item and position to the listener and closes the dialog.
 */
package com.r0adkll.postoffice.styles;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListStyle implements Style {
    public interface OnItemAcceptedListener {
        void onItemAccepted(Object item, int position);
    }

    private final ListView list;
    private OnItemAcceptedListener listener;

    private ListStyle(Context context) {
        list = new ListView(context);
        list.setDivider(new ColorDrawable(0x1F000000));
    }

    @Override
    public View getContentView(final AlertDialog dialog) {
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onItemAccepted(parent.getItemAtPosition(position), position);
            dialog.dismiss();
        });
        return list;
    }

    @Override
    public void onButtonClicked(int which) {
    }

    public static class Builder {
        private final ListStyle style;

        public Builder(Context context) {
            style = new ListStyle(context);
        }

        public Builder setDividerHeight(int height) {
            style.list.setDividerHeight(height);
            return this;
        }

        public Builder setOnItemAcceptedListener(OnItemAcceptedListener listener) {
            style.listener = listener;
            return this;
        }

        public ListStyle build(ListAdapter adapter) {
            style.list.setAdapter(adapter);
            return style;
        }
    }
}
