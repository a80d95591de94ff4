package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.BA;

/**
 * The system being filled: its slots (matches assigned from ricerca_squadre) and the third part
 * of the app's hidden key.
 */
public class compila_sistema {
    /** 14 slots to fill, then one whose P1 is "endgame1", which ends the list. */
    public static ricerca_squadre._partite[] _items = null;
    /**
     * Set only by _process_globals and empty until that runs.
     */
    public static String _k2_k = "";

    public static Class<?> getObject() {
        return compila_sistema.class;
    }

    public static String _process_globals() throws Exception {
        // 15 entries: indexes 0 to 13 are the slots and index 14 holds the end marker set below.
        _items = new ricerca_squadre._partite[15];
        for (int i = 0; i < _items.length; i++) {
            _items[i] = new ricerca_squadre._partite();
            _items[i].Initialize();
        }
        _items[14].P1 = "endgame1";
        _k2_k = BA.__b(new byte[] {}, 0);
        return "";
    }
}
