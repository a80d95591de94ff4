/*
 * Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List): a B4A list
 * that wraps a java.util.List.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }
}
