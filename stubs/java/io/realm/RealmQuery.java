// Stand-in for Realm Java's io.realm.RealmQuery: equality filters over a table or a result set.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each equalTo call records a reflected field and the value it must equal, and count or findAll
 * applies them all. Unlike Realm Java, nothing here checks the calling thread or whether the Realm
 * is closed.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<?> source;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<?> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value, Integer.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value, Boolean.class);
    }

    public long count() {
        return find().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, find());
    }

    private RealmQuery<E> filter(String fieldName, Object value, Class<?> valueType) {
        Field field = null;
        for (Class<?> c = clazz; field == null && c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        Class<?> type = field.getType();
        boolean matches;
        if (valueType == Integer.class) {
            matches = type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
        } else if (valueType == Boolean.class) {
            matches = type == boolean.class || type == Boolean.class;
        } else {
            matches = type == valueType;
        }
        if (!matches) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + valueType.getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }
        field.setAccessible(true);
        fields.add(field);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> find() {
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (Object row : source) {
                if (clazz.isInstance(row) && matches(row)) {
                    found.add((E) row);
                }
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object actual = fields.get(i).get(row);
                Object wanted = values.get(i);
                // Here a null value matches only a null field, whereas Realm Java throws when null
                // is queried on a required field.
                if (wanted == null || actual == null) {
                    if (wanted != actual) {
                        return false;
                    }
                } else if (wanted instanceof Integer) {
                    if (((Number) actual).longValue() != ((Integer) wanted).longValue()) {
                        return false;
                    }
                } else if (!wanted.equals(actual)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
