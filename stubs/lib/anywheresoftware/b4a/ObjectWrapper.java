// Stand-in for the B4A runtime: a wrapper around a native object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T o);
    T getObjectOrNull();
}
