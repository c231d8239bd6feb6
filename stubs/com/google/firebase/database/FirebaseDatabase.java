// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): its
// server can't be had here, so the values written are kept in memory, as a tree of paths.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

/** The database: a tree whose inner nodes are maps from child key to node, sorted by key. */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = new TreeMap<>();
    private long lastPushTime;
    private int pushCounter;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the node at the slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    /**
     * A new child key: the time and a counter, so keys sort in the order they were made and never
     * repeat.
     */
    synchronized String newPushKey() {
        long now = System.currentTimeMillis();
        if (now != lastPushTime) {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format(java.util.Locale.ROOT, "-%012x%05d", now, pushCounter++);
    }

    /** Writes the value at the path, making the inner nodes on the way; null removes it. */
    @SuppressWarnings("unchecked")
    synchronized void write(String[] keys, Object value) {
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], value);
    }

    /** The value at the path (an inner node is a copy of its map), or null. */
    @SuppressWarnings("unchecked")
    synchronized Object read(String[] keys) {
        Object node = root;
        for (String key : keys) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node instanceof Map ? copy((Map<String, Object>) node) : node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> map) {
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof Map ? copy((Map<String, Object>) v) : v);
        }
        return out;
    }
}
