/*
 * Stand-in for the B4A runtime's Msgbox: tracks the modal dialog that is showing, and runs the
 * main thread's messages while a modal dialog waits for its answer.
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    public static void dismiss(boolean closeAll) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
            visible = null;
        }
    }

    /** Shows the dialog and runs the main thread's messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        visible = dialog;
        final boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (visible == dialog) visible = null;
    }
}
