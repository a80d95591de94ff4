/*
 * Stand-in for the PostOffice dialog library's dialog (com.r0adkll.postoffice.model.Delivery and
 * its Builder): collects title, message, icon, buttons, design and style, and shows them as a
 * platform AlertDialog. A button press goes to the style first, then to the button's listener,
 * which decides whether the dialog closes.
 */
package com.r0adkll.postoffice.model;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.MovementMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r0adkll.postoffice.styles.Style;

import java.util.LinkedHashMap;
import java.util.Map;

public class Delivery {
    private final Context context;
    private CharSequence title, message;
    private int icon, themeColor, autoLinkMask;
    private MovementMethod movementMethod;
    private final Map<Integer, CharSequence> buttonTitles = new LinkedHashMap<>();
    private final Map<Integer, DialogInterface.OnClickListener> buttonListeners = new LinkedHashMap<>();
    private final Map<Integer, Integer> buttonColors = new LinkedHashMap<>();
    private boolean showKeyboard, cancelable = true;
    private Boolean canceledOnTouchOutside;
    private Design design = Design.MATERIAL_LIGHT;
    private Style style;

    Delivery(Context context) {
        this.context = context;
    }

    public Design getDesign() {
        return design;
    }

    /** Shows the dialog now, on the context it was built with. */
    public void show(FragmentManager manager) {
        // The manager passed in is not used: this stub builds and shows a platform AlertDialog at
        // once, where the library shows the dialog through a fragment on that manager.
        final AlertDialog dialog = new AlertDialog.Builder(context, design.theme)
                .setTitle(title).setCancelable(cancelable).create();
        if (canceledOnTouchOutside != null) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (icon != 0) dialog.setIcon(icon);
        LinearLayout body = new LinearLayout(dialog.getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad / 2, pad, 0);
        if (message != null) {
            TextView text = new TextView(dialog.getContext());
            text.setAutoLinkMask(autoLinkMask);
            text.setText(message);
            if (movementMethod != null) text.setMovementMethod(movementMethod);
            body.addView(text);
        }
        if (style != null) body.addView(style.getContentView(dialog));
        dialog.setView(body);
        for (int which : buttonTitles.keySet())
            dialog.setButton(which, buttonTitles.get(which), (DialogInterface.OnClickListener) null);
        if (showKeyboard)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        // Replaces the platform's press handling, which always closes the dialog.
        for (final int which : buttonTitles.keySet()) {
            Button button = dialog.getButton(which);
            Integer color = buttonColors.containsKey(which) ? buttonColors.get(which) : (themeColor != 0 ? themeColor : null);
            if (color != null) button.setTextColor(color);
            button.setOnClickListener(v -> {
                if (style != null) style.onButtonClicked(which);
                DialogInterface.OnClickListener l = buttonListeners.get(which);
                if (l != null) l.onClick(dialog, which);
                else dialog.dismiss();
            });
        }
    }

    public static class Builder {
        public final Delivery delivery;

        public Builder(Context context) {
            delivery = new Delivery(context);
        }

        public Builder setTitle(CharSequence title) {
            delivery.title = title;
            return this;
        }

        /** Colour of the buttons that have none of their own. */
        public Builder setThemeColor(int color) {
            delivery.themeColor = color;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            delivery.message = message;
            return this;
        }

        public Builder setAutoLinkMask(int mask) {
            delivery.autoLinkMask = mask;
            return this;
        }

        public Builder setMovementMethod(MovementMethod method) {
            delivery.movementMethod = method;
            return this;
        }

        public Builder setIcon(int iconResId) {
            delivery.icon = iconResId;
            return this;
        }

        /** whichButton is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
        public Builder setButton(int whichButton, CharSequence title, DialogInterface.OnClickListener listener) {
            delivery.buttonTitles.put(whichButton, title);
            delivery.buttonListeners.put(whichButton, listener);
            return this;
        }

        public Builder setButtonTextColor(int whichButton, int color) {
            delivery.buttonColors.put(whichButton, color);
            return this;
        }

        /** The platform dialog always places its buttons by kind, so there is nothing to sort. */
        public Builder setShouldProperlySortButtons(boolean sort) {
            return this;
        }

        public Builder showKeyboardOnDisplay(boolean show) {
            delivery.showKeyboard = show;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            delivery.cancelable = flag;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            delivery.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setDesign(Design design) {
            delivery.design = design;
            return this;
        }

        /** The body under the message; null for a plain alert. */
        public Builder setStyle(Style style) {
            delivery.style = style;
            return this;
        }

        public Delivery build() {
            return delivery;
        }

        /**
         * The tag is ignored here, as is the manager in the show it calls.
         */
        public void show(FragmentManager manager, String tag) {
            build().show(manager);
        }
    }
}
