// Stand-in only, for tests: the in-memory Firestore (FirebaseFirestore) lives as long as the process, so a
// test that wants a fresh server empties it here.
package com.google.firebase.firestore;

public final class StandInFirestore {
    private StandInFirestore() {
    }

    public static void reset() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        synchronized (db) {
            db.documents.clear();
        }
    }
}
