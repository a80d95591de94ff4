/*
 * Stand-in for the B4A runtime's AbsObjectWrapper: a B4A object that wraps one Java object.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public T getObjectOrNull() {
        return (T) object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Wraps an object in a new wrapper of the given wrapper's type. */
    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        try {
            ObjectWrapper<Object> w = (ObjectWrapper<Object>) wrapper.getClass().getDeclaredConstructor().newInstance();
            w.setObject(o);
            return (W) w;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObjectOrNull();
        return object == null ? o == null : object.equals(o);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
