/*
 * Stand-in for the B4A runtime's DateTime keyword (anywheresoftware.b4a.keywords.DateTime): times
 * as ticks (milliseconds since 1970, UTC), formatted and parsed with the current DateFormat in the
 * device's time zone.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String getDateFormat() {
        return dateFormat.toPattern();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    /** The date part of the ticks, as text in DateFormat. */
    public static String Date(long ticks) {
        return dateFormat.format(new java.util.Date(ticks));
    }

    /** The ticks of a date written in DateFormat. */
    public static long DateParse(String date) throws ParseException {
        return dateFormat.parse(date).getTime();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
}
