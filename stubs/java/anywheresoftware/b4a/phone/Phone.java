/*
 * Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone): here only its
 * PhoneIntents, which make intents for common actions.
 */
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {

    public static class PhoneIntents {
        /** An intent that opens the address in the browser. */
        public static Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
