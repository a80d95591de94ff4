/*
 * Stand-in for the B4A runtime's Bit keyword (anywheresoftware.b4a.keywords.Bit): bit operations.
 */
package anywheresoftware.b4a.keywords;

public class Bit {

    /** The value as lower-case hexadecimal digits (two's complement for negative values). */
    public static String ToHexString(int value) {
        return Integer.toHexString(value);
    }
}
