// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Clear() {
        getObject().clear();
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts custom-type items by one of their public fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(String fieldName, final boolean ascending) throws Exception {
        if (getSize() == 0)
            return;
        final Field f = getObject().get(0).getClass().getField(fieldName);
        Collections.sort(getObject(), new Comparator<Object>() {
            public int compare(Object a, Object b) {
                try {
                    int r = ((Comparable) f.get(a)).compareTo(f.get(b));
                    return ascending ? r : -r;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
