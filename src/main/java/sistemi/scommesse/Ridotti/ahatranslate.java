package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The app's translator: the texts and lists of the app's string resources (res/values/strings.xml)
 * by their names. An unknown key gives the key back.
 */
public class ahatranslate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance. The first innerInitialize loads the subs and later instances reuse
     * them.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // Runs only once per instance, so a second _initialize keeps the first BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.ahatranslate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Returns 0 when the app package has no resource of that type and name.
     */
    private int resourceId(String key, String type) {
        android.content.Context c = BA.applicationContext;
        // An empty key skips the lookup and is treated as not found.
        if (key.length() == 0)
            return 0;
        return c.getResources().getIdentifier(key, type, c.getPackageName());
    }

    /** The text of the string resource named key, or the key itself. */
    public String _translate(String _key) throws Exception {
        int id = resourceId(_key, "string");
        return id == 0 ? _key : BA.applicationContext.getString(id);
    }

    /** The items of the string-array resource named key, or an array holding the key itself. */
    public String[] translatelist(String _key) throws Exception {
        int id = resourceId(_key, "array");
        return id == 0 ? new String[] {_key} : BA.applicationContext.getResources().getStringArray(id);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // No sub can be called by name here; only the sender is recorded.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
