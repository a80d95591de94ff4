/*
 * Stand-in for the PostOffice dialog library's entry point (com.r0adkll.postoffice.PostOffice):
 * the two factories MSDialogs calls.
 */
package com.r0adkll.postoffice;

import android.content.Context;
import android.content.DialogInterface;

import com.r0adkll.postoffice.handlers.AlertHandler;
import com.r0adkll.postoffice.model.Delivery;

public final class PostOffice {
    private PostOffice() {
    }

    /** A new dialog builder. */
    public static Delivery.Builder newMail(Context context) {
        return new Delivery.Builder(context);
    }

    /** A ready alert with "OK" and "Cancel" buttons that report to the handler and close. */
    public static Delivery newAlertMail(Context context, CharSequence title, CharSequence message,
            final AlertHandler handler) {
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) handler.onAccept();
            else handler.onDecline();
        };
        return newMail(context).setTitle(title).setMessage(message)
                .setButton(DialogInterface.BUTTON_POSITIVE, "OK", answer)
                .setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", answer)
                .build();
    }
}
