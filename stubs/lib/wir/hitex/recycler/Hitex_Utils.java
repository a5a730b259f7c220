// Stand-in for the Hitex_Utils part of the Hitex recycler library: filters a List of custom-type
// items (or Maps) by the text of one public field (or key).
package wir.hitex.recycler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Hitex_Utils {
    public Filter FilterSearchList(String fieldName, List list) {
        return new Filter(fieldName, list);
    }

    public static class Filter {
        private final String fieldName;
        private final List list;

        Filter(String fieldName, List list) {
            this.fieldName = fieldName;
            this.list = list;
        }

        /** The items whose field equals the value. */
        public List Matches(String value) {
            return filter(value, false);
        }

        /** The items whose field contains the value. */
        public List Contains(String value) {
            return filter(value, true);
        }

        private List filter(String value, boolean contains) {
            List result = new List();
            result.Initialize();
            if (list == null || !list.IsInitialized())
                return result;
            for (Object item : list.getObject()) {
                String text = textOf(item);
                if (text == null)
                    continue;
                if (contains ? text.contains(value) : text.equals(value))
                    result.Add(item);
            }
            return result;
        }

        private String textOf(Object item) {
            if (item == null)
                return null;
            Object v;
            if (item instanceof java.util.Map) {
                v = ((java.util.Map<?, ?>) item).get(fieldName);
            } else {
                Field f = field(item.getClass());
                if (f == null)
                    return null;
                try {
                    v = f.get(item);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            return v == null ? "" : BA.ObjectToString(v);
        }

        private Field field(Class<?> cls) {
            try {
                return cls.getField(fieldName);
            } catch (NoSuchFieldException e) {
                for (Field f : cls.getFields())
                    if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(fieldName))
                        return f;
                return null;
            }
        }
    }
}
