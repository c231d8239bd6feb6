// Stand-in for Firebase Realtime Database's reference (com.google.firebase.database.DatabaseReference):
// reads and writes the in-memory tree of the stand-in FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One path in the database. */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty()) throw new IllegalArgumentException("A path is needed");
        return p;
    }

    /** The last part of the path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(database, normalize(path + "/" + childPath));
    }

    /** A new child under a fresh key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.newPushKey());
    }

    /** Stores the value here (null removes it); the write is done when the task is. */
    public Task<Void> setValue(Object value) {
        database.write(path.split("/"), value);
        return Tasks.forResult(null);
    }

    /** What is stored here now. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getKey(), database.read(path.split("/"))));
    }
}
