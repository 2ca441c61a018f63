// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database), and for the
// game's server behind it: one in-memory tree for the whole process, which every device in a test shares
// (another player is played by writing their records into it). Nodes are sorted maps, leaves String, Long,
// Double or Boolean; a node left empty disappears. Each write replaces the maps on its path, so a snapshot
// never changes. Listener callbacks are posted to the main looper, in the order of the writes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /** A value or child listener attached at a path, until removed. */
    private static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        boolean active = true;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String keyOf(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    synchronized DataSnapshot snapshot(List<String> path) {
        return new DataSnapshot(keyOf(path), valueAt(root, path));
    }

    /** Stores a plain value (null deletes) and tells every listener whose data it changed. */
    synchronized void write(List<String> path, Object value) {
        Object oldRoot = root;
        root = with(root, path, 0, value);
        final List<Runnable> events = new ArrayList<>();
        for (Registration r : registrations) {
            Object before = valueAt(oldRoot, r.path);
            Object after = valueAt(root, r.path);
            if (Objects.equals(before, after)) {
                continue;
            }
            if (r.valueListener != null) {
                events.add(dataChange(r, new DataSnapshot(keyOf(r.path), after)));
            } else {
                childEvents(r, before, after, events);
            }
        }
        if (!events.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (Runnable event : events) {
                        event.run();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
    }

    /** Removed children first, then added and changed ones in key order. */
    private static void childEvents(final Registration r, Object before, Object after, List<Runnable> events) {
        TreeMap<String, Object> old = children(before);
        final TreeMap<String, Object> now = children(after);
        for (final Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        if (r.active) {
                            r.childListener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                        }
                    }
                });
            }
        }
        for (final Map.Entry<String, Object> e : now.entrySet()) {
            final boolean added = !old.containsKey(e.getKey());
            if (added || !Objects.equals(old.get(e.getKey()), e.getValue())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        if (!r.active) {
                            return;
                        }
                        DataSnapshot child = new DataSnapshot(e.getKey(), e.getValue());
                        String previous = now.lowerKey(e.getKey());
                        if (added) {
                            r.childListener.onChildAdded(child, previous);
                        } else {
                            r.childListener.onChildChanged(child, previous);
                        }
                    }
                });
            }
        }
    }

    private static Runnable dataChange(final Registration r, final DataSnapshot snapshot) {
        return new Runnable() {
            @Override
            public void run() {
                if (r.active) {
                    r.valueListener.onDataChange(snapshot);
                }
            }
        };
    }

    synchronized void readOnce(List<String> path, final ValueEventListener listener) {
        final DataSnapshot snapshot = snapshot(path);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** A value listener hears the current data at once, then every change at or below its path. */
    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener, null);
        registrations.add(r);
        post(dataChange(r, snapshot(path)));
    }

    /** A child listener hears every present child as added at once, then each child added, changed or removed. */
    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        Registration r = new Registration(path, null, listener);
        registrations.add(r);
        List<Runnable> events = new ArrayList<>();
        childEvents(r, null, valueAt(root, path), events);
        for (Runnable event : events) {
            post(event);
        }
    }

    /** Empties the tree and drops every listener. */
    synchronized void reset() {
        root = null;
        for (Registration r : registrations) {
            r.active = false;
        }
        registrations.clear();
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.path.equals(path) && (r.valueListener == listener || r.childListener == listener)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }
}
