/*
 * Stand-in for the PostOffice dialog library's text-entry style
 * (com.r0adkll.postoffice.styles.EditTextStyle): an EditText under the message; the positive
 * button hands its text to the listener.
 */
package com.r0adkll.postoffice.styles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public class EditTextStyle implements Style {
    public interface OnTextAcceptedListener {
        void onAccepted(String text);
    }

    private final EditText editText;
    private OnTextAcceptedListener listener;

    private EditTextStyle(Context context) {
        editText = new EditText(context);
    }

    @Override
    public View getContentView(AlertDialog dialog) {
        return editText;
    }

    @Override
    public void onButtonClicked(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && listener != null)
            listener.onAccepted(editText.getText().toString());
    }

    public static class Builder {
        private final EditTextStyle style;

        public Builder(Context context) {
            style = new EditTextStyle(context);
        }

        public Builder setText(CharSequence text) {
            style.editText.setText(text);
            return this;
        }

        public Builder setHint(CharSequence hint) {
            style.editText.setHint(hint);
            return this;
        }

        public Builder setTextColor(int color) {
            style.editText.setTextColor(color);
            return this;
        }

        public Builder setHintColor(int color) {
            style.editText.setHintTextColor(color);
            return this;
        }

        public Builder setInputType(int type) {
            style.editText.setInputType(type);
            return this;
        }

        public Builder setOnTextAcceptedListener(OnTextAcceptedListener listener) {
            style.listener = listener;
            return this;
        }

        public EditTextStyle build() {
            return style;
        }
    }
}
