/*
 * Stand-in for the B4A runtime's JSONParser (anywheresoftware.b4a.objects.collections.JSONParser):
 * parses JSON text with org.json into B4A Maps and Lists; nested objects are Map.MyMap, nested
 * arrays java.util.List, numbers Integer/Long/Double as org.json gives them.
 */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap(new JSONObject(tokener)));
        return m;
    }

    private static Map.MyMap toMap(JSONObject o) throws JSONException {
        Map.MyMap m = new Map.MyMap();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            m.put(key, convert(o.get(key)));
        }
        return m;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<>(a.length());
        for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) return toMap((JSONObject) o);
        if (o instanceof JSONArray) return toList((JSONArray) o);
        return o;
    }
}
