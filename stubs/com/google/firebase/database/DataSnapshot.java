// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database): the data at one
// path of the in-memory tree as it was when read. getValue(Class) builds a record with its no-argument
// constructor and fills its public fields by name; stored keys without a field are ignored.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads records only through their public fields and a no-argument constructor, unlike Firebase,
 * which also uses getters and setters; a value it cannot convert throws IllegalArgumentException
 * here, where Firebase throws DatabaseException.
 */
public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** A leaf's String, Long, Double or Boolean; a node as a new map; null when nothing is there. */
    public Object getValue() {
        return copy(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // Children come in the stored map's string key order, so "10" comes before "2", unlike
        // Firebase, which puts integer keys first in numeric order.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            map.put((String) e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return copy(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map && !type.isPrimitive() && !type.isInterface()) {
            try {
                Object record = type.getDeclaredConstructor().newInstance();
                for (Field f : type.getFields()) {
                    Object fieldValue = ((Map<?, ?>) value).get(f.getName());
                    if (fieldValue != null && !Modifier.isStatic(f.getModifiers())) {
                        f.set(record, convert(fieldValue, f.getType()));
                    }
                }
                return record;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName() + " needs a public no-argument constructor and public fields", e);
            }
        }
        throw new IllegalArgumentException("Cannot convert a " + value.getClass().getName() + " to " + type.getName());
    }
}
