/*
 * Stand-in for agraham's Dialogs library (InputDialog): its DateDialog, a modal date picker dialog
 * with up to three buttons that returns the DialogResponse of the button pressed.
 */
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {

    /** The date (Month 1 to 12) starts as set and, after Show, is the one picked. */
    public static class DateDialog {
        private int year;
        private int month = 1;
        private int dayOfMonth = 1;
        private boolean showCalendar = true;

        public void setYear(int year) {
            this.year = year;
        }

        public int getYear() {
            return year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getMonth() {
            return month;
        }

        public void setDayOfMonth(int dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public void setShowCalendar(boolean showCalendar) {
            this.showCalendar = showCalendar;
        }

        /**
         * Shows the message and a date picker with the positive (-1), cancel (-3) and negative (-2)
         * buttons, waits for the answer and returns it; the back key answers cancel (-3).
         */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            final DatePicker picker = new DatePicker(ba.context);
            picker.setCalendarViewShown(showCalendar);
            picker.updateDate(year, month - 1, dayOfMonth);
            LinearLayout content = new LinearLayout(ba.context);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(ba.context);
            text.setText(message);
            content.addView(text);
            content.addView(picker);
            final int[] result = {DialogInterface.BUTTON_NEUTRAL};
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                result[0] = which;
                picker.clearFocus();
                year = picker.getYear();
                month = picker.getMonth() + 1;
                dayOfMonth = picker.getDayOfMonth();
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(content)
                    .setPositiveButton(positive, listener).setNeutralButton(cancel, listener)
                    .setNegativeButton(negative, listener);
            if (icon != null) builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            Msgbox.showAndWait(builder.create());
            return result[0];
        }
    }
}
