/*
 * Part of the stand-in for the PostOffice dialog library (com.r0adkll.postoffice.styles):
 * the body that a style puts under a dialog's message, and its answer to a button press.
 */
package com.r0adkll.postoffice.styles;

import android.app.AlertDialog;
import android.view.View;

public interface Style {
    /** The style's body for this dialog. */
    View getContentView(AlertDialog dialog);

    /** Called when a button is pressed, before the button's own listener. */
    void onButtonClicked(int which);
}
