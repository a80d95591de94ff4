/*
 * Stand-in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections.Map): a B4A map that
 * keeps its keys in insertion order and reads them by position.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {

    /** The wrapped map: a LinkedHashMap whose entries can be read by index. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        public java.util.Map.Entry<Object, Object> getEntry(int index) {
            if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
            Iterator<java.util.Map.Entry<Object, Object>> it = entrySet().iterator();
            for (int i = 0; i < index; i++) it.next();
            return it.next();
        }
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetKeyAt(int index) {
        return getObject().getEntry(index).getKey();
    }

    public Object GetValueAt(int index) {
        return getObject().getEntry(index).getValue();
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    public BA.IterableList Keys() {
        List l = new List();
        l.setObject(new ArrayList<>(getObject().keySet()));
        return l;
    }
}
