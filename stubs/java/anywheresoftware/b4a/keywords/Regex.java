/*
 * Stand-in for the B4A runtime's Regex keyword (anywheresoftware.b4a.keywords.Regex): regular
 * expressions with java.util.regex.
 */
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {

    /**
     * Splits the text around the matches of the pattern, as String.split does (trailing empty
     * strings dropped); an empty text gives an empty array.
     */
    public static String[] Split(String pattern, String text) {
        String[] parts = Pattern.compile(pattern).split(text);
        if (parts.length == 1 && parts[0].length() == 0) return new String[0];
        return parts;
    }
}
