/*
 * Stand-in for the B4A runtime's Colors keyword (anywheresoftware.b4a.keywords.constants.Colors):
 * the named colors and the RGB / ARGB builders, as Android color ints.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Transparent = Color.TRANSPARENT;
    public static final int Blue = Color.BLUE;
    public static final int Green = Color.GREEN;
    public static final int Yellow = Color.YELLOW;
    public static final int LightGray = Color.LTGRAY;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int alpha, int r, int g, int b) {
        return Color.argb(alpha, r, g, b);
    }
}
