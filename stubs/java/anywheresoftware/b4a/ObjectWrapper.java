/*
 * Stand-in for the B4A runtime's ObjectWrapper interface: a B4A object that wraps one Java object.
 */
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObjectOrNull();

    void setObject(T object);
}
