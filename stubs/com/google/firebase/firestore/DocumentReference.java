// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore): reads and replaces one
// in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (db) {
            Map<String, Object> data = db.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
        }
    }

    /** Replaces the whole document with these fields. */
    public Task<Void> set(Map<String, ?> data) {
        synchronized (db) {
            db.documents.put(path, new HashMap<String, Object>(data));
        }
        return Tasks.forResult(null);
    }
}
