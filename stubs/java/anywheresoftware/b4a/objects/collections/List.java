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

    /** Wraps the given list's items (the same java list, as B4A does with arrays and lists). */
    public void Initialize2(List other) {
        setObject(other.getObject());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List other) {
        getObject().addAll(other.getObject());
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void Clear() {
        getObject().clear();
    }

    @Override
    public int getSize() {
        return getObject().size();
    }
}
