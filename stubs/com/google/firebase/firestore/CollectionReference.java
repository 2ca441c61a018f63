// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore).
package com.google.firebase.firestore;

/**
 * Joins any document path unchecked, unlike Firestore, which throws for a path with the wrong
 * number of segments.
 */
public final class CollectionReference {
    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, path + "/" + documentPath);
    }
}
